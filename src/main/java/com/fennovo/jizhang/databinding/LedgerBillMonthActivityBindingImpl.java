/*
 * Binds the monthly bill screen: it maps sixteen views, keeps the view model's item list observed,
 * and pushes that list into the RecyclerView through MonthBillBindings. Setting the view model, a
 * change to the observed list, or a full invalidate each sets a dirty bit and requests a rebind.
 * executeBindings later snapshots and clears the bits, reads the current items, moves the list
 * listener onto them and rebinds the RecyclerView. The dirty bits are shared state guarded by the
 * binding's own lock.
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.ledger.bill.month.LedgerMonthBillViewModel;
import com.fennovo.jizhang.module.bill.month2.MonthBillBindings;
import com.fennovo.jizhang.module.bill.month2.MonthBillItem;
import com.fennovo.jizhang.share.ShareHorizontalPanel;

public class LedgerBillMonthActivityBindingImpl extends LedgerBillMonthActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0 and 1 have no entry; the root and the RecyclerView there are found by their
        // tags. R.id.shareHorizontalPanel lands in slot 4 and becomes sharePanel, and
        // R.id.tv_title in slot 7 becomes titleText.
        sViewsWithIds.put(2131298924, 2);
        sViewsWithIds.put(2131299530, 3);
        sViewsWithIds.put(R.id.shareHorizontalPanel, 4);
        sViewsWithIds.put(2131297600, 5);
        sViewsWithIds.put(2131297512, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.appBarLayout, 8);
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.sappMenuLayout, 10);
        sViewsWithIds.put(R.id.sappMenu, 11);
        sViewsWithIds.put(R.id.sappMenuIcon, 12);
        sViewsWithIds.put(R.id.sappHome, 13);
        sViewsWithIds.put(R.id.sappHomeIcon, 14);
        sViewsWithIds.put(2131300232, 15);
    }
    @NonNull
    private final FrameLayout rootFrame;
    // bit 0: viewModel.items changed, bit 1: viewModel set, bit 2: full rebind
    private long mDirtyFlags = -1L;

    public LedgerBillMonthActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private LedgerBillMonthActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 gives the base one observable slot, index 0, used for the items list.
        super(bindingComponent, root, 1
            , (AppBarLayout) bindings[8]
            , (FrameLayout) bindings[6]
            , (FrameLayout) bindings[5]
            , (RecyclerView) bindings[1]
            , (NestedScrollView) bindings[2]
            , (FrameLayout) bindings[13]
            , (ImageView) bindings[14]
            , (FrameLayout) bindings[11]
            , (ImageView) bindings[12]
            , (LinearLayout) bindings[10]
            , (ShareHorizontalPanel) bindings[4]
            , (LinearLayout) bindings[3]
            , (Toolbar) bindings[9]
            , (TextView) bindings[15]
            , (TextView) bindings[7]
            );
        // The tags on the root FrameLayout and the RecyclerView are cleared after mapBindings used
        // them to find slots 0 and 1.
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.recyclerView.setTag(null);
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
        // Only id 26 is recognised; any other id returns false and stores nothing.
        if (26 == variableId) {
            setViewModel((LedgerMonthBillViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LedgerMonthBillViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // ORing keeps any bit already pending: a setViewModel before the first bind turns 0x4
            // into 0x6.
            mDirtyFlags |= 0x2L;
        }
        // Tells this binding's property listeners that id 26 changed; the rebind itself runs
        // later.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((ObservableArrayList<MonthBillItem>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the items bit and returns true, which makes the base request a rebind;
     * any other field id is ignored.
     */
    private boolean onChangeViewModelItems(ObservableArrayList<MonthBillItem> ViewModelItems, int fieldId) {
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
            // Taking and zeroing the flags under the lock means a change arriving during this pass
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LedgerMonthBillViewModel viewModel = this.viewModel;
        ObservableArrayList<MonthBillItem> viewModelItems = null;

        // The 0x7 mask covers all three bits, so any dirty reason re-reads the items; with a null
        // view model the list stays null.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                }
            // Moves the listener in slot 0 to the current list, detaching it from any previous
            // list; with null, nothing stays observed.
            updateRegistration(0, viewModelItems);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Receives null when there is no view model or no items.
            MonthBillBindings.bindLedgerMonthBills(this.recyclerView, viewModelItems);
        }
    }
}
