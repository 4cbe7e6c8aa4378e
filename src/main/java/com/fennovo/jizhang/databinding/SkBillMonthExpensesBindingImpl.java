/*
 * Maps the month expenses layout's views into the parent's fields by numeric resource id and
 * performs no data binding. mapBindings fills five slots, and the constructor casts them and tags
 * the root. A first pass is then scheduled that only clears the flags. setVariable accepts any id
 * without storing it, and no observables are registered.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class SkBillMonthExpensesBindingImpl extends SkBillMonthExpensesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each raw resource id maps to a slot from 1 to 4; these slot numbers must match the casts
        // in the private constructor.
        sViewsWithIds.put(2131297786, 1);
        sViewsWithIds.put(2131297783, 2);
        sViewsWithIds.put(2131297002, 3);
        sViewsWithIds.put(2131296991, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public SkBillMonthExpensesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 5 covers the root in slot 0 and the four ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludedLayouts, sViewsWithIds));
    }
    private SkBillMonthExpensesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts run in reverse slot order: slot 4 is the ranking view and slot 1 the list
        // layout.
        super(bindingComponent, root, 0
            , (com.fennovo.jizhang.module.bill.subview.BillExpensesRankingView) bindings[4]
            , (com.fennovo.jizhang.module.bill.subview.BillPieChartView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag; it marks a pending pass that will merely clear it.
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
        // Reports every variable id as handled while storing nothing.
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
        // The bind pass only resets flags, so hasPendingBindings turns false afterwards.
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
