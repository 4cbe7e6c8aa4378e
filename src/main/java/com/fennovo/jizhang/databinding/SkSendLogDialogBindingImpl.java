/*
 * Binds the dialog layout behind SkSendLogDialogBinding: it finds five views by id plus the root
 * FrameLayout and passes the five to the base constructor. No expressions exist, so the dirty word
 * only records that the first pass is pending. executeBindings just clears that word, and nothing
 * is written to any view.
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennovo.invoice.helper.R;

public class SkSendLogDialogBindingImpl extends SkSendLogDialogBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 5 are resolved by id; in the constructor below, slot 5 becomes contentEdit and
     * slot 4 becomes sendView.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_content, 1);
        sViewsWithIds.put(R.id.tv_cancel, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(2131300230, 4);
        sViewsWithIds.put(2131297452, 5);
    }

    @NonNull
    private final FrameLayout mboundView0;
    /**
     * All bits stay set until invalidateAll writes 0x1, and executeBindings clears them.
     */
    private long mDirtyFlags = -1L;

    public SkSendLogDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds a 6-slot array with the root FrameLayout at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SkSendLogDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base constructor: EditText, button bar, cancel, send, then the
        // view from slot 3.
        super(bindingComponent, root, 0
                , (EditText) bindings[5]
                , (LinearLayout) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag links this binding to the root so it can be looked up from the view;
        // invalidateAll queues the empty first pass.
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
        // Reports success for every id and stores nothing, since the layout has no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass; afterwards hasPendingBindings returns false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
