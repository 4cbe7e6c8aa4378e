/*
 * Finds the export result layout's views and passes them to the parent in its parameter order.
 * Binding holds no variables or observable fields, so a bind pass only clears the dirty flags. The
 * constructor clears the root frame's tag, links the root to this binding and schedules one pass
 * through invalidateAll.
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennovo.invoice.helper.R;

public class SkFragmentExportResultBindingImpl extends SkFragmentExportResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Assigns slots 1 to 7 to views found by id; slot 0 is the tagged root frame.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.iv_icon, 2);
        sViewsWithIds.put(2131300067, 3);
        sViewsWithIds.put(2131300066, 4);
        sViewsWithIds.put(2131300207, 5);
        sViewsWithIds.put(R.id.tv_copy, 6);
        sViewsWithIds.put(2131297045, 7);
    }

    public SkFragmentExportResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots hold indexes 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SkFragmentExportResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, as nothing is observed; the order follows the parent's parameters, so
        // slot 7 goes first and becomes labelText.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.rootFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag, and setting it keeps hasPendingBindings true until the
                // next executeBindings.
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
        // No view depends on data, so binding only resets the flags to zero.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
