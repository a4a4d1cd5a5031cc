/*
 * Holds the toolbar's back image, title and right-hand text views as final fields set once by the
 * subclass constructor. It also holds the bound ToolbarViewModel, which the subclass setter stores
 * and reads when binding.
 */
package com.selsanex.ephoto.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.selsanex.ephoto.ui.base.ToolbarViewModel;

/**
 * Exposes the views of layout_toolbar and its toolbarViewModel variable; the subclass fills the view
 * fields from the mapped bindings array.
 */
public abstract class LayoutToolbarBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvRightText;

    @NonNull
    public final TextView tvTitle;

    @Bindable
    protected ToolbarViewModel mToolbarViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks;
     * LayoutToolbarBindingImpl passes 3.
     */
    protected LayoutToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, TextView tvRightText, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.tvRightText = tvRightText;
        this.tvTitle = tvTitle;
    }

    public abstract void setToolbarViewModel(@Nullable ToolbarViewModel toolbarViewModel);
}
