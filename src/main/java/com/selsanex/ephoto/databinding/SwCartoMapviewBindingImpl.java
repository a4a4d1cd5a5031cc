/*
 * Binds the sw_carto_mapview layout to an SCMapViewModel: the coordinate text view shows the
 * model's PHCoordObservableField, and button5 runs its buttonItemOnClickCommand on click.
 * mDirtyFlags records what changed: 0x1 when the observed text field reports a change, 0x2 when a
 * new view model is set, and 0x4 on full invalidation. executeBindings takes and clears those
 * flags under the lock, re-reads only the values whose masks match, re-registers the observed
 * field and pushes results into the views. Most other views are only collected by id for the base
 * class and get no binding logic here.
 */
package com.selsanex.ephoto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selsanex.ephoto.R;

import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class SwCartoMapviewBindingImpl extends SwCartoMapviewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 19 are found by id; slots 0 to 2 (root, tvCoordinator, button5) are not in
        // this table because they carry binding expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mapView, 3);
        sViewsWithIds.put(R.id.imageView, 4);
        sViewsWithIds.put(R.id.appBarLayout, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.view3, 7);
        sViewsWithIds.put(R.id.view, 8);
        sViewsWithIds.put(R.id.measure, 9);
        sViewsWithIds.put(R.id.linearLayout, 10);
        sViewsWithIds.put(R.id.zoom_bg, 11);
        sViewsWithIds.put(R.id.zoom_in_layout, 12);
        sViewsWithIds.put(R.id.zoom_in, 13);
        sViewsWithIds.put(R.id.spilt_line, 14);
        sViewsWithIds.put(R.id.spilt_line2, 15);
        sViewsWithIds.put(R.id.zoom_out_layout, 16);
        sViewsWithIds.put(R.id.zoom_out, 17);
        sViewsWithIds.put(R.id.dingwei, 18);
        sViewsWithIds.put(R.id.measureToolView, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public SwCartoMapviewBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots, one per view listed in the tables plus the three bound views; no include
        // layouts exist here, so sIncludes is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private SwCartoMapviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 is for the single observed object, PHCoordObservableField at local
        // field id 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (com.rallevia.ui.MapView) bindings[3]
            , (android.widget.ImageButton) bindings[9]
            , (com.evmetix.library_cartomaptool.view.MeasureToolView) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            );
        // Tags are cleared only on the three views with binding expressions, once they have been
        // taken from the bindings array.
        this.button5.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvCoordinator.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass sets both the text and the click command, even
        // with no view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both the 0x7 and 0x6 masks, so a full invalidate re-reads both
                // bound values.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No includes here, so the flags alone decide whether bindings are pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted; any other id returns false, and a value of the wrong
        // type fails the cast.
        if (2 == variableId) {
            setViewModel((com.selsanex.ephoto.ui.swcartomap.SCMapViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.selsanex.ephoto.ui.swcartomap.SCMapViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x2 matches both masks, so a new view model refreshes the text, the click
            // command and the field registration.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is whichever PHCoordObservableField updateRegistration last
                // attached.
                return onChangeViewModelPHCoordObservableField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPHCoordObservableField(androidx.databinding.ObservableField<java.lang.String> ViewModelPHCoordObservableField, int fieldId) {
        // Only fieldId 0 sets flag 0x1, which matches the 0x7 mask but not 0x6, so just the
        // coordinate text is refreshed.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock lets a change that arrives mid-pass set fresh bits for the
            // next pass.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPHCoordObservableFieldGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelButtonItemOnClickCommand = null;
        com.selsanex.ephoto.ui.swcartomap.SCMapViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelPHCoordObservableField = null;

        // Mask 0x7 means any of field change, new view model or invalidate re-reads the text.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.PHCoordObservableField
                    viewModelPHCoordObservableField = viewModel.PHCoordObservableField;
                }
                // Re-points observation at the current field, or at none when it is null, so a
                // replaced view model's old field stops triggering rebinds.
                updateRegistration(0, viewModelPHCoordObservableField);


                // A null view model or null field leaves the text null, so the view is cleared
                // rather than left with a stale value.
                if (viewModelPHCoordObservableField != null) {
                    // read viewModel.PHCoordObservableField.get()
                    viewModelPHCoordObservableFieldGet = viewModelPHCoordObservableField.get();
                }
        }
        // Example: a text change gives dirtyFlags 0x1; 0x1 & 0x6 is 0, so the command is not
        // re-read, while 0x1 & 0x7 is 1, so the text is.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.buttonItemOnClickCommand
                    viewModelButtonItemOnClickCommand = viewModel.buttonItemOnClickCommand;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null command is still passed on when there is no view model.
            ViewAdapter.onClickCommand(this.button5, viewModelButtonItemOnClickCommand, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The adapter sets the new string on tvCoordinator, or clears it when the value is
            // null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCoordinator, viewModelPHCoordObservableFieldGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.PHCoordObservableField
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
