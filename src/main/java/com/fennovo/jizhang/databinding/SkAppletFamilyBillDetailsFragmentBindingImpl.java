/*
 * Binds a family bill details screen by handing FamilyBillDetailViewModel's items list to rvDetail
 * through BindingAdapters.bindDetailItems. setViewModel and changes to the observed list set bits
 * in mDirtyFlags and request a rebind. executeBindings takes those bits, re-reads items,
 * re-registers the list in observable slot 0 and rebinds the recycler view. Any of the three bits
 * triggers the same single-step pass.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennovo.invoice.helper.R;

public class SkAppletFamilyBillDetailsFragmentBindingImpl extends SkAppletFamilyBillDetailsFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The id table fills slots 2–11. Slot 0 (the root ConstraintLayout) and slot 1 (rvDetail)
        // come from binding tags.
        sViewsWithIds.put(R.id.filterLayout, 2);
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.appBarLayout, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.sappMenuLayout, 7);
        sViewsWithIds.put(R.id.sappMenu, 8);
        sViewsWithIds.put(R.id.sappMenuIcon, 9);
        sViewsWithIds.put(R.id.sappHome, 10);
        sViewsWithIds.put(R.id.sappHomeIcon, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings collects the layout's views into a 12-element array, slots 0 to 11.
     */
    public SkAppletFamilyBillDetailsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private SkAppletFamilyBillDetailsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means only slot 0, the items list, is observed.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tags on the two tagged views once they have been mapped.
        this.rvDetail.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is inside the 0x7 mask, so a forced pass re-reads items and rebinds the
                // list.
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
        // Only variable id 26 is accepted here; any other id returns false.
        if (26 == variableId) {
            setViewModel((com.fennovo.jizhang.family.detail.FamilyBillDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.fennovo.jizhang.family.detail.FamilyBillDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the view model itself as replaced, so the next pass fetches items from
            // the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((androidx.databinding.ObservableArrayList<com.fennovo.jizhang.family.detail.DetailItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList<com.fennovo.jizhang.family.detail.DetailItem> ViewModelItems, int fieldId) {
        // Only fieldId 0 marks items dirty and returns true so a rebind follows; other ids are
        // ignored.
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
        // Taking and zeroing the bits under the lock means a list change arriving during this pass
        // sets bit 0x1 again and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.fennovo.jizhang.family.detail.FamilyBillDetailViewModel viewModel = mViewModel;
        // viewModel.items
        androidx.databinding.ObservableArrayList<com.fennovo.jizhang.family.detail.DetailItem> viewModelItems = null;

        // 0x7 covers items (0x1), viewModel (0x2) and full refresh (0x4). For example, adding a
        // row sets 0x1, 0x1 & 0x7 is nonzero, and the adapter is called again with the same list.
        if ((dirtyFlags & 0x7L) != 0) {
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // With no view model, items stays null.
            if (viewModelJavaLangObjectNull) {
                // read viewModel.items
                viewModelItems = viewModel.getItems();
            }
            // Registering null drops the listener on any previous list, so an old model's list no
            // longer triggers rebinds.
            updateRegistration(0, viewModelItems);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // Called on every pass, including with a null list when no view model is set.
            com.fennovo.jizhang.family.cache.BindingAdapters.bindDetailItems(this.rvDetail, viewModelItems);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.items
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
