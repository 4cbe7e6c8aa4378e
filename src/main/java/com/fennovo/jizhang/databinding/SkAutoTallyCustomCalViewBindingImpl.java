/*
 * Concrete binding for the calendar container. The constructor maps two slots, keeps the root
 * LinearLayout privately, hands the RecyclerView to the base class and forces a first bind.
 * Because the layout has no variables or observables, each bind pass only clears the dirty bits,
 * and setVariable and onFieldChange are stubs.
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class SkAutoTallyCustomCalViewBindingImpl extends SkAutoTallyCustomCalViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // ids of views without a binding expression, with their slot in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        // The list view sits in slot 1; slot 0 is the root, which mapBindings fills on its own.
        sViewsWithIds.put(2131299345, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public SkAutoTallyCustomCalViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: root at index 0 and the RecyclerView at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SkAutoTallyCustomCalViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // The root is kept here rather than in the base class; its tag is cleared once it has been
        // mapped.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag; with no expressions it just makes hasPendingBindings
                // report true until the next pass.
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
        // Reports every id as handled and stores nothing.
        return true;
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, binding consists only of resetting the flags so
            // hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
