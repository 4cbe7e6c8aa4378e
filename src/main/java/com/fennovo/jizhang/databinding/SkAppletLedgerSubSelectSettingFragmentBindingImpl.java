/*
 * Binds the view model's observable items list to the rvData RecyclerView through
 * LedgerBindingAdapters.bindLedgerSubItems. setViewModel sets bit 0x2, an edit to the registered
 * list sets bit 0x1 via onFieldChange, and invalidateAll sets 0x4. Any one of them makes
 * executeBindings re-read items, re-register slot 0 and call the adapter again.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SkAppletLedgerSubSelectSettingFragmentBindingImpl extends SkAppletLedgerSubSelectSettingFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are reached only by id. The layout's two bound views fill slots 0 and 1.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public SkAppletLedgerSubSelectSettingFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 slots hold the root FrameLayout at 0 and rvData at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SkAppletLedgerSubSelectSettingFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is used, for the items list.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvData.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit. It falls inside the 0x7 mask, so the first pass
                // binds the list.
                mDirtyFlags = 0x4L;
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
        // Only the view-model variable id is handled. Any other id returns false.
        if (26 == variableId) {
            setViewModel((com.fennovo.jizhang.ledger.setting.LedgerSubSelectSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.fennovo.jizhang.ledger.setting.LedgerSubSelectSettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((androidx.databinding.ObservableArrayList<com.fennovo.jizhang.ledger.setting.LedgerSubSelectItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList<com.fennovo.jizhang.ledger.setting.LedgerSubSelectItem> ViewModelItems, int fieldId) {
        // Any edit to the list arrives as fieldId 0 and marks the items bit.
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
        // Snapshotting and clearing under the lock keeps changes made during the pass for a later
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fennovo.jizhang.ledger.setting.LedgerSubSelectSettingViewModel viewModel = mViewModel;
        androidx.databinding.ObservableArrayList<com.fennovo.jizhang.ledger.setting.LedgerSubSelectItem> viewModelItems = null;

        // 0x7 joins the items, view-model and invalidate bits, so any of them re-reads the list.
        // With a null view model, null is registered for slot 0 and passed on to the adapter.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                }
                updateRegistration(0, viewModelItems);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The same mask guards the write, so the adapter is called once for each pass that
            // re-read the list.
            com.fennovo.jizhang.ledger.setting.LedgerBindingAdapters.bindLedgerSubItems(this.rvData, viewModelItems);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.items
        flag 1 (0x2L): viewModel
    flag mapping end*/
}
