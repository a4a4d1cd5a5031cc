/*
 * Keeps the toolbar views in step with a ToolbarViewModel through a dirty-flag bitmask.
 * setToolbarViewModel, onFieldChange and invalidateAll set bits and ask for a rebind.
 * executeBindings takes and clears the bits, then reruns only the blocks whose masks they hit.
 * Title, right text and its visibility are observed through slots 0 to 2. The click commands are
 * plain fields, reapplied only when the view model is replaced or everything is invalidated.
 */
package com.selsanex.ephoto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class LayoutToolbarBindingImpl extends LayoutToolbarBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.view.ViewGroup rootLayout;

    public LayoutToolbarBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 4-entry array from the layout's tagged views. By the casts below,
        // index 0 is the root, 1 ivBack, 2 tvTitle and 3 tvRightText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0, 1 and 2: titleText, rightText and rightTextVisibleObservable.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the layout tags that mapBindings read to find each view.
        this.ivBack.setTag(null);
        this.rootLayout = (android.view.ViewGroup) bindings[0];
        this.rootLayout.setTag(null);
        this.tvRightText.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Sets the full-invalidate bit so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings contains 0x10, so this one bit reruns all four
                // blocks; overwriting the other bits loses nothing.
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
        // Any other id returns false, telling the caller the variable is not part of this layout.
        if (1 == variableId) {
            setToolbarViewModel((com.selsanex.ephoto.ui.base.ToolbarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setToolbarViewModel(@Nullable com.selsanex.ephoto.ui.base.ToolbarViewModel ToolbarViewModel) {
        this.mToolbarViewModel = ToolbarViewModel;
        synchronized(this) {
            // 0x8 is also in every executeBindings mask, so a new view model rebinds all views and
            // re-registers all three slots.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n sets flag 1 << n: 0x1 title, 0x2 right text, 0x4 right text visibility.
        if (localFieldId >= 0 && localFieldId <= 2 && fieldId == 0) {
            synchronized(this) {
                    // For example, titleText.set(...) arrives as slot 0 with fieldId 0 and sets
                    // 0x1, which only the title mask 0x19 matches.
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
            // Flags are taken and cleared under the lock, so a change made during binding sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selsanex.ephoto.ui.base.ToolbarViewModel toolbarViewModel = mToolbarViewModel;
        androidx.databinding.ObservableField<java.lang.String> toolbarViewModelTitleText = null;
        androidx.databinding.ObservableField<java.lang.String> toolbarViewModelRightText = null;
        androidx.databinding.ObservableInt toolbarViewModelRightTextVisibleObservable = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand toolbarViewModelBackOnClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand toolbarViewModelRightTextOnClickCommand = null;

        // With no view model all locals stay null. Both texts are cleared, the right text is shown
        // (visibility 0) and the click commands are null.
        if (toolbarViewModel != null) {
            toolbarViewModelTitleText = toolbarViewModel.titleText;
            toolbarViewModelRightText = toolbarViewModel.rightText;
            toolbarViewModelRightTextVisibleObservable = toolbarViewModel.rightTextVisibleObservable;
            toolbarViewModelBackOnClickCommand = toolbarViewModel.backOnClickCommand;
            toolbarViewModelRightTextOnClickCommand = toolbarViewModel.rightTextOnClickCommand;
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Moves slot 0's listener onto the current title field, or removes it when that field
            // is null.
            updateRegistration(0, toolbarViewModelTitleText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle,
                    toolbarViewModelTitleText != null ? toolbarViewModelTitleText.get() : null);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            updateRegistration(1, toolbarViewModelRightText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRightText,
                    toolbarViewModelRightText != null ? toolbarViewModelRightText.get() : null);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            updateRegistration(2, toolbarViewModelRightTextVisibleObservable);
            this.tvRightText.setVisibility(toolbarViewModelRightTextVisibleObservable != null
                    ? toolbarViewModelRightTextVisibleObservable.get() : 0);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            ViewAdapter.onClickCommand(this.ivBack, toolbarViewModelBackOnClickCommand, false);
            ViewAdapter.onClickCommand(this.tvRightText, toolbarViewModelRightTextOnClickCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarViewModel.titleText
        flag 1 (0x2L): toolbarViewModel.rightText
        flag 2 (0x4L): toolbarViewModel.rightTextVisibleObservable
        flag 3 (0x8L): toolbarViewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
