/*
 * Binds one YearBillItem to a row of the top-expenses list. mapBindings collects 4 views, setItem
 * stores the item and raises bit 0, and executeBindings writes the item's name to labelText and
 * its account to the view in slot 2. The setter and the binding pass share mDirtyFlags under a
 * lock on this binding.
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennovo.jizhang.R;

public class SkBillYearItemTopExpensesItemBindingImpl extends SkBillYearItemTopExpensesItemBinding  {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // ids of views without expressions, mapped to their index in the bindings array
        viewsWithIds = new SparseIntArray();
        // This is the only view found by id. It lands in slot 3 and is passed to the base class as
        // lineView.
        viewsWithIds.put(R.id.progressBar, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.fennovo.jizhang.module.bill.year.view.YearBillTextView mboundView1;

    public SkBillYearItemTopExpensesItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills a 4-entry array, indexes 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private SkBillYearItemTopExpensesItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.labelText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // mboundView1 comes from slot 2, while labelText is slot 1.
        this.mboundView1 = (com.fennovo.jizhang.module.bill.year.view.YearBillTextView) bindings[2];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Called after all fields are set. It replaces the all-ones starting flags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 alone forces a full rebind through the mask 0x3 in executeBindings.
                mDirtyFlags = 0x2L;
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
        // Only id 15 is accepted; any other id returns false.
        if (15 == variableId) {
            setItem((com.fennovo.jizhang.module.bill.year.model.YearBillItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.fennovo.jizhang.module.bill.year.model.YearBillItem Item) {
        // The field is written first, then bit 0 under the lock, then the notify and the schedule,
        // so the pass reads the new item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under one lock, so a setItem during the pass is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String itemAccount = null;
        java.lang.String itemName = null;
        com.fennovo.jizhang.module.bill.year.model.YearBillItem item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {

                // For a null item both texts are written as null.
                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                    // read item.account
                    itemAccount = item.getAccount();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The account goes to mboundView1 and the name to labelText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemAccount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, itemName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
