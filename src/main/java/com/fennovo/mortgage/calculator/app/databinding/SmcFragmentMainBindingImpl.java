/*
 * Concrete binding for the main fragment layout: it finds the tab layout and the fragment
 * container by id and passes them to the base class. It binds no expressions, so setting the
 * callback or running executeBindings changes no view. Its one dirty bit only makes
 * hasPendingBindings report a pending pass until executeBindings clears it.
 */
package com.fennovo.mortgage.calculator.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennovo.mortgage.calculator.app.BR;
import com.fennovo.mortgage.calculator.app.R;

public class SmcFragmentMainBindingImpl extends SmcFragmentMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // mapBindings fills three slots: slot 0 is the root LinearLayout, and slots 1 and 2 are
        // found through these ids.
        sViewsWithIds.put(R.id.sharkMortgageTabLayout, 1);
        sViewsWithIds.put(R.id.fragment_container, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SmcFragmentMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SmcFragmentMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (com.fennovo.mortgage.calculator.app.widget.SharkMortgageTabLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit ever set here, and it keeps hasPendingBindings true until
                // the next executeBindings.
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
        if (BR.callback == variableId) {
            // The cast means a value that is not a MainPage throws ClassCastException here instead
            // of returning false.
            setCallback((com.fennovo.mortgage.calculator.app.module.main.MainPage) variable);
        }
        else {
            // Any id other than callback returns false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setCallback(@Nullable com.fennovo.mortgage.calculator.app.module.main.MainPage Callback) {
        // The layout binds nothing from this variable.
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the field count is 0), so there is never a change
        // to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags is the only effect of a binding pass in this layout.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
