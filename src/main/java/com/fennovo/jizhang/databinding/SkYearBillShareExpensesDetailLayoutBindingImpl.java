/*
 * Binds an expenses-detail share card. Twenty child views plus the root LinearLayout are mapped
 * into 22 slots. They are handed to the superclass constructor as ten YearBillTextView fields,
 * then ten TextView fields, then one TextViewYearBillFont. The ids come in pairs: even slots 2 to
 * 20 hold TextViews and odd slots 3 to 21 hold YearBillTextViews, with slot 1 for the
 * TextViewYearBillFont. No variables are bound, so the only runtime state is the dirty flag cycled
 * by invalidateAll and executeBindings.
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.module.bill.year.TextViewYearBillFont;
import com.fennovo.jizhang.module.bill.year.view.YearBillTextView;

public class SkYearBillShareExpensesDetailLayoutBindingImpl extends SkYearBillShareExpensesDetailLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Entries alternate, so each TextView in slot n sits next to a YearBillTextView in slot
        // n+1. The pair in slots 20 and 21 is listed last here but passed second in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131300492, 1);
        sViewsWithIds.put(2131300150, 2);
        sViewsWithIds.put(2131299948, 3);
        sViewsWithIds.put(2131300152, 4);
        sViewsWithIds.put(2131299950, 5);
        sViewsWithIds.put(2131300153, 6);
        sViewsWithIds.put(2131299951, 7);
        sViewsWithIds.put(2131300154, 8);
        sViewsWithIds.put(2131299952, 9);
        sViewsWithIds.put(2131300155, 10);
        sViewsWithIds.put(2131299953, 11);
        sViewsWithIds.put(2131300156, 12);
        sViewsWithIds.put(2131299954, 13);
        sViewsWithIds.put(2131300157, 14);
        sViewsWithIds.put(2131299955, 15);
        sViewsWithIds.put(2131300158, 16);
        sViewsWithIds.put(2131299956, 17);
        sViewsWithIds.put(2131300159, 18);
        sViewsWithIds.put(2131299957, 19);
        sViewsWithIds.put(2131300151, 20);
        sViewsWithIds.put(2131299949, 21);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SkYearBillShareExpensesDetailLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count must cover the highest slot, 21, plus one, which gives 22.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private SkYearBillShareExpensesDetailLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // Arguments follow the superclass field order, not slot order. For example, the second
            // YearBillTextView argument is slot 21 and the second TextView argument is slot 20.
            // Adding a row therefore means editing both sViewsWithIds and this list.
            super(bindingComponent, root, 0
                , (YearBillTextView) bindings[3]
                , (YearBillTextView) bindings[21]
                , (YearBillTextView) bindings[5]
                , (YearBillTextView) bindings[7]
                , (YearBillTextView) bindings[9]
                , (YearBillTextView) bindings[11]
                , (YearBillTextView) bindings[13]
                , (YearBillTextView) bindings[15]
                , (YearBillTextView) bindings[17]
                , (YearBillTextView) bindings[19]
                , (TextView) bindings[2]
                , (TextView) bindings[20]
                , (TextView) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[8]
                , (TextView) bindings[10]
                , (TextView) bindings[12]
                , (TextView) bindings[14]
                , (TextView) bindings[16]
                , (TextView) bindings[18]
                , (TextViewYearBillFont) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty after construction, so hasPendingBindings is true until the
        // scheduled rebind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }
}
