/*
 * Concrete binding for the top row layout, which has no bound variables. It finds four views by id
 * through mapBindings and hands them to the base class. Its dirty flags exist only to fit the
 * ViewDataBinding pass cycle: invalidateAll schedules a pass, and executeBindings clears the flags
 * without touching any view.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SkSafeListItemTopBindingImpl extends SkSafeListItemTopBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each literal view id maps to a slot from 1 to 4; slot 0 is the root LinearLayout, so
        // mapBindings is asked for five entries.
        sViewsWithIds.put(2131299376, 1);
        sViewsWithIds.put(2131299378, 2);
        sViewsWithIds.put(2131299375, 3);
        sViewsWithIds.put(2131299377, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private  long mDirtyFlags = -1L;

    public SkSafeListItemTopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SkSafeListItemTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: slot 3 becomes safeTopErrorIv, slot 1 iconView,
        // slot 4 safeTopTipIv and slot 2 safeTopTitleIv.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is ever used, so after executeBindings has run, hasPendingBindings
                // stays false until the next invalidateAll.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
