/*
 * Empty-comment row binding that finds its root LinearLayout and one view by id, then stores the
 * item given to it without binding it to any view. Construction sets dirty bit 0x2, and the
 * pending pass clears it.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennovo.jizhang.module.sns.common.ItemDetailComment;

public class SkSnsPostDetailListItemCommentEmptyBindingImpl extends SkSnsPostDetailListItemCommentEmptyBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The single view found by id goes to slot 1, the view passed to the base constructor;
        // slot 0 is the root.
        sViewsWithIds.put(2131299246, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * No local fields are registered, so no change can reach this.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
        }

    // nothing in this layout is bound to the item; only the dirty flags are cleared
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public SkSnsPostDetailListItemCommentEmptyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills two slots: the root at 0 and the view found by id at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SkSnsPostDetailListItemCommentEmptyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // 0x2 is this binding's only flag. Any nonzero value keeps hasPendingBindings true until
        // the pass runs.
        synchronized(this) {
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
        // 15 is the item's variable id; other ids return false.
        if (15 == variableId) {
            setItem((ItemDetailComment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Not an override, since the base declares no setter; it is reached through setVariable with
     * id 15 or by callers holding this class. It only stores the item and requests no rebind.
     */
    public void setItem(@Nullable ItemDetailComment Item) {
        this.mItem = Item;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
