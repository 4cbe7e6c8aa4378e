/*
 * Concrete binding for the day-total row. It finds the inflated views and keeps a bitmask of
 * pending changes, and on executeBindings it copies texts and visibilities from the DaySummary
 * item into the row. setItem, or setVariable with id 15, sets bit 0x1, and invalidateAll sets bit
 * 0x2. executeBindings takes and clears the mask under the object's lock, then reads the item only
 * if one of those two bits is set. With a null item every text is bound to null and each view gets
 * the visibility of its false branch.
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.R;

public class SkAppletAssetsDetailDayTotalItemBindingImpl extends SkAppletAssetsDetailDayTotalItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views listed here get array slots 6 to 8 by their id; slots 0 to 5 are the views whose
        // tags the constructor clears afterwards. Two of the ids are written as plain integers.
        sViewsWithIds.put(R.id.tv_date, 6);
        sViewsWithIds.put(2131298666, 7);
        sViewsWithIds.put(2131298670, 8);
    }
    // views
    @NonNull
    private final android.view.View mboundView1;

    public SkAppletAssetsDetailDayTotalItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an array of 9 slots, which the private constructor
        // unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SkAppletAssetsDetailDayTotalItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 (the tv_date view) becomes dayTotalTitle, slots 7 and 8 feed the unstored
        // leftLayout and rightLayout, and slots 0, 3, 2, 5 and 4 become frameRoot, dayTotalAmount,
        // dayTotalLabel, dayTotalIncome and dayTotalExpense.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (com.fennovo.jizhang.widget.TextViewCustomFont) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.fennovo.jizhang.widget.TextViewCustomFont) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView1 = (android.view.View) bindings[1];
        // Clears the tag on each view that carries a binding expression, once its reference has
        // been captured.
        this.mboundView1.setTag(null);
        this.frameRoot.setTag(null);
        this.dayTotalAmount.setTag(null);
        this.dayTotalLabel.setTag(null);
        this.dayTotalIncome.setTag(null);
        this.dayTotalExpense.setTag(null);
        // setRootTag attaches this binding to the root view, so the binding can later be looked up
        // from that view.
        setRootTag(root);
        // Schedules a first full binding pass, so the row is filled even if setItem is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the initial all-ones value with 0x2, a
                // value that passes the 0x3 test in executeBindings.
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
        // 15 is the variable id this binding treats as item; the value is cast, so any object that
        // is not a DaySummary throws ClassCastException.
        if (15 == variableId) {
            setItem((com.fennovo.jizhang.assets.detail.DetailEntry.DaySummary) variable);
        }
        else {
            // Any other id is left unhandled and reported back as false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.fennovo.jizhang.assets.detail.DetailEntry.DaySummary Item) {
        this.item = Item;
        synchronized(this) {
            // OR keeps any pending invalidation bit, so a full rebind that is already scheduled is
            // not lost.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 15 before requestRebind schedules executeBindings.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count is 0, so field changes
        // never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the mask under the lock means that a setItem during binding sets
            // fresh bits and causes another pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fennovo.jizhang.assets.detail.DetailEntry.DaySummary item = this.item;
        java.lang.String itemGetExpenseText = null;
        java.lang.String itemGetExpenseLabel = null;
        java.lang.String itemGetIncomeLabel = null;
        java.lang.String itemGetIncomeText = null;
        int itemHasExpenseViewVISIBLEViewGONE = 0;
        int itemHasExpenseViewVISIBLEViewINVISIBLE = 0;
        int itemHasIncomeViewVISIBLEViewINVISIBLE = 0;
        int itemHasIncomeViewVISIBLEViewINVISIBLE1 = 0;
        boolean itemHasExpense = false;
        boolean itemHasIncome = false;

        // 0x3 covers bit 0x1 (item set) and bit 0x2 (full invalidation); with neither bit set, no
        // view is touched.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.expenseLabel
                    itemGetExpenseLabel = item.getExpenseLabel();
                    // read item.hasIncome
                    itemHasIncome = item.hasIncome();
                    // read item.incomeText
                    itemGetIncomeText = item.getIncomeText();
                    // read item.incomeLabel
                    itemGetIncomeLabel = item.getIncomeLabel();
                    // read item.expenseText
                    itemGetExpenseText = item.getExpenseText();
                    // read item.hasExpense
                    itemHasExpense = item.hasExpense();
                }
            // Bits 0x4 to 0x80 record which branch each visibility choice took; they are set only
            // on the local copy and nothing below reads them.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemHasIncome) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                // One hasExpense value drives two choices, VISIBLE or INVISIBLE for the amount and
                // label and VISIBLE or GONE for mboundView1, so both branch bits are set together.
                if(itemHasExpense) {
                        dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x40L;
                }
            }
                // read itemHasIncome ? View.VISIBLE : View.INVISIBLE
                itemHasIncomeViewVISIBLEViewINVISIBLE = ((itemHasIncome) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read itemHasExpense ? View.VISIBLE : View.INVISIBLE
                itemHasExpenseViewVISIBLEViewINVISIBLE = ((itemHasExpense) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read itemHasIncome ? View.VISIBLE : View.INVISIBLE
                itemHasIncomeViewVISIBLEViewINVISIBLE1 = ((itemHasIncome) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read itemHasExpense ? View.VISIBLE : View.GONE
                itemHasExpenseViewVISIBLEViewGONE = ((itemHasExpense) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: hasExpense true and hasIncome false makes mboundView1, dayTotalAmount and
        // dayTotalLabel VISIBLE with the expense text and label, while dayTotalIncome and
        // dayTotalExpense become INVISIBLE and still keep their space.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setVisibility(itemHasExpenseViewVISIBLEViewGONE);
            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current one, so rebinding the same item does not reset the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dayTotalAmount, itemGetExpenseText);
            this.dayTotalAmount.setVisibility(itemHasExpenseViewVISIBLEViewINVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dayTotalLabel, itemGetExpenseLabel);
            this.dayTotalLabel.setVisibility(itemHasExpenseViewVISIBLEViewINVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dayTotalIncome, itemGetIncomeText);
            this.dayTotalIncome.setVisibility(itemHasIncomeViewVISIBLEViewINVISIBLE);
            // dayTotalExpense receives the income label and is shown or hidden by hasIncome, the
            // same as dayTotalIncome.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dayTotalExpense, itemGetIncomeLabel);
            this.dayTotalExpense.setVisibility(itemHasIncomeViewVISIBLEViewINVISIBLE1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): item.hasIncome ? View.VISIBLE : View.INVISIBLE, false branch
        flag 3 (0x8L): item.hasIncome ? View.VISIBLE : View.INVISIBLE, true branch
        flag 4 (0x10L): item.hasExpense ? View.VISIBLE : View.INVISIBLE, false branch
        flag 5 (0x20L): item.hasExpense ? View.VISIBLE : View.INVISIBLE, true branch
        flag 6 (0x40L): item.hasExpense ? View.VISIBLE : View.GONE, false branch
        flag 7 (0x80L): item.hasExpense ? View.VISIBLE : View.GONE, true branch
    flag mapping end*/
}
