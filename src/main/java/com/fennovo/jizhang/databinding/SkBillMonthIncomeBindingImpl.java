/*
 * Maps the month income layout's views into the parent's fields by raw resource id and binds no
 * data. mapBindings fills six slots, and the constructor casts them and tags the root.
 * invalidateAll then schedules a pass that only clears the flags. setVariable accepts every id
 * without storing it, and no field is observed.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class SkBillMonthIncomeBindingImpl extends SkBillMonthIncomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each raw resource id takes a slot from 1 to 5; the slot numbers must agree with the
        // casts in the private constructor.
        sViewsWithIds.put(2131297792, 1);
        sViewsWithIds.put(2131297791, 2);
        sViewsWithIds.put(2131299888, 3);
        sViewsWithIds.put(2131297736, 4);
        sViewsWithIds.put(2131296972, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public SkBillMonthIncomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 6 covers the root plus the five ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludedLayouts, sViewsWithIds));
    }
    private SkBillMonthIncomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 holds the bar chart and slot 1 the total layout; the parent parameter order is
        // not the slot order.
        super(bindingComponent, root, 0
            , (com.fennovo.jizhang.widget.chart.MyBarChart) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (com.fennovo.jizhang.widget.TextViewDinFont) bindings[3]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L, the class's only flag, marks the single pending pass.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as accepted, though no value is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets the flags under the lock; no view is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
