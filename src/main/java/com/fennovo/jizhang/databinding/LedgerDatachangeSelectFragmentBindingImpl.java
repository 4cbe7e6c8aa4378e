/*
 * Keeps the detail RecyclerView in step with the selection view model's observable item list.
 * Setting a model, a list change or invalidateAll each marks bits in mDirtyFlags under the
 * instance lock and leads to a rebind. executeBindings then takes and clears the bits and reads
 * getItems(). It moves the list listener to that list and passes the list to
 * RecyclerBindingAdapters.bindChangeSelectItems. Construction marks the binding fully dirty, so
 * the first pass always runs.
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.jizhang.ledger.datachange.LedgerDataChangeSelectViewModel;
import com.fennovo.jizhang.module.binding.RecyclerBindingAdapters;

public class LedgerDatachangeSelectFragmentBindingImpl extends LedgerDatachangeSelectFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No views are located by id. Slot 0 is the root and slot 1 the list, both found through
        // their binding tags.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final FrameLayout rootLayout;

    public LedgerDatachangeSelectFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots hold just the root and the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private LedgerDatachangeSelectFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives the item list its observable slot 0. bindings[1] must be
        // a RecyclerView, or the cast fails here.
        super(bindingComponent,
                root,
                1
                , (RecyclerView) bindings[1]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rvDetailList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Resets the flags to the invalidate bit alone. Because executeBindings tests with
                // mask 0x7, this still rebinds everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 26 is handled, and it routes to setViewModel. A false result tells the caller
        // that the variable does not belong to this binding.
        if (26 == variableId) {
            setViewModel((LedgerDataChangeSelectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LedgerDataChangeSelectViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // After this, the flags hold at least 0x2, so 0x2 & 0x7 is non-zero and the next pass
            // re-reads the items.
            mDirtyFlags |= 0x2L;
        }
        // Informs observers of this binding that the model property changed, separately from the
        // rebind request below.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable, so any other id returns false and
                // causes no rebind.
                return onChangeViewModelItems((androidx.databinding.ObservableArrayList<com.fennovo.jizhang.module.datachange.changeselect.ChangeSelectItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList<com.fennovo.jizhang.module.datachange.changeselect.ChangeSelectItem> ViewModelItems, int fieldId) {
        // Only field id 0 marks the items bit and returns true; list callbacks report with that
        // id.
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
            // Taking the flags and zeroing them together lets a change made during binding
            // schedule its own pass.
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableArrayList<com.fennovo.jizhang.module.datachange.changeselect.ChangeSelectItem> viewModelItems = null;
        com.fennovo.jizhang.ledger.datachange.LedgerDataChangeSelectViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                }
                // Because this runs on every dirty pass, a replaced model's list is unregistered
                // and the new one is watched. A null model unregisters without watching anything.
                updateRegistration(0, viewModelItems);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Called with null when no model is set.
            RecyclerBindingAdapters.bindChangeSelectItems(this.rvDetailList, viewModelItems);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
