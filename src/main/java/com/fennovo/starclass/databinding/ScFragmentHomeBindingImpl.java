/*
 * Binds a home view model to a layout whose root LinearLayout holds one RecyclerView, and hands
 * the model's list of HomeSection items to BindingAdapters.setHomeItems. A new view model sets bit
 * 0x2 in mDirtyFlags and a whole-list change sets 0x1, while invalidateAll resets the flags to
 * 0x4. Each of these requests a rebind, after which executeBindings clears the flags, rereads the
 * list and re-registers its listener before updating the RecyclerView.
 */
package com.fennovo.starclass.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennovo.starclass.BindingVariables;

public class ScFragmentHomeBindingImpl extends ScFragmentHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    // 0x1: viewModel.items changed, 0x2: viewModel changed, 0x4: full rebind
    private long mDirtyFlags = -1L;

    public ScFragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 for the root LinearLayout and 1 for the tagged RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ScFragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A single observed slot, id 0, is used for the items list.
        super(bindingComponent, root, 1
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
        // The binding tags are no longer needed once the views are stored, so they are cleared.
        this.recyclerView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        // Replaces the -1 initial value with 0x4 and queues the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any of the three bits is still set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingVariables.viewModel == variableId) {
            setViewModel((com.fennovo.starclass.module.home.HomeActivityViewModel) variable);
        } else {
            // No other variable exists in this layout, so any other id is reported as not set.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.fennovo.starclass.module.home.HomeActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // The bit is set under the same lock executeBindings uses to read the flags, so the
            // change cannot be lost between read and clear.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 holds the ObservableArrayList registered in executeBindings.
                return onChangeViewModelItems((androidx.databinding.ObservableArrayList<com.fennovo.starclass.module.home.HomeSection>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList<com.fennovo.starclass.module.home.HomeSection> ViewModelItems, int fieldId) {
        // Only _all is handled. A true return makes the library schedule executeBindings, and
        // false ignores the change.
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset together; bits set after this point trigger a further pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fennovo.starclass.module.home.HomeActivityViewModel viewModel = this.mViewModel;
        androidx.databinding.ObservableArrayList<com.fennovo.starclass.module.home.HomeSection> viewModelItems = null;

        // Any of 0x1, 0x2 or 0x4 passes the 0x7 mask. Example: 0x4 after invalidateAll gives 0x4 &
        // 0x7 = 4.
        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                // read viewModel.items
                viewModelItems = viewModel.getItems();
            }
            // Re-registers slot 0 on whichever list the current model returns; a null model leaves
            // the slot with no list.
            updateRegistration(0, viewModelItems);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Passes the list, or null when no view model is set, to the static setHomeItems
            // adapter.
            com.fennovo.starclass.image.BindingAdapters.setHomeItems(this.recyclerView, viewModelItems);
        }
    }
}
