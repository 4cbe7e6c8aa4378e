/*
 * Shows an item's empty-tips text in a single TextView. setItem stores the item, sets dirty bit
 * 0x1 and requests a rebind. executeBindings copies and clears the flags, then reads getEmptyTips
 * and writes it to the text view. When the item is null, the text written is null.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SkSnsUserProfileListItemEmptyBindingImpl extends SkSnsUserProfileListItemEmptyBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id map: both views are found through their binding tags, with the root in slot 0 and the
     * text view in slot 1.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final android.widget.TextView emptyTipsView;

    public SkSnsUserProfileListItemEmptyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and the tips text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SkSnsUserProfileListItemEmptyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyTipsView = (android.widget.TextView) bindings[1];
        this.emptyTipsView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 falls inside the 0x3 mask tested in executeBindings, so the first pass
                // writes the text even before any item is set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts as all ones, so a binding reports pending work until its first pass
            // has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // binding variable id of the item
        if (15 == variableId) {
            setItem((com.fennovo.jizhang.module.sns.profile.SnsUserProfileItem) variable);
        }
        else {
            // Only id 15 is accepted; any other id returns false so the caller knows this binding
            // has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.fennovo.jizhang.module.sns.profile.SnsUserProfileItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners that variable 15 changed, then schedules executeBindings.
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
            // Flags are taken and cleared in one locked step, so a setItem during this pass sets a
            // fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemEmptyTips = null;
        com.fennovo.jizhang.module.sns.profile.SnsUserProfileItem item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves the tips null, and TextView shows null text as empty.
                if (item != null) {
                    // read item.emptyTips
                    itemEmptyTips = item.getEmptyTips();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyTipsView, itemEmptyTips);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
