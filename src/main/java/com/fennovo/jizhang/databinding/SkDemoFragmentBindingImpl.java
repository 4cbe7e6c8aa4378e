/*
 * Fills SkDemoFragmentBinding from the inflated layout. mapBindings gathers sixteen views into
 * slots 0 to 15 using sViewsWithIds. The constructor passes fifteen of them to the parent in its
 * parameter order and keeps slot 0 as the private RelativeLayout root. There are no variables or
 * observables, so the rebind cycle only sets and clears the single dirty flag 0x1.
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennovo.invoice.helper.R;

public class SkDemoFragmentBindingImpl extends SkDemoFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297387, 1);
        // Some keys come from the R class of com.fennovo.invoice.helper rather than from literal
        // numbers. These keys must resolve to the ids used in the inflated layout; otherwise
        // mapBindings leaves the slot null.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(2131297933, 3);
        sViewsWithIds.put(2131299863, 4);
        sViewsWithIds.put(2131297317, 5);
        sViewsWithIds.put(2131299862, 6);
        sViewsWithIds.put(2131297435, 7);
        sViewsWithIds.put(R.id.bottomLayout, 8);
        sViewsWithIds.put(2131297362, 9);
        sViewsWithIds.put(2131297365, 10);
        sViewsWithIds.put(R.id.chartTab, 11);
        sViewsWithIds.put(2131297159, 12);
        sViewsWithIds.put(2131297367, 13);
        sViewsWithIds.put(R.id.mineTab, 14);
        sViewsWithIds.put(2131296803, 15);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public SkDemoFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 16 is one more than the highest slot, 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private SkDemoFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the parent's parameter order, not slot order. For example,
        // balanceLayout takes slot 15, and slot 2, keyed by R.id.toolbar, is cast to FrameLayout
        // and passed as contentLayout.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (com.fennovo.jizhang.module.subviews.DateSelectorAndExpensesIncomeSummary) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[2]
            , (android.view.View) bindings[6]
            , (android.widget.FrameLayout) bindings[4]
            );
        // The root is kept here because the parent has no parameter for slot 0.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is assigned rather than ORed because 0x1 is the only flag.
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
        // Reports success for every id, although nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no call reaches a case.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind. Clearing the mask makes hasPendingBindings return false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
