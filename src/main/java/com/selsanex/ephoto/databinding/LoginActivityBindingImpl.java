/*
 * Two-way binding between the login views and a LoginActivityViewModel. Text watchers copy what is
 * typed into userName and password. executeBindings pushes those fields, clearBtnVisibility and
 * the six commands back onto the views. Slots 0 to 2 set bits 0x1, 0x2 and 0x4, a new view model
 * sets 0x8 and invalidateAll sets 0x10. Each block runs when its mask meets a set bit.
 */
package com.selsanex.ephoto.databinding;

import android.text.Editable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import com.selsanex.ephoto.util.TextWatcherAdapter;

import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class LoginActivityBindingImpl extends LoginActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.view.ViewGroup rootLayout;

    public LoginActivityBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8-entry array holds the root at 0. By the casts, etUserName is 1, btnClearUserName
        // 2, etPassword 3, ivSwichPasswrod 4, btnSystemLogin 5, btnTouristLogin 6 and btnRegister
        // 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LoginActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0, 1 and 2: userName, password and clearBtnVisibility.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[4]
            );
        this.btnClearUserName.setTag(null);
        this.btnRegister.setTag(null);
        this.btnSystemLogin.setTag(null);
        this.btnTouristLogin.setTag(null);
        this.etPassword.setTag(null);
        this.etUserName.setTag(null);
        this.ivSwichPasswrod.setTag(null);
        this.rootLayout = (android.view.ViewGroup) bindings[0];
        this.rootLayout.setTag(null);
        // Two-way text: what is typed goes back into the view model's field.
        this.etUserName.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                // Text typed before a view model is set is stored nowhere. setViewModel later
                // overwrites the view with the model's value.
                if (mViewModel != null) {
                    // This set fires slot 0, sets 0x1 and schedules a rebind that writes the same
                    // text back. TextViewBindingAdapter.setText leaves the view untouched when the
                    // text is equal, so the round trip stops there.
                    mViewModel.userName.set(s.toString());
                }
            }
        });
        this.etPassword.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                if (mViewModel != null) {
                    mViewModel.password.set(s.toString());
                }
            }
        });
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask in executeBindings, so all four blocks run on the next
                // pass.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other ids return false, so the caller knows this layout has no such variable.
        if (2 == variableId) {
            setViewModel((com.selsanex.ephoto.ui.login.LoginActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.selsanex.ephoto.ui.login.LoginActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n sets flag 1 << n: 0x1 userName, 0x2 password, 0x4 clearBtnVisibility.
        if (localFieldId >= 0 && localFieldId <= 2 && fieldId == 0) {
            synchronized(this) {
                    // For example, clearBtnVisibility.set(...) arrives as slot 2 and sets 0x4, so
                    // only the visibility block (mask 0x1c) reruns.
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock; bits set while binding trigger another pass
            // instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selsanex.ephoto.ui.login.LoginActivityViewModel viewModel = mViewModel;
        // Read on every pass, but each value is applied only inside a block whose mask matches.
        ObservableField<java.lang.String> viewModelUserName = viewModel != null ? viewModel.userName : null;
        ObservableField<java.lang.String> viewModelPassword = viewModel != null ? viewModel.password : null;
        androidx.databinding.ObservableInt viewModelClearBtnVisibility = viewModel != null ? viewModel.clearBtnVisibility : null;

        if ((dirtyFlags & 0x19L) != 0) {
            // Re-registers slot 0 on the current field, dropping the previous model's field.
            updateRegistration(0, viewModelUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etUserName,
                    viewModelUserName != null ? viewModelUserName.get() : null);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            updateRegistration(1, viewModelPassword);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword,
                    viewModelPassword != null ? viewModelPassword.get() : null);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            updateRegistration(2, viewModelClearBtnVisibility);
            // 0 is View.VISIBLE, the fallback when there is no view model.
            this.btnClearUserName.setVisibility(viewModelClearBtnVisibility != null ? viewModelClearBtnVisibility.get() : 0);
        }
        // The commands are not observable. They change on screen only after setViewModel (0x8) or
        // invalidateAll (0x10).
        if ((dirtyFlags & 0x18L) != 0) {
            // When the view model is null, null commands are passed.
            ViewAdapter.onFocusChangeCommand(this.etUserName, viewModel != null ? viewModel.onFocusChangeCommand : null);
            ViewAdapter.onClickCommand(this.btnClearUserName, viewModel != null ? viewModel.clearUserNameOnClickCommand : null, false);
            ViewAdapter.onClickCommand(this.ivSwichPasswrod, viewModel != null ? viewModel.passwordShowSwitchOnClickCommand : null, false);
            ViewAdapter.onClickCommand(this.btnSystemLogin, viewModel != null ? viewModel.systemLoginOnClickCommand : null, false);
            ViewAdapter.onClickCommand(this.btnTouristLogin, viewModel != null ? viewModel.TouristLoginOnClickCommand : null, false);
            ViewAdapter.onClickCommand(this.btnRegister, viewModel != null ? viewModel.registerOnClickCommand : null, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.userName
        flag 1 (0x2L): viewModel.password
        flag 2 (0x4L): viewModel.clearBtnVisibility
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
