/*
 * Concrete binding for the load-more item. It locates the root by tag and three children by id,
 * and hands them to the base in slot order 2, 0, 3, 1. It has no variables, observables or
 * expressions, so each binding pass only resets the dirty flag.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;

public class SkSnsPostDetailCommentLoadMoreItemBindingImpl extends SkSnsPostDetailCommentLoadMoreItemBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Per the constructor's casts, the avatar id feeds loadMoreText, draweeView feeds
        // loadMoreImage and drawee_view_more feeds loadMoreDraweeImage.
        sViewsWithIds.put(com.fennovo.invoice.helper.R.id.avatar, 1);
        sViewsWithIds.put(com.fennovo.invoice.helper.R.id.draweeView, 2);
        sViewsWithIds.put(com.fennovo.invoice.helper.R.id.drawee_view_more, 3);
    }

    public SkSnsPostDetailCommentLoadMoreItemBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 4 slots: the root at index 0 plus the three ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SkSnsPostDetailCommentLoadMoreItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // The root is loadMoreContainer itself, so this clears the one tag mapBindings relied on
        // to find it.
        this.loadMoreContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single full-invalidation bit.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
            // Ignores the value and returns true for any id.
            return true;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
