/*
 * Binds the main activity layout, which has no variables or expressions, so it only locates views
 * by id for the base class. The binding lifecycle still runs, with one dirty bit that
 * executeBindings clears and no views to update.
 */
package com.fennovo.starclass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;


public class SkCourseMainActivityBindingImpl extends SkCourseMainActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Every view is found by id at slots 1 to 6 of the seven-entry array. Slot 0 is the tagged
        // root LinearLayout.
        sViewsWithIds.put(com.fennovo.starclass.R.id.rootFl, 1);
        sViewsWithIds.put(com.fennovo.starclass.R.id.fragment_container, 2);
        sViewsWithIds.put(com.fennovo.starclass.R.id.navigationBottomLayout, 3);
        sViewsWithIds.put(com.fennovo.starclass.R.id.homeTab, 4);
        sViewsWithIds.put(com.fennovo.starclass.R.id.boughtTab, 5);
        sViewsWithIds.put(com.fennovo.starclass.R.id.mineTab, 6);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SkCourseMainActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SkCourseMainActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, because nothing in this layout is observed.
        super(bindingComponent, root, 0
            , (com.fennovo.course.widgets.NavigationTab) bindings[5]
            , (com.fennovo.course.widgets.FitSystemWindowFrameLayout) bindings[2]
            , (com.fennovo.course.widgets.NavigationTab) bindings[4]
            , (com.fennovo.course.widgets.NavigationTab) bindings[6]
            , (com.fennovo.course.widgets.NavigationLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used. It keeps hasPendingBindings true until executeBindings
                // runs.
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
        // Returns true for every id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so this always reports false.
        return false;
    }
    @Override
    protected void executeBindings() {
        // Clearing the bits is the whole binding step, and it ends the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
