/*
 * Holds the included toolbar layout's binding, the SmartTable of PersonVerifyBean rows and the
 * bound PersonVerifyViewModel. The subclass supplies both views and forwards the view model's
 * toolbarViewModel to include.
 */
package com.selsanex.ephoto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bin.david.form.core.SmartTable;
import com.selsanex.ephoto.Bean.PersonVerifyBean;
import com.selsanex.ephoto.ui.person.verify.PersonVerifyViewModel;

/**
 * Exposes the views of person_verify_fragment (the included toolbar's binding and the table) and its
 * viewModel variable.
 */
public abstract class PersonVerifyFragmentBinding extends ViewDataBinding {

    /**
     * A child binding rather than a view; it is invalidated and executed through this binding.
     */
    @NonNull
    public final LayoutToolbarBinding include;

    @NonNull
    public final SmartTable<PersonVerifyBean> smartTable;

    @Bindable
    protected PersonVerifyViewModel mViewModel;

    /**
     * PersonVerifyFragmentBindingImpl passes 0 as _localFieldCount because it observes no fields.
     */
    protected PersonVerifyFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutToolbarBinding include, SmartTable<PersonVerifyBean> smartTable) {
        super(_bindingComponent, _root, _localFieldCount);
        this.include = include;
        this.smartTable = smartTable;
    }

    public abstract void setViewModel(@Nullable PersonVerifyViewModel viewModel);
}
