/*
 * Binds a product-detail screen's views to a ProductDetailViewModel and keeps its RecyclerView fed
 * from the model's observable items list. The constructor resolves sixteen view slots through
 * mapBindings, hands them to the parent fields, then calls invalidateAll to schedule the first
 * pass. setViewModel, list changes reported through onFieldChange, and invalidateAll each set a
 * bit in mDirtyFlags under the object lock. executeBindings takes and clears those bits, re-reads
 * items, moves the list listener onto that list and passes it to
 * LotteryListBindingAdapter.bindProductItems.
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.R;

public class SkActivityProductDetailBindingImpl extends SkActivityProductDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // view id -> binding index
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each entry sends a view id to its slot in the 16-slot bindings array, covering slots 3
        // to 15; slots 0 to 2 are not listed and are the views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avLoading, 3);
        sViewsWithIds.put(2131299292, 4);
        sViewsWithIds.put(2131300313, 5);
        sViewsWithIds.put(2131298637, 6);
        sViewsWithIds.put(2131298724, 7);
        sViewsWithIds.put(2131300288, 8);
        sViewsWithIds.put(2131300289, 9);
        sViewsWithIds.put(2131297603, 10);
        sViewsWithIds.put(2131298731, 11);
        sViewsWithIds.put(2131300309, 12);
        sViewsWithIds.put(2131300310, 13);
        sViewsWithIds.put(2131297449, 14);
        sViewsWithIds.put(2131297437, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public SkActivityProductDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the bindings array size, one more than the highest slot (15); sIncludes is null,
        // so no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private SkActivityProductDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields this binding can watch; only field 0, the
        // items list, is used by onFieldChange.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.wang.avi.AVLoadingIndicatorView) bindings[3]
            , (com.fennovo.jizhang.module.sns.common.SnsLoadErrorView) bindings[14]
            , (android.view.View) bindings[7]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            );
        // Slots 0 to 2 are absent from sViewsWithIds, so mapBindings located them by tag rather
        // than by id; those tags are cleared here once the views are held in fields.
        this.appBarLayout.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        // setRootTag ties root to this binding; invalidateAll comes after every field is assigned
        // so the scheduled first pass can use them all.
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones; this replaces it with
        // 0x4, which still matches mask 0x7, so the first pass binds the list even with no view
        // model set (items then null).
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, because 0x4 alone already makes executeBindings redo
                // everything and older bits add nothing.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any flag waits for a pass, for example right after setViewModel leaves
            // 0x2 set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 26 is accepted; any other id leaves state unchanged and returns false so the
        // caller knows the variable was not taken. A null value is accepted and unsets the model.
        boolean variableSet = true;
        // 26: id of the viewModel variable
        if (26 == variableId) {
            setViewModel((com.fennovo.jizhang.module.reward.viewmodel.ProductDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.fennovo.jizhang.module.reward.viewmodel.ProductDetailViewModel Variable) {
        // Bit 0x2 plus requestRebind makes the next pass re-read items from the new model;
        // notifyPropertyChanged(26) informs callbacks watching this binding's viewModel property.
        this.viewModel = Variable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the items list registered in executeBindings; any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((androidx.databinding.ObservableArrayList<com.fennovo.jizhang.module.reward.bean.ProductDetailItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList<com.fennovo.jizhang.module.reward.bean.ProductDetailItem> ViewModelItems, int fieldId) {
        // Only fieldId 0 marks the list dirty and returns true, which tells the base class a
        // rebind is needed; other ids change nothing.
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
        // Snapshot and clear under one lock, so a flag set while binding runs is kept for the next
        // pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableArrayList<com.fennovo.jizhang.module.reward.bean.ProductDetailItem> viewModelItems = null;
        // A local copy makes the whole pass use one model even if setViewModel runs meanwhile.
        com.fennovo.jizhang.module.reward.viewmodel.ProductDetailViewModel viewModel = this.viewModel;

        // The mask covers all three flags, so any one triggers the re-read; for example 0x2 from
        // setViewModel gives 0x2 & 0x7 = 2.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                }
                // Points listener slot 0 at the list just read (null when there is no model), so
                // later changes on that list come back through onFieldChange with id 0.
                updateRegistration(0, viewModelItems);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The adapter receives null items when no view model is set.
            com.fennovo.jizhang.module.reward.binding.LotteryListBindingAdapter.bindProductItems(this.recyclerView, viewModelItems);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.items
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
