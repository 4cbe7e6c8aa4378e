/*
 * Binds the month achievement layout. A static id table drives mapBindings, which fills a
 * four-slot array, and the constructor casts those slots into the parent's fields. It then tags
 * the root and schedules a first pass. The binding observes no fields, and executeBindings only
 * clears the dirty flags, so no pass ever writes to a view. mDirtyFlags is the only shared state,
 * read and written under the instance lock.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennovo.invoice.helper.R;

public class SkBillMonthAchievementBindingImpl extends SkBillMonthAchievementBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is reserved for the root, so
        // the ids take slots 1 to 3.
        sViewsWithIds.put(R.id.contentLayout, 1);
        sViewsWithIds.put(R.id.achievementView, 2);
        sViewsWithIds.put(R.id.qrCodeView, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public SkBillMonthAchievementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 4 covers the root in slot 0 plus the three ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludedLayouts, sViewsWithIds));
    }
    private SkBillMonthAchievementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is registered, which is why onFieldChange
        // has nothing to dispatch.
        super(bindingComponent, root, 0
            , (com.fennovo.jizhang.module.bill.subview.BillAchievementView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (com.fennovo.jizhang.module.bill.subview.BillQrCodeView) bindings[3]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that mapBindings read from the root, leaving the tag free once the views
        // are mapped.
        this.rootLayout.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the single flag in this class's mapping and stands for a full rebind;
                // any nonzero value makes hasPendingBindings report true.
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
        // Only variable id 15 is accepted and passed to the setter; any other id returns false so
        // the caller knows it was not handled.
        if (15 == variableId) {
            setAchievementCallback((com.fennovo.jizhang.module.bill.month2.MonthBillItem.MonthSummaryText) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAchievementCallback(@Nullable com.fennovo.jizhang.module.bill.month2.MonthBillItem.MonthSummaryText AchievementCallback) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the lock is the whole pass; afterwards hasPendingBindings
            // returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
