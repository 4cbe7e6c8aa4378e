/*
 * Concrete binding for the ledger detail list item layout. It finds the item's views once and
 * passes them to the parent's fields. setDetail stores the object, and executeBindings writes no
 * views and only clears the flags.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SkAppletLedgerDetailListItemBindingImpl extends SkAppletLedgerDetailListItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These ids fill slots 1 to 5; slot 0 is the root RelativeLayout, the only view whose tag
        // the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fennovo.invoice.helper.R.id.ivCategoryIcon, 1);
        sViewsWithIds.put(com.fennovo.invoice.helper.R.id.tvCategoryName, 2);
        sViewsWithIds.put(com.fennovo.invoice.helper.R.id.tvSubCategoryName, 3);
        sViewsWithIds.put(com.fennovo.invoice.helper.R.id.tvDate, 4);
        sViewsWithIds.put(com.fennovo.invoice.helper.R.id.info, 5);
    }

    public SkAppletLedgerDetailListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover the root and the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SkAppletLedgerDetailListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observables are watched, because this class never calls updateRegistration. By
        // argument order, slot 5 goes to tvAccount, 2 to tvCate, 4 to tvDate and 3 to tvUserNick.
        super(bindingComponent, root, 0
            , (com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 marks a full invalidation, so hasPendingBindings stays true until
                // executeBindings runs.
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
        // Only id 15 is accepted and routed to setDetail; other ids return false.
        if (15 == variableId) {
            setDetail((com.fennovo.jizhang.db.bean.AccountCategoryDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetail(@Nullable com.fennovo.jizhang.db.bean.AccountCategoryDetail Detail) {
        this.mDetail = Detail;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing the flags is what lets hasPendingBindings return false after a pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detail
        flag 1 (0x2L): null
    flag mapping end*/
}
