/*
 * Wires the keyword card's views into its binding. A static table sends eight views, found by
 * resource id, to slots 1 to 8, and mapBindings fills a nine-slot array with slot 0 as the root.
 * The constructor then hands the slots to the parent in the order its fields expect. No
 * expressions are bound, so executeBindings only clears mDirtyFlags.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennovo.invoice.helper.R;

public class SkBillYearKeywordBindingImpl extends SkBillYearKeywordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Example: R.id.tv_title goes to slot 1, which the constructor passes as footerView;
        // R.id.tv_tips goes to slot 5, passed as valueView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(2131300115, 2);
        sViewsWithIds.put(2131297884, 3);
        sViewsWithIds.put(2131298781, 4);
        sViewsWithIds.put(R.id.tv_tips, 5);
        sViewsWithIds.put(2131298637, 6);
        sViewsWithIds.put(2131300218, 7);
        sViewsWithIds.put(2131300235, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SkBillYearKeywordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SkBillYearKeywordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is not field order: slot 3 is the icon, 6 the container, 2 the title, 7 the
        // label and 8 the subtitle.
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.view.View) bindings[4]
            , (com.fennovo.jizhang.module.bill.year.view.YearBillFontBoldTextView) bindings[2]
            , (com.fennovo.jizhang.module.bill.year.view.YearBillFontTextView) bindings[7]
            , (com.fennovo.jizhang.module.bill.year.view.YearBillFontTextView) bindings[8]
            , (com.fennovo.jizhang.module.bill.year.view.YearBillFontTextView) bindings[5]
            , (com.fennovo.jizhang.module.bill.year.view.YearBillFontTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 marks a pass as owed; hasPendingBindings reports true until
                // executeBindings clears it.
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
        // Stores nothing and returns true for every id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, the pass only resets the flags.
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
