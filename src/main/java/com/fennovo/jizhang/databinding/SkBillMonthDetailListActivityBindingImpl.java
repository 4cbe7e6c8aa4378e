/*
 * Binds the month-bill detail list layout and keeps its list view fed with the view model's items.
 * Both setViewModel and changes to the observed items list set bits in mDirtyFlags and request a
 * rebind. executeBindings snapshots those bits under the instance lock and reads viewModel.items.
 * It re-registers slot 0 on that list and calls MonthBillBindings.bindBillDetailList with it.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennovo.invoice.helper.R;

public class SkBillMonthDetailListActivityBindingImpl extends SkBillMonthDetailListActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the refresh layout is found by id; the list view in slot 1 is located by its tag,
        // which the constructor clears.
        sViewsWithIds.put(R.id.refreshLayout, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public SkBillMonthDetailListActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 3 holds the root in slot 0, the tagged list view in slot 1 and the refresh layout
        // in slot 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludedLayouts, sViewsWithIds));
    }
    private SkBillMonthDetailListActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved so that viewModel.items can be registered at index 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            );
        this.listView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4L is the full-rebind bit and lies inside the 0x7L mask tested in
                // executeBindings.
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
        // Only variable id 26 is accepted; other ids return false so the caller can try elsewhere.
        if (26 == variableId) {
            setViewModel((com.fennovo.jizhang.module.bill.month2.MonthBillDetailListActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.fennovo.jizhang.module.bill.month2.MonthBillDetailListActivityViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // The bit is set before requestRebind so the scheduled pass includes the model change.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((androidx.databinding.ObservableArrayList<com.fennovo.jizhang.db.bean.AccountCategoryDetail>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList<com.fennovo.jizhang.db.bean.AccountCategoryDetail> ViewModelItems, int fieldId) {
        // Only fieldId 0 marks the items dirty and returns true to request a rebind; other ids are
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
        // Taking and clearing the flags in one locked step means a change during the bind is kept
        // for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fennovo.jizhang.module.bill.month2.MonthBillDetailListActivityViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableArrayList<com.fennovo.jizhang.db.bean.AccountCategoryDetail> viewModelItems = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // A null model leaves the items null, which removes the slot 0 registration and
                // passes null to bindBillDetailList.
                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                }
                // Re-registering on the current list ensures later changes to it reach
                // onChangeViewModelItems.
                updateRegistration(0, viewModelItems);



                // Runs for any dirty bit in 0x7L; for example, a model swap alone (0x2L) still
                // rebinds the list from the new model's items.
                com.fennovo.jizhang.module.bill.month2.MonthBillBindings.bindBillDetailList(this.listView, viewModelItems);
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
