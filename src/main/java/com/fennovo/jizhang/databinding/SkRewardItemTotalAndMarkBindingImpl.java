/*
 * Binds a RewardTotalAndMarkItem to an item view by copying the item's total into unitText.
 * setTotalAndMarkItem stores the item and sets bit 0x1 in mDirtyFlags, invalidateAll sets bit 0x2,
 * and both then request a rebind. executeBindings later takes a snapshot of the flags and writes
 * the text. mDirtyFlags is shared by these methods and is read and written only inside
 * synchronized blocks.
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.jizhang.module.reward.bean.RewardTotalAndMarkItem;

public class SkRewardItemTotalAndMarkBindingImpl extends SkRewardItemTotalAndMarkBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 through 8 of the bindings array are filled from these view ids; together with
        // slots 0 and 1 they make up the 9 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.fennovo.jizhang.R.id.item_total_and_sign_top_right, 2);
        sViewsWithIds.put(com.fennovo.jizhang.R.id.item_total_and_mark_image, 3);
        sViewsWithIds.put(com.fennovo.jizhang.R.id.item_total_and_mark_info, 4);
        sViewsWithIds.put(com.fennovo.jizhang.R.id.item_total_and_mark_info_date, 5);
        sViewsWithIds.put(com.fennovo.jizhang.R.id.item_total_and_mark_info_amount, 6);
        sViewsWithIds.put(com.fennovo.jizhang.R.id.item_total_and_mark_info_goods, 7);
        sViewsWithIds.put(com.fennovo.jizhang.R.id.item_total_and_mark_operation, 8);
    }
    @NonNull
    private final FrameLayout mboundView0;

    public SkRewardItemTotalAndMarkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the layout's views into a 9-element array, then hands it to the private
        // constructor, which casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SkRewardItemTotalAndMarkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[6]
            , (RecyclerView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[1]
            , (View) bindings[2]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the binding tags that mapBindings read on the root and on unitText.
        this.mboundView0.setTag(null);
        this.unitText.setTag(null);
        setRootTag(root);
        // Requests a full refresh so the first pass writes unitText even before any item is set;
        // that first write uses a null item.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full refresh. Assigning it instead of OR-ing drops any pending
                // bits, and the 0x3 test in executeBindings covers them anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings still has work. The all-ones initial value is
            // already replaced by 0x2 when the constructor calls invalidateAll.
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 15 is accepted. Any other id returns false so the caller knows this
        // binding ignored it, and a value of the wrong type under id 15 throws ClassCastException.
        if (15 == variableId) {
            setTotalAndMarkItem((RewardTotalAndMarkItem) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setTotalAndMarkItem(@Nullable RewardTotalAndMarkItem TotalAndMarkItem) {
        this.mTotalAndMarkItem = TotalAndMarkItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 15, then schedules executeBindings to run.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and there is never a field
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags under one lock, so a setter running at the same time sets
        // bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String totalAndMarkItemTotal = null;
        RewardTotalAndMarkItem totalAndMarkItem = mTotalAndMarkItem;

        // Mask 0x3 matches either a new item or a full refresh. With a null item
        // totalAndMarkItemTotal stays null, and setText receives null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (totalAndMarkItem != null) {
                    // read totalAndMarkItem.total
                    totalAndMarkItemTotal = totalAndMarkItem.getTotal();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.unitText, totalAndMarkItemTotal);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): totalAndMarkItem
        flag 1 (0x2L): null
    flag mapping end*/
}
