/*
 * Concrete binding for the top-expenses card. mapBindings collects four slots from the root: three
 * become the superclass fields, and slot 0 becomes the private root LinearLayout. Nothing is bound
 * to data, so the lifecycle reduces to a dirty flag that invalidateAll sets to 1 and
 * executeBindings resets to 0.
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fennovo.jizhang.module.bill.year.TextViewYearBillFont;

public class SkYearBillShareExpensesTopLayoutBindingImpl extends SkYearBillShareExpensesTopLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 takes the title view, slot 2 the RecyclerView and slot 3 the photo view, matching
        // the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131300242, 1);
        sViewsWithIds.put(2131299366, 2);
        sViewsWithIds.put(2131297922, 3);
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

    public SkYearBillShareExpensesTopLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SkYearBillShareExpensesTopLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            super(bindingComponent, root, 0
                , (SimpleDraweeView) bindings[3]
                , (RecyclerView) bindings[2]
                , (TextViewYearBillFont) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root tag used for the lookup before setRootTag links the root to this
        // binding.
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
            // Only a zero flag means up to date. Both the initial all-ones value and the 1 set by
            // invalidateAll report pending work.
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
