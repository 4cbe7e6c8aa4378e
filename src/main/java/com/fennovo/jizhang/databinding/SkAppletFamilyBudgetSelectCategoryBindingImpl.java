/*
 * Binds the category picker's RecyclerView to the category list of a FamilyBudgetViewModel. A new
 * view model (0x2), a change to the observed list (0x1) or a full invalidate (0x4) marks
 * mDirtyFlags and requests a rebind. executeBindings then re-reads the list, moves its single
 * registration onto it and passes the list to BindingAdapters.bindItems.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennovo.invoice.helper.R;

public class SkAppletFamilyBudgetSelectCategoryBindingImpl extends SkAppletFamilyBudgetSelectCategoryBinding  {

    @Nullable
        private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
        private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-located views take slots 2 to 5. Slot 0 is the root and slot 1 the tagged
        // rvCategory, which gives the 6 slots passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 2);
                sViewsWithIds.put(R.id.svg_cate_root_res_id, 3);
                sViewsWithIds.put(R.id.tv_title, 4);
                sViewsWithIds.put(R.id.tv_cancel, 5);
    }
    // bit 0x1: category list, 0x2: view model, 0x4: full rebind
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public SkAppletFamilyBudgetSelectCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the 6-slot array from the inflated tree; the private constructor casts each slot
        // to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SkAppletFamilyBudgetSelectCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, because the category list is the only observable this binding watches.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // rvCategory's binding tag was only needed for mapping and is cleared now that the view is
        // found.
        this.rvCategory.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x7 mask that executeBindings tests, so a full invalidate
                // re-reads and rebinds the list.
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
        // Only variable id 26 belongs to this layout; any other id returns false.
        if (26 == variableId) {
            setViewModel((com.fennovo.jizhang.family.budget.FamilyBudgetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.fennovo.jizhang.family.budget.FamilyBudgetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass fetch the list from the new view model and move the
            // registration to it.
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCategoryList((androidx.databinding.ObservableArrayList<com.fennovo.jizhang.db.bean.FamilyCategory.Simple>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCategoryList(androidx.databinding.ObservableArrayList<com.fennovo.jizhang.db.bean.FamilyCategory.Simple> CategoryList, int fieldId) {
        // Every edit to the list reports fieldId 0, so any insert, removal or replacement rebinds
        // the whole list.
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
            // Taking and clearing the flags under the lock keeps changes that arrive during the
            // pass for a later rebind.
            mDirtyFlags = 0;
        }
        com.fennovo.jizhang.family.budget.FamilyBudgetViewModel viewModel = mViewModel;
        androidx.databinding.ObservableArrayList<com.fennovo.jizhang.db.bean.FamilyCategory.Simple> viewModelCategoryList = null;

        // All three bits share one mask, so any of them re-reads the list. A null view model
        // registers null, which drops the listener on any previous list, and passes null to
        // bindItems.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.categoryList
                    viewModelCategoryList = viewModel.getCategoryList();
                }
                updateRegistration(0, viewModelCategoryList);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.fennovo.jizhang.family.cache.BindingAdapters.bindItems(this.rvCategory, viewModelCategoryList);
        }
    }

}
