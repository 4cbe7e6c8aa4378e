/*
 * Binds one list row to a TitleBarConfig item. setItem stores the item and sets a dirty bit, and
 * executeBindings later copies the item's title, sub title and right message into three text
 * views. A long of dirty bits links the setter to the binding pass, and every access to it
 * synchronizes on this. Bit 0x1 marks a new item and bit 0x2 a full invalidation. No observable
 * inside the item is registered, so a change within the same item only shows after setItem or
 * invalidateAll is called again.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SkSafeListItemNormalBindingImpl extends SkSafeListItemNormalBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The one literal view id is mapped to slot 4 of the five-entry bindings array, which the
        // constructor casts to ImageView; mapBindings finds slots 0 to 3 without this table.
        sViewsWithIds.put(2131299369, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with every bit set so a pass is pending from the start; the constructor's
     * invalidateAll then replaces it with 0x2, and zero means nothing waits to be bound.
     */
    private  long mDirtyFlags = -1L;

    public SkSafeListItemNormalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SkSafeListItemNormalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root LinearLayout kept here; the remaining slots go to the base
        // constructor in the order 4, 3, 2, 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that mapBindings used to find the bound views once they have been
        // located.
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.subTitleView.setTag(null);
        this.rightMsgView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 15 is accepted and routed to setItem; any other id leaves the binding
        // untouched and returns false so the caller knows it was ignored.
        if (15 == variableId) {
            setItem((com.fennovo.jizhang.module.safe.TitleBarConfig) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.fennovo.jizhang.module.safe.TitleBarConfig Item) {
        this.mItem = Item;
        synchronized(this) {
            // The bit is ORed under the lock so it cannot be lost while executeBindings is copying
            // and clearing the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing in one locked step means bits set while this pass runs stay for
            // the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemGetTitle = null;
        java.lang.String itemRightMsg = null;
        java.lang.String itemSubTitle = null;
        com.fennovo.jizhang.module.safe.TitleBarConfig item = mItem;

        // Mask 0x3 covers both the item bit and the invalidate bit, so either one rereads the
        // item; with a null item all three strings stay null, and null is passed to each view.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.rightMsg
                    itemRightMsg = item.getRight_msg();
                    // read item.subTitle
                    itemSubTitle = item.getSub_title();
                    // read item.title
                    itemGetTitle = item.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemGetTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subTitleView, itemSubTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rightMsgView, itemRightMsg);
        }
    }
}
