/*
 * Renders an AssetsHomeItem.Total into three text views: sum into primaryText, nature into
 * secondaryText and minus into tertiaryText. setItem sets dirty bit 0x1 and invalidateAll sets bit
 * 0x2. executeBindings rewrites all three texts whenever either bit is set, reading the item's
 * getters once per pass. The item is not observed, so changes made inside it appear only after
 * setItem or invalidateAll is called again.
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class SkAppletAssetsHomeItemTotalBindingImpl extends SkAppletAssetsHomeItemTotalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views found by id fill slots 4 to 6. Slots 0 to 3 come from binding tags, giving the
        // seven slots that mapBindings is asked for.
        sViewsWithIds.put(2131297006, 4);
        sViewsWithIds.put(2131297007, 5);
        sViewsWithIds.put(2131297008, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public SkAppletAssetsHomeItemTotalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SkAppletAssetsHomeItemTotalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is registered for change notices. Note the reversed
        // order: bindings[3] becomes primaryText, bindings[2] becomes secondaryText and
        // bindings[1] becomes tertiaryText.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.fennovo.jizhang.widget.TextViewDinFont) bindings[3]
            , (com.fennovo.jizhang.widget.TextViewDinFont) bindings[2]
            , (com.fennovo.jizhang.widget.TextViewDinFont) bindings[1]
            );
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tertiaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2 alone; because executeBindings tests the
                // combined mask 0x3, this still forces a full refresh of all three texts.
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
        // 23 is the only variable id accepted, mapped to item; other ids are rejected with false.
        if (23 == variableId) {
            setItem((com.fennovo.jizhang.assets.home.AssetsHomeItem.Total) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.fennovo.jizhang.assets.home.AssetsHomeItem.Total Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 falls inside the 0x3 mask, so the next pass re-reads sum, minus and nature
            // from the new item.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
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
            dirtyFlags = mDirtyFlags;
            // The bits are snapshotted and reset under the lock, so a setItem that runs
            // concurrently sets a fresh bit rather than being lost.
            mDirtyFlags = 0;
        }
        String itemSum = null;
        String itemMinus = null;
        com.fennovo.jizhang.assets.home.AssetsHomeItem.Total item = mItem;
        String itemNature = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item all three strings stay null, so the views are cleared instead
                // of keeping an old total.
                if (item != null) {
                    // read item.sum
                    itemSum = item.getSum();
                    // read item.minus
                    itemMinus = item.getMinus();
                    // read item.nature
                    itemNature = item.getNature();
                }
        }
        // The same 0x3 mask guards both the reads and the writes, so the views are touched only on
        // passes that also read the item. For example, after setItem the flags are 0x1, and 0x1 &
        // 0x3 is nonzero, so all three views update together.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryText, itemSum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, itemNature);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tertiaryText, itemMinus);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
