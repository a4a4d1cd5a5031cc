/*
 * Binds the person-verify screen by handing the view model's toolbarViewModel to the included
 * toolbar binding and driving that child's bindings from its own. It observes no fields: the only
 * dirty bits are 0x1 for a new view model and 0x2 for invalidateAll. Invalidation, pending checks,
 * the lifecycle owner and execution are each passed on to include.
 */
package com.selsanex.ephoto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selsanex.ephoto.R;

public class PersonVerifyFragmentBindingImpl extends PersonVerifyFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout_toolbar include sits inside the root view (index 0); its binding goes to index 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1}, new int[] {R.layout.layout_toolbar});
        // The table has no binding tag, so it is found by its id and placed at index 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.smartTable, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public PersonVerifyFragmentBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three entries: the root LinearLayout at 0, the toolbar binding at 1 and smartTable at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private PersonVerifyFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.selsanex.ephoto.databinding.LayoutToolbarBinding) bindings[1]
            , (com.bin.david.form.core.SmartTable<com.selsanex.ephoto.Bean.PersonVerifyBean>) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The toolbar binding is invalidated too, so a full invalidate rebinds its views as well.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other ids return false, so the caller learns this layout has no such variable.
        if (2 == variableId) {
            setViewModel((com.selsanex.ephoto.ui.person.verify.PersonVerifyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.selsanex.ephoto.ui.person.verify.PersonVerifyViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar observes with the same lifecycle owner.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selsanex.ephoto.ui.person.verify.PersonVerifyViewModel viewModel = mViewModel;
        com.selsanex.ephoto.ui.base.ToolbarViewModel viewModelToolbarViewModel = null;

        // Mask 0x3 covers both a new view model and a full invalidate. toolbarViewModel is read as
        // a plain field, so replacing it on the same view model shows only after setViewModel or
        // invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.toolbarViewModel
                    viewModelToolbarViewModel = viewModel.toolbarViewModel;
                }
            // A null view model passes null here, which clears the toolbar's texts and commands.
            include.setToolbarViewModel(viewModelToolbarViewModel);
        }
        // Runs the toolbar's own pending bindings within this pass, on every call whatever the
        // flags.
        executeBindingsOn(include);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
