/*
 * Binds a layout whose root is a LinearLayout holding a single TextView with id tv_title, and
 * carries no variables and no observable fields. The constructor sorts the inflated views into a
 * two-slot array and passes the TextView to the base class. It then marks the binding dirty so the
 * framework schedules a pass, and that pass has nothing to copy into the views.
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennovo.invoice.helper.R;

public class SkAssetsManagerItemTitleBindingImpl extends SkAssetsManagerItemTitleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 of the bindings array receives the view with id tv_title, and slot 0 holds the
        // root layout.
        sViewsWithIds.put(R.id.tv_title, 1);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public SkAssetsManagerItemTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 sizes the array that mapBindings fills: index 0 for the root layout and index 1
        // for tv_title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SkAssetsManagerItemTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this binding uses, and any nonzero value makes
                // hasPendingBindings report true.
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
        // Reports every variable id as handled while storing nothing, because the layout declares
        // no variables to receive.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a bind pass only resets the pending flags.
            mDirtyFlags = 0;
        }
    }
    // pending-rebind flags; -1 until the first invalidateAll()
    private long mDirtyFlags = 0xffffffffffffffffL;
}
