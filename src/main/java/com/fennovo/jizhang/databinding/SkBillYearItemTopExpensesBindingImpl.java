/*
 * Binds one YearBillCard.ExpensesTopData to the top-expenses card. mapBindings collects 8 views,
 * setTopExpenses stores the data and raises bit 0, and executeBindings writes the yearly label,
 * the top label and the expenses list into three views. The setter and the binding pass share
 * mDirtyFlags under a lock on this binding. Slots 4 to 7 are found by id only.
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennovo.jizhang.R;

public class SkBillYearItemTopExpensesBindingImpl extends SkBillYearItemTopExpensesBinding  {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // ids of views without expressions, mapped to their index in the bindings array
        viewsWithIds = new SparseIntArray();
        // These ids fill slots 4 to 7; slots 0 to 3 are the root and the three views written by
        // executeBindings.
        viewsWithIds.put(2131297890, 4);
        viewsWithIds.put(2131298632, 5);
        viewsWithIds.put(R.id.iv_arrow, 6);
        viewsWithIds.put(2131300245, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.fennovo.jizhang.module.bill.year.TextViewYearBillFont mboundView1;

    public SkBillYearItemTopExpensesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills an 8-entry array, indexes 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }
    private SkBillYearItemTopExpensesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // In the base class, slot 6 becomes titleIconView, 4 iconView, 5 titleLayout, 3 listView,
        // 2 totalText and 7 titleText. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.fennovo.jizhang.module.bill.year.TextViewYearBillFont) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the lookup tags of the bound views once they are held in fields.
        this.listView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // mboundView1 takes slot 1 and totalText holds slot 2.
        this.mboundView1 = (com.fennovo.jizhang.module.bill.year.TextViewYearBillFont) bindings[1];
        this.mboundView1.setTag(null);
        this.totalText.setTag(null);
        setRootTag(root);
        // Called last so all fields are set before the first bind. It replaces the all-ones
        // starting flags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 forces a full rebind, since executeBindings tests bits 0 and 1 together.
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
        // Only id 15 is accepted; other ids return false and leave the data unchanged.
        if (15 == variableId) {
            setTopExpenses((com.fennovo.jizhang.module.bill.year.YearBillCard.ExpensesTopData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTopExpenses(@Nullable com.fennovo.jizhang.module.bill.year.YearBillCard.ExpensesTopData TopExpenses) {
        // Writes the field before raising bit 0 under the lock, then notifies property 15 and
        // schedules a pass. Null is accepted.
        this.mTopExpenses = TopExpenses;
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
            // Snapshot and clear under one lock, so a setter call during the pass triggers another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String totalTextTopExpensesTopLabel = null;
        com.fennovo.jizhang.module.bill.year.YearBillCard.ExpensesTopData topExpenses = mTopExpenses;
        java.lang.String mboundView1TopExpensesYearlyLabel = null;
        java.util.ArrayList<com.fennovo.jizhang.module.bill.year.model.YearBillItem> topExpensesExpensesTopList = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null topExpenses leaves both labels and the list null, and all three views are
                // still written.
                if (topExpenses != null) {
                    // read topExpenses.yearlyLabel
                    mboundView1TopExpensesYearlyLabel = topExpenses.getYearlyLabel();
                    // read topExpenses.topLabel
                    totalTextTopExpensesTopLabel = topExpenses.getTopLabel();
                    // read topExpenses.expensesTopList
                    topExpensesExpensesTopList = topExpenses.getExpensesTopList();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The list, possibly null, goes through YearBillBindingAdapters.setExpensesTopItems.
            // yearlyLabel goes to mboundView1 and topLabel to totalText.
            com.fennovo.jizhang.module.bill.year.YearBillBindingAdapters.setExpensesTopItems(this.listView, topExpensesExpensesTopList);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mboundView1TopExpensesYearlyLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalText, totalTextTopExpensesTopLabel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topExpenses
        flag 1 (0x2L): null
    flag mapping end*/
}
