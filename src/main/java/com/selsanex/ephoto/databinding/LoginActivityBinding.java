/*
 * Holds the login screen's seven views as final fields, set once by LoginActivityBindingImpl's
 * constructor. It also holds the bound LoginActivityViewModel, which that subclass stores in
 * setViewModel and reads both when binding and in its text watchers.
 */
package com.selsanex.ephoto.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.selsanex.ephoto.ui.login.LoginActivityViewModel;

/**
 * Exposes the views of login_activity and its viewModel variable; the subclass fills the view fields
 * from the mapped bindings array.
 */
public abstract class LoginActivityBinding extends ViewDataBinding {

    @NonNull
    public final Button btnClearUserName;

    @NonNull
    public final Button btnRegister;

    @NonNull
    public final Button btnSystemLogin;

    @NonNull
    public final Button btnTouristLogin;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final EditText etUserName;

    @NonNull
    public final ImageView ivSwichPasswrod;

    /**
     * May be null; the subclass then clears the bound texts and passes null commands.
     */
    @Bindable
    protected LoginActivityViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks, 3 in
     * LoginActivityBindingImpl. The view arguments arrive in this fixed order.
     */
    protected LoginActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnClearUserName, Button btnRegister, Button btnSystemLogin, Button btnTouristLogin, EditText etPassword, EditText etUserName, ImageView ivSwichPasswrod) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClearUserName = btnClearUserName;
        this.btnRegister = btnRegister;
        this.btnSystemLogin = btnSystemLogin;
        this.btnTouristLogin = btnTouristLogin;
        this.etPassword = etPassword;
        this.etUserName = etUserName;
        this.ivSwichPasswrod = ivSwichPasswrod;
    }

    public abstract void setViewModel(@Nullable LoginActivityViewModel viewModel);
}
