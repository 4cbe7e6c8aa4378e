/*
 * Ad row binding that looks up the root FrameLayout and one view by id and holds the item given
 * through setVariable or setItem, but writes to no view. Its dirty-flag cycle still runs:
 * construction sets bit 0x2, the pending pass clears it, and hasPendingBindings reports that
 * state.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennovo.jizhang.module.sns.common.SnsListItem;

public class SkSnsPostDetailListItemAdBindingImpl extends SkSnsPostDetailListItemAdBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The one view found by id goes to slot 1, the view passed to the base constructor; slot 0 is
     * the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296777, 1);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    /**
     * Zero local fields are passed to the base class, so no observable is ever registered to call
     * this.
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
    /**
     * mapBindings fills two slots: the root at 0 and the view found by id at 1.
     */
    public SkSnsPostDetailListItemAdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SkSnsPostDetailListItemAdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * 0x2 is the only flag this binding uses. Any nonzero value keeps hasPendingBindings true
     * until the next pass.
     */
    @Override
    public void invalidateAll() {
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
    /**
     * 15 is the item's variable id; any other id is refused with false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (15 == variableId) {
            setItem((SnsListItem.ExpressAdViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the item. No bit is set and no rebind is requested, which fits executeBindings
     * reading nothing from it.
     */
    @Override
    public void setItem(@Nullable SnsListItem.ExpressAdViewHolder Item) {
        this.mItem = Item;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
