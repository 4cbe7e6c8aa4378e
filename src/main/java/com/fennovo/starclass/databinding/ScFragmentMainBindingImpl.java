/*
 * Concrete binding for the main layout, which has views to hold but no expressions to evaluate.
 * Five views are found by id through sViewsWithIds, and no fields are observed. setViewModel
 * stores nothing and executeBindings only clears the dirty flag, so a rebind changes nothing on
 * screen.
 */
package com.fennovo.starclass.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennovo.starclass.BindingVariables;
import com.fennovo.starclass.R;

public class ScFragmentMainBindingImpl extends ScFragmentMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each id maps to the array slot that mapBindings fills and the constructor casts. Slot 0
        // is the root LinearLayout, hence the six slots requested in mapBindings.
        sViewsWithIds.put(R.id.fragment_container_layout, 1);
        sViewsWithIds.put(R.id.fragment_container, 2);
        sViewsWithIds.put(R.id.mainNavigationLayout, 3);
        sViewsWithIds.put(R.id.scHome, 4);
        sViewsWithIds.put(R.id.scMine, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    // 0x2: full rebind
    private long mDirtyFlags = -1L;

    public ScFragmentMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ScFragmentMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field slots, because nothing in this layout is observed; for the same reason
        // onFieldChange returns false.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[2]
                , (android.widget.FrameLayout) bindings[1]
                , (com.fennovo.course.widgets.NavigationLayout) bindings[3]
                , (com.fennovo.course.widgets.NavigationTab) bindings[4]
                , (com.fennovo.course.widgets.NavigationTab) bindings[5]

        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        // Sets bit 0x2, so hasPendingBindings reports true until the first executeBindings clears
        // it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingVariables.viewModel == variableId) {
            setViewModel((com.fennovo.starclass.module.main.SharkStarClassMainViewModel) variable);
        } else {
            // Any unknown id returns false.
            variableSet = false;
        }
        return variableSet;
    }

    // The layout does not use the view model, so nothing is stored or rebound.
    @Override
    public void setViewModel(@Nullable com.fennovo.starclass.module.main.SharkStarClassMainViewModel ViewModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting the flag is the only work done; after it, hasPendingBindings returns false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
