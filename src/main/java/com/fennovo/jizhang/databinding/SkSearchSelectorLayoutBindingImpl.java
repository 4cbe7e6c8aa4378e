/*
 * Binds a selector layout that has no bound variables: it only locates seventeen child views plus
 * the root and passes the children to the base constructor. Because no expressions exist,
 * setVariable reports success for any id without storing anything, no fields are observed, and
 * executeBindings just clears the dirty word. The constructor's invalidateAll still schedules that
 * empty pass, and hasPendingBindings turns false once the pass has run.
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.R;

public class SkSearchSelectorLayoutBindingImpl extends SkSearchSelectorLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives mapBindings the view id to look for in each of slots 1 to 17, while the root takes
     * slot 0; R.id.ll_content maps to slot 2, which is the first view passed to the base
     * constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131300384, 1);
        sViewsWithIds.put(R.id.ll_content, 2);
        sViewsWithIds.put(2131300300, 3);
        sViewsWithIds.put(2131300298, 4);
        sViewsWithIds.put(2131300299, 5);
        sViewsWithIds.put(2131300301, 6);
        sViewsWithIds.put(2131300297, 7);
        sViewsWithIds.put(2131300012, 8);
        sViewsWithIds.put(2131300011, 9);
        sViewsWithIds.put(2131300010, 10);
        sViewsWithIds.put(2131300040, 11);
        sViewsWithIds.put(2131300041, 12);
        sViewsWithIds.put(2131298700, 13);
        sViewsWithIds.put(2131300043, 14);
        sViewsWithIds.put(2131300042, 15);
        sViewsWithIds.put(2131300215, 16);
        sViewsWithIds.put(2131300061, 17);
    }
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * All bits are set at first; invalidateAll narrows the word to 0x1 and executeBindings zeroes
     * it.
     */
    private long mDirtyFlags = -1L;
    public SkSearchSelectorLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds an array of 18: slot 0 holds the root FrameLayout and slots 1 to 17 hold the
        // views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private SkSearchSelectorLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor's parameter list, not slot numbers, so
        // any change to slots here must keep each cast matching its parameter's type and position.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[13]
                , (TextView) bindings[10]
                , (TextView) bindings[9]
                , (TextView) bindings[8]
                , (TextView) bindings[11]
                , (TextView) bindings[12]
                , (TextView) bindings[15]
                , (TextView) bindings[14]
                , (TextView) bindings[17]
                , (TextView) bindings[16]
                , (TextView) bindings[7]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[6]
                , (View) bindings[1]
                );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the root's binding marker before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Raising 0x1 makes hasPendingBindings true until the empty executeBindings pass runs.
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
        // The layout declares no variables; this returns true for every id and ignores the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind, so the pass only clears the flags under the lock.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
