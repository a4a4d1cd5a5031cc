/*
 * Holds the staff-add screen's included toolbar binding, its WebProgress bar and its X5WebView as
 * final fields set once by a subclass constructor. It also holds the bound StaffAddViewModel,
 * which the subclass stores in setViewModel.
 */
package com.selsanex.ephoto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.selsanex.ephoto.ui.StaffAddViewModel;
import com.ycbjie.webviewlib.view.X5WebView;
import com.ycbjie.webviewlib.widget.WebProgress;

/**
 * Exposes the views of staff_add_fragment (the included toolbar's binding, the progress bar and the web
 * view) and its viewModel variable.
 */
public abstract class StaffAddFragmentBinding extends ViewDataBinding {

    /**
     * A child binding rather than a view; the toolbar's own views are reached through it.
     */
    @NonNull
    public final LayoutToolbarBinding include;

    @NonNull
    public final WebProgress progress;

    @NonNull
    public final X5WebView webView;

    @Bindable
    protected StaffAddViewModel mViewModel;

    /**
     * The subclass passes the views in this order, together with the number of observable slots it
     * tracks.
     */
    protected StaffAddFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutToolbarBinding include, WebProgress progress, X5WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.include = include;
        this.progress = progress;
        this.webView = webView;
    }

    public abstract void setViewModel(@Nullable StaffAddViewModel viewModel);
}
