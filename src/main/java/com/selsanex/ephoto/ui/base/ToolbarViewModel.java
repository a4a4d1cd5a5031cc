package com.selsanex.ephoto.ui.base;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * View model of layout_toolbar: the title, the back button (closes the page) and the right text button
 * (hidden until a subclass shows it; a click goes to rightTextOnClick).
 */
public class ToolbarViewModel extends BaseViewModel {
    public ObservableField<String> titleText = new ObservableField<>("");
    public ObservableField<String> rightText = new ObservableField<>("");
    public ObservableInt rightTextVisibleObservable = new ObservableInt(View.GONE);
    // The page layouts bind their included toolbar to viewModel.toolbarViewModel.
    public ToolbarViewModel toolbarViewModel;

    public BindingCommand backOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });

    public BindingCommand rightTextOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            rightTextOnClick();
        }
    });

    public ToolbarViewModel(@NonNull Application application) {
        super(application);
        // Points at itself so that a page whose view model extends this class drives its own
        // included toolbar through that binding path, with no second view model.
        toolbarViewModel = this;
    }

    /**
     * Does nothing here. A subclass that makes the right text visible overrides this to handle the
     * click.
     */
    protected void rightTextOnClick() {
    }
}
