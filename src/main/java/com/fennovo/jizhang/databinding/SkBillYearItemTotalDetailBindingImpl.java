/*
 * Binds one YearBillCard.TipsData to the total detail card. mapBindings collects 13 views,
 * setTotalDetail stores the data and raises bit 0, and executeBindings reads six strings from it
 * and writes each to a text view. The setter and the binding pass share mDirtyFlags under a lock
 * on this binding. Slots 7 to 12 are found by id only and never written.
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennovo.jizhang.R;

public class SkBillYearItemTotalDetailBindingImpl extends SkBillYearItemTotalDetailBinding  {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // ids of views without expressions, mapped to their index in the bindings array
        viewsWithIds = new SparseIntArray();
        // These ids fill slots 7 to 12; slots 0 to 6 are the root and the six text views this
        // class writes.
        viewsWithIds.put(2131298656, 7);
        viewsWithIds.put(2131297884, 8);
        viewsWithIds.put(2131298781, 9);
        viewsWithIds.put(2131298632, 10);
        viewsWithIds.put(R.id.iv_arrow, 11);
        viewsWithIds.put(2131300245, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.fennovo.jizhang.module.bill.year.view.YearBillTextView mboundView1;
    @NonNull
    private final com.fennovo.jizhang.module.bill.year.view.YearBillTextView mboundView3;
    @NonNull
    private final com.fennovo.jizhang.module.bill.year.view.YearBillFontTextView mboundView4;

    public SkBillYearItemTotalDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills a 13-entry array, indexes 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
    }
    private SkBillYearItemTotalDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers do not follow field names. ratioText is slot 1, amountText slot 3 and
        // countText slot 5, while mboundView1, mboundView3 and mboundView4 come from slots 2, 4
        // and 6. Go by the indexes when editing.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (com.fennovo.jizhang.module.bill.year.view.YearBillFontTextView) bindings[3]
            , (com.fennovo.jizhang.module.bill.year.view.YearBillFontTextView) bindings[5]
            , (com.fennovo.jizhang.module.bill.year.view.YearBillFontTextView) bindings[1]
            );
        // Clears the lookup tags of all seven bound views once they are held in fields.
        this.amountText.setTag(null);
        this.countText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.fennovo.jizhang.module.bill.year.view.YearBillTextView) bindings[2];
        this.mboundView1.setTag(null);
        this.mboundView3 = (com.fennovo.jizhang.module.bill.year.view.YearBillTextView) bindings[4];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.fennovo.jizhang.module.bill.year.view.YearBillFontTextView) bindings[6];
        this.mboundView4.setTag(null);
        this.ratioText.setTag(null);
        setRootTag(root);
        // Called last so every field is set before the first bind. It replaces the all-ones
        // starting flags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 alone forces a full rebind through the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until a pass clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 15 is accepted; other ids return false.
        if (15 == variableId) {
            setTotalDetail((com.fennovo.jizhang.module.bill.year.YearBillCard.TipsData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTotalDetail(@Nullable com.fennovo.jizhang.module.bill.year.YearBillCard.TipsData TotalDetail) {
        // The field is written first, then bit 0 under the lock, then property 15 is notified and
        // a pass is scheduled. Null is accepted.
        this.mTotalDetail = TotalDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under one lock, so a setTotalDetail during the pass leads to
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String amountTextTotalDetailIncomeValue = null;
        java.lang.String mboundView1TotalDetailIncomeTip = null;
        java.lang.String mboundView3TotalDetailExpensesTip = null;
        java.lang.String totalDetailSummaryText = null;
        java.lang.String totalDetailSlogan = null;
        java.lang.String totalDetailExpensesValue = null;
        com.fennovo.jizhang.module.bill.year.YearBillCard.TipsData totalDetail = mTotalDetail;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null totalDetail leaves all six strings null, and each view is still written
                // with null.
                if (totalDetail != null) {
                    // read totalDetail.incomeValue
                    amountTextTotalDetailIncomeValue = totalDetail.getIncomeValue();
                    // read totalDetail.incomeTip
                    mboundView1TotalDetailIncomeTip = totalDetail.getIncomeTip();
                    // read totalDetail.expensesTip
                    mboundView3TotalDetailExpensesTip = totalDetail.getExpensesTip();
                    // read totalDetail.expensesValue
                    totalDetailExpensesValue = totalDetail.getExpensesValue();
                    // read totalDetail.summaryText
                    totalDetailSummaryText = totalDetail.getSummaryText();
                    // read totalDetail.slogan
                    totalDetailSlogan = totalDetail.getSlogan();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Follow the setText targets rather than the local names: expensesTip goes to
            // amountText, incomeTip to countText, expensesValue to mboundView1, incomeValue to
            // mboundView3, slogan to mboundView4 and summaryText to ratioText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, mboundView3TotalDetailExpensesTip);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, mboundView1TotalDetailIncomeTip);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, totalDetailExpensesValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, amountTextTotalDetailIncomeValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, totalDetailSlogan);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ratioText, totalDetailSummaryText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): totalDetail
        flag 1 (0x2L): null
    flag mapping end*/
}
