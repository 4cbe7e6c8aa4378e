/*
 * Concrete binding for the expenses-trend card. mapBindings fills six slots: five from the ids in
 * sViewsWithIds, and slot 0 for the root. The private constructor casts them into the chart, text
 * and photo fields. Ids come from numeric constants and from two R classes. No variables are
 * bound, so only the dirty flag changes after construction.
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fennovo.jizhang.R;
import com.fennovo.jizhang.module.bill.year.view.YearBillFontTextView;
import com.fennovo.jizhang.widget.chart.SkYearBillCurveChart;

public class SkYearBillShareExpensesTrendLayoutBindingImpl extends SkYearBillShareExpensesTrendLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The R.id.lineChart entry lands in slot 2, which the constructor casts to
        // SkYearBillCurveChart. That view in the layout must be of this type, or construction
        // throws ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131300242, 1);
        sViewsWithIds.put(R.id.lineChart, 2);
        sViewsWithIds.put(2131300016, 3);
        sViewsWithIds.put(2131297922, 4);
        sViewsWithIds.put(com.fennovo.jizhang.R.id.tvChartDesc, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    @Override
    protected void executeBindings() {
        // There is nothing to push into views, so a rebind only marks the binding clean.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SkYearBillShareExpensesTrendLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SkYearBillShareExpensesTrendLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // Slot 3 goes to amountView and slot 1 to trendView. Both are YearBillFontTextView, so
            // a wrong index would still compile.
            super(bindingComponent, root, 0
                , (SimpleDraweeView) bindings[4]
                , (SkYearBillCurveChart) bindings[2]
                , (YearBillFontTextView) bindings[3]
                , (YearBillFontTextView) bindings[1]
                , (android.widget.TextView) bindings[5]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
