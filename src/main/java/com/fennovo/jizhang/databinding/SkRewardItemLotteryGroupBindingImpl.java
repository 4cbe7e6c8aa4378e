/*
 * Binds a RewardGroupLotteryItem to a row whose root is a RecyclerView. setItem sets bit 0x1 and
 * invalidateAll sets bit 0x2. On either bit, executeBindings reads the item's lottery list and
 * passes it with the RecyclerView to LotteryListBindingAdapter.setLotteryList. No listener is
 * registered, so the adapter is called again only after another setItem or invalidateAll.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class SkRewardItemLotteryGroupBindingImpl extends SkRewardItemLotteryGroupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public SkRewardItemLotteryGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One view, the RecyclerView root, sits in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private SkRewardItemLotteryGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[0]
            );
        this.lotteryRecyclerView.setTag(null);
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
        // Variable id 15 is the item; any other id returns false.
        if (15 == variableId) {
            setItem((com.fennovo.jizhang.module.reward.bean.RewardGroupLotteryItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the item and sets bit 0x1, then requests a rebind so the list is handed over on the
     * next pass.
     */
    @Override
    public void setItem(@Nullable com.fennovo.jizhang.module.reward.bean.RewardGroupLotteryItem Item) {
        this.mItem = Item;
        synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means an item set during the pass triggers a fresh one.
            mDirtyFlags = 0;
        }
        java.util.List<com.fennovo.jizhang.module.reward.bean.RewardLotteryItem> itemLotteryList = null;
        com.fennovo.jizhang.module.reward.bean.RewardGroupLotteryItem item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item sends a null list to the adapter.
                if (item != null) {
                    // read item.lotteryList
                    itemLotteryList = item.getLotteryList();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // read LotteryListBindingAdapter.setLotteryList(this.lotteryRecyclerView, item.lotteryList)
            com.fennovo.jizhang.module.reward.binding.LotteryListBindingAdapter.setLotteryList(this.lotteryRecyclerView, itemLotteryList);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
