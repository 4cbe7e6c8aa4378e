/*
 * Binds the monthly bill detail list screen: it maps three views, keeps the view model's
 * AccountCategoryDetail list observed, and hands that list to
 * MonthBillBindings.bindBillDetailList. setViewModel, changes to the observed list and
 * invalidateAll each set a dirty bit under the binding's lock and request a rebind, and
 * executeBindings consumes all pending bits in one pass.
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.db.bean.AccountCategoryDetail;
import com.fennovo.jizhang.ledger.bill.month.LedgerMonthBillDetailListActivityViewModel;
import com.fennovo.jizhang.module.bill.month2.MonthBillBindings;

public class LedgerBillMonthDetailListActivityBindingImpl extends LedgerBillMonthDetailListActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the refresh layout is found by id, in slot 2; slot 0 is the root and slot 1 the
        // list, both located by their tags.
        sViewsWithIds.put(R.id.refreshLayout, 2);
    }
    @NonNull
    private final LinearLayout rootLayout;
    // bit 0: viewModel.items changed, bit 1: viewModel set, bit 2: full rebind
    private long mDirtyFlags = -1L;

    public LedgerBillMonthDetailListActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the bindings array length: root, list and refresh layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LedgerBillMonthDetailListActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, index 0, is reserved for the items list.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[1]
            , (SmartRefreshLayout) bindings[2]
            );
        // The list's and the root's tags are cleared once mapBindings has used them to find slots
        // 1 and 0.
        this.billDetailListView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any id other than 26 returns false, so the caller knows this binding did not take the
        // value.
        if (26 == variableId) {
            setViewModel((LedgerMonthBillDetailListActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LedgerMonthBillDetailListActivityViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // ORing keeps earlier pending bits, so the full rebind requested by the constructor is
            // not lost.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((ObservableArrayList<AccountCategoryDetail>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(ObservableArrayList<AccountCategoryDetail> ViewModelItems, int fieldId) {
        // Only fieldId 0 counts; returning true lets the base schedule a rebind, while false
        // leaves the change ignored.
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
            // Snapshot and clear under the lock, so bits set during this pass start a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableArrayList<AccountCategoryDetail> viewModelItems = null;
        LedgerMonthBillDetailListActivityViewModel viewModel = this.viewModel;

        // Any of the three bits re-reads the items; a null view model leaves the list null.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                }
            // Re-points slot 0's listener at the current list, or clears it when the list is null.
            updateRegistration(0, viewModelItems);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Rebinds the list with the items read above, which may be null.
            MonthBillBindings.bindBillDetailList(this.billDetailListView, viewModelItems);
        }
    }
}
