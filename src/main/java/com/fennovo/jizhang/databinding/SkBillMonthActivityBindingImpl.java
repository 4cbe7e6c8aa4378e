/*
 * Binds the month-bill activity layout and keeps its list view in step with the view model's
 * items. setViewModel and item-list changes each set a bit in mDirtyFlags and request a rebind.
 * executeBindings then takes a snapshot of the flags and reads viewModel.items. It re-registers
 * slot 0 on that list and hands it to MonthBillBindings.bindMonthBills. The flags are shared
 * between these paths and are always read and written under the instance lock.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennovo.invoice.helper.R;

public class SkBillMonthActivityBindingImpl extends SkBillMonthActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 1 is missing from this table; the list view in that slot is found by mapBindings
        // through its tag, which the constructor then clears.
        sViewsWithIds.put(R.id.scroll_view, 2);
        sViewsWithIds.put(R.id.share_panel_container, 3);
        sViewsWithIds.put(R.id.sharePanel, 4);
        sViewsWithIds.put(R.id.frame_detail, 5);
        sViewsWithIds.put(R.id.frame_container, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.appBarLayout, 8);
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.sappMenuLayout, 10);
        sViewsWithIds.put(R.id.sappMenu, 11);
        sViewsWithIds.put(R.id.sappMenuIcon, 12);
        sViewsWithIds.put(R.id.sappHome, 13);
        sViewsWithIds.put(R.id.sappHomeIcon, 14);
        sViewsWithIds.put(R.id.tv_order_num, 15);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public SkBillMonthActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 16 covers the root in slot 0, the tagged list view in slot 1 and the fourteen
        // ids in slots 2 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludedLayouts, sViewsWithIds));
    }
    private SkBillMonthActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, index 0, is reserved for viewModel.items; the views follow in the
        // exact parameter order of the parent constructor.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.view.View) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.view.View) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (com.fennovo.jizhang.share.ShareHorizontalPanel) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The list view carried a tag only so mapBindings could find it; clearing the tag leaves
        // it free for other use.
        this.listView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x4L full-rebind bit; executeBindings tests the mask 0x7L, so this
                // bit alone is enough to trigger a complete bind.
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
        // Id 26 is the only variable this binding accepts; any other id leaves state untouched and
        // returns false.
        if (26 == variableId) {
            setViewModel((com.fennovo.jizhang.module.bill.month2.MonthBillViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.fennovo.jizhang.module.bill.month2.MonthBillViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // The dirty bit is set before requestRebind so the scheduled pass sees it;
            // notifyPropertyChanged(26) first tells any property listeners that the model changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 always holds the items list that executeBindings registered, so the cast
                // matches what was observed.
                return onChangeViewModelItems((androidx.databinding.ObservableArrayList<com.fennovo.jizhang.module.bill.month2.MonthBillItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList<com.fennovo.jizhang.module.bill.month2.MonthBillItem> ViewModelItems, int fieldId) {
        // Only fieldId 0 marks the items dirty (0x1L) and returns true, which asks for a rebind;
        // any other id is ignored and returns false.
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
        // Copies the flags and resets them atomically, so a change that arrives while the bind
        // runs sets fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fennovo.jizhang.module.bill.month2.MonthBillViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableArrayList<com.fennovo.jizhang.module.bill.month2.MonthBillItem> viewModelItems = null;

        // 0x7L covers all three flags; for example, an items-only change leaves 0x1L, and 0x1L &
        // 0x7L is nonzero, so the list is rebound.
        if ((dirtyFlags & 0x7L) != 0) {



                // With a null view model the items stay null, so the list is unregistered from
                // slot 0 and bindMonthBills receives null.
                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                }
                // Swaps the observed list in slot 0 for the current one, so later changes to the
                // list call onFieldChange with localFieldId 0.
                updateRegistration(0, viewModelItems);



                // Called on every pass that reaches this block, even when only the model was
                // replaced, so the adapter side must accept a null list.
                com.fennovo.jizhang.module.bill.month2.MonthBillBindings.bindMonthBills(this.listView, viewModelItems);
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
