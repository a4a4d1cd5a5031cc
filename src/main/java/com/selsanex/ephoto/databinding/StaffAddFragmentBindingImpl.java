/*
 * Binds the staff-add screen: a root ConstraintLayout, an included toolbar layout, a progress view
 * and a web view, and passes the view model's toolbar view model down to the included toolbar
 * binding. A new view model or a change reported by the toolbar binding sets bits in mDirtyFlags
 * and requests a rebind. executeBindings later takes and clears those bits under the lock, pushes
 * the toolbar view model into the include when bit 0x2 or 0x4 is set, then runs the include's own
 * pending bindings. The include gets the same lifecycle owner, invalidation and pending-binding
 * checks as this binding.
 */
package com.selsanex.ephoto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selsanex.ephoto.R;

public class StaffAddFragmentBindingImpl extends StaffAddFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four binding slots; slot 0 (the root) holds the layout_toolbar include, whose binding
        // goes into slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1}, new int[] {R.layout.layout_toolbar});
        // The progress view and web view are found by id and go into slots 2 and 3, which must
        // match the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.progress, 2);
        sViewsWithIds.put(R.id.web_view, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public StaffAddFragmentBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 4-element array from the two static tables, so the array is built
        // before the private constructor reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private StaffAddFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 covers the one observed object, the toolbar include at local field
        // id 0.
        super(bindingComponent, root, 1
            , (com.selsanex.ephoto.databinding.LayoutToolbarBinding) bindings[1]
            , (com.ycbjie.webviewlib.widget.WebProgress) bindings[2]
            , (com.ycbjie.webviewlib.view.X5WebView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Ties the root view to this binding once every slot has been taken from the bindings
        // array.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pushes a toolbar view model into the
        // include, which is null if no view model has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x4 falls inside the 0x6 mask in executeBindings, so a
                // full invalidate re-pushes the toolbar view model without setViewModel.
                mDirtyFlags = 0x4L;
        }
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The lock guards only the flag read; the include's check runs outside it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is handled; any other id returns false, and a value of the wrong type
        // fails the cast with ClassCastException.
        if (2 == variableId) {
            setViewModel((com.selsanex.ephoto.ui.StaffAddViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.selsanex.ephoto.ui.StaffAddViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x2 (viewModel) causes the next executeBindings to re-read toolbarViewModel.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner so both bindings observe under one lifecycle.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only registered field, the included toolbar binding.
                return onChangeInclude((com.selsanex.ephoto.databinding.LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.selsanex.ephoto.databinding.LayoutToolbarBinding Include, int fieldId) {
        // Only fieldId 0 sets flag 0x1; 0x1 lies outside the 0x6 mask, so that rebind reaches the
        // include only through executeBindingsOn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together means a change made while binding runs sets fresh
        // bits for the next pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selsanex.ephoto.ui.StaffAddViewModel viewModel = mViewModel;
        com.selsanex.ephoto.ui.base.ToolbarViewModel viewModelToolbarViewModel = null;

        // Example: after setViewModel dirtyFlags is 0x2, and 0x2 & 0x6 is nonzero, so
        // toolbarViewModel is read; with a null view model, null is passed on.
        if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // read viewModel.toolbarViewModel
                    viewModelToolbarViewModel = viewModel.toolbarViewModel;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            include.setToolbarViewModel(viewModelToolbarViewModel);
        }
        // Runs after setToolbarViewModel so the include applies the new value in this same pass.
        executeBindingsOn(include);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
