/*
 * Binds an authorization-settings layout whose views carry no binding expressions. Four layouts
 * found by id and the root layout are handed to the base class. No observable field is registered,
 * and executeBindings only clears the dirty flags, so a rebind changes nothing in the views.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SkFragmentAuthorizeSettingBindingImpl extends SkFragmentAuthorizeSettingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The four ids map to slots 1-4, which become the four LinearLayout arguments; slot 0 is
        // the tagged root layout.
        sViewsWithIds.put(2131296930, 1);
        sViewsWithIds.put(2131296931, 2);
        sViewsWithIds.put(2131296932, 3);
        sViewsWithIds.put(2131296933, 4);
    }

    public SkFragmentAuthorizeSettingBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SkFragmentAuthorizeSettingBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // 0 local observable slots, which is why onFieldChange has nothing to dispatch and returns
        // false.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[0]
        );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // No code reads individual bits, so any nonzero value only makes
                // hasPendingBindings report true until the next executeBindings.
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
        // Id 26 still reports true, so a caller sees the variable as accepted.
        if (26 == variableId) {
            setViewModel((com.fennovo.jizhang.module.safe.SafeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // the layout binds nothing from the view model, so it is not kept
    public void setViewModel(@Nullable com.fennovo.jizhang.module.safe.SafeViewModel ViewModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; afterwards hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
