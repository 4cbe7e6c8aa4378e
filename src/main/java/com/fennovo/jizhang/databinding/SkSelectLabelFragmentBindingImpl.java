/*
 * Binds the layout behind SkSelectLabelFragmentBinding, which has no expressions: it finds eight
 * child views by id, passes them and the root to the base constructor, and keeps only a dirty
 * word. invalidateAll sets that word and executeBindings clears it. Nothing else is bound, so all
 * view content is left to the caller.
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

import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.widget.flowlayout.TagFlowLayout;

public class SkSelectLabelFragmentBindingImpl extends SkSelectLabelFragmentBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 8 are looked up by id; slot 0 is the root and becomes rootFrame.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rootLl, 1);
        sViewsWithIds.put(2131298573, 2);
        sViewsWithIds.put(2131298557, 3);
        sViewsWithIds.put(2131298555, 4);
        sViewsWithIds.put(R.id.cancelBtn, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.rightTitleBtn, 7);
        sViewsWithIds.put(R.id.space_view, 8);
    }

    /**
     * All bits stay set until the constructor's invalidateAll writes 0x1; executeBindings resets
     * the word to 0.
     */
    private long mDirtyFlags = -1L;

    public SkSelectLabelFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private SkSelectLabelFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the base constructor's positional parameters: slot 0, the root, is
        // passed as rootFrame and slot 4 is the view stored in titleView.
        super(bindingComponent, root, 0
                , (TextView) bindings[5]
                , (FrameLayout) bindings[0]
                , (TextView) bindings[4]
                , (LinearLayout) bindings[3]
                , (TagFlowLayout) bindings[2]
                , (TextView) bindings[7]
                , (LinearLayout) bindings[1]
                , (View) bindings[8]
                , (TextView) bindings[6]
        );
        // No separate mboundView0 field exists here; the root's tag is cleared through rootFrame
        // before setRootTag attaches this binding to it.
        this.rootFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        // Returns true for any id and ignores the value, since the layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags, which ends the pending state that invalidateAll started.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
