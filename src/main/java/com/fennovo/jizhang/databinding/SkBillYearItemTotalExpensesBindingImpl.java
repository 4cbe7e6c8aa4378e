/*
 * Binds a YearBillCard.ExpensesData to the total-expenses row of the yearly bill. setTotalExpenses
 * stores the object and sets a dirty bit, and requestRebind leads to executeBindings. That pass
 * reads the comparison text, expenses text, yearly total label and hasExpenses, then writes them
 * into three text views and the arrow's visibility. mDirtyFlags is the shared state, and every
 * write to it happens under the instance lock. The constructor must end with invalidateAll so the
 * first pass writes every view even when no data has been set.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.R;

public class SkBillYearItemTotalExpensesBindingImpl extends SkBillYearItemTotalExpensesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Five views found by resource id go to binding slots 5 to 9; slots 0 to 4 are not in this
        // map.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131297884, 5);
        sViewsWithIds.put(2131298781, 6);
        sViewsWithIds.put(2131298632, 7);
        sViewsWithIds.put(R.id.iv_arrow, 8);
        sViewsWithIds.put(2131300245, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.fennovo.jizhang.module.bill.year.view.YearBillFontTextView mboundView1;

    public SkBillYearItemTotalExpensesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, index 0 to 9, enough for the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SkBillYearItemTotalExpensesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange has nothing to react to.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.view.View) bindings[6]
            , (com.fennovo.jizhang.module.bill.year.view.YearBillTextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (com.fennovo.jizhang.module.bill.year.view.YearBillFontTextView) bindings[1]
            );
        this.arrowView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 3 becomes mboundView1, which receives the comparison text; slot 1 is the view
        // handed to the parent constructor as its last argument.
        this.mboundView1 = (com.fennovo.jizhang.module.bill.year.view.YearBillFontTextView) bindings[3];
        this.mboundView1.setTag(null);
        this.titleText.setTag(null);
        this.amountText.setTag(null);
        setRootTag(root);
        // Sets the full-invalidate bit 0x2 and schedules the first bind, so the views are written
        // once even if setTotalExpenses is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops a pending 0x1 bit, which loses nothing: 0x2 alone passes
                // the 0x3 test in executeBindings, and that pass re-reads mTotalExpenses anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from a setter or invalidateAll call until the next executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 15 is accepted. The value is cast to ExpensesData, so a value of
        // another type throws ClassCastException; any other id returns false and changes nothing.
        if (15 == variableId) {
            setTotalExpenses((com.fennovo.jizhang.module.bill.year.YearBillCard.ExpensesData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTotalExpenses(@Nullable com.fennovo.jizhang.module.bill.year.YearBillCard.ExpensesData TotalExpenses) {
        // Written before the locked flag update, so a binding pass that later takes the same lock
        // and sees the bit also sees this object.
        this.mTotalExpenses = TotalExpenses;
        synchronized(this) {
            // OR keeps a pending full invalidate: 0x2 becomes 0x3 rather than 0x1.
            mDirtyFlags |= 0x1L;
        }
        // Property-change listeners for id 15 are told before the rebind is scheduled.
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
            // Snapshot and clear under the lock. A setter that runs after this sets a fresh bit,
            // so hasPendingBindings turns true again and the change is bound on a later pass
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String totalExpensesComparisonText = null;
        java.lang.String totalExpensesExpensesText = null;
        com.fennovo.jizhang.module.bill.year.YearBillCard.ExpensesData totalExpenses = mTotalExpenses;
        int arrowViewVisibility = 0;
        java.lang.String totalExpensesYearlyTotalLabel = null;
        boolean totalExpensesHasExpenses = false;

        // 0x3 covers both the data bit and the full-invalidate bit. Example: after construction
        // the flags are 0x2, and setTotalExpenses makes them 0x3; either value passes, so the
        // views are written from the current object.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null object every string stays null and hasExpenses stays false, so the
                // texts receive null and the arrow becomes GONE.
                if (totalExpenses != null) {
                    // read totalExpenses.comparisonText
                    totalExpensesComparisonText = totalExpenses.getComparisonText();
                    // read totalExpenses.expensesText
                    totalExpensesExpensesText = totalExpenses.getExpensesText();
                    // read totalExpenses.hasExpenses
                    totalExpensesHasExpenses = totalExpenses.hasExpenses();
                    // read totalExpenses.yearlyTotalLabel
                    totalExpensesYearlyTotalLabel = totalExpenses.getYearlyTotalLabel();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(totalExpensesHasExpenses) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read totalExpenses.hasExpenses ? View.VISIBLE : View.GONE
                arrowViewVisibility = ((totalExpensesHasExpenses) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The arrow shows only when hasExpenses() returns true.
            this.arrowView.setVisibility(arrowViewVisibility);
            // mboundView1 gets the comparison text, titleText the expenses text and amountText the
            // yearly total label.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, totalExpensesComparisonText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, totalExpensesExpensesText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, totalExpensesYearlyTotalLabel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): totalExpenses
        flag 1 (0x2L): null
        flag 2 (0x4L): totalExpenses.hasExpenses is false
        flag 3 (0x8L): totalExpenses.hasExpenses is true
    flag mapping end*/
}
