/*
 * Fills a reward detail row from a RewardDetailItem. setItem stores the item and sets dirty bit
 * 0x1, and invalidateAll sets bit 0x2. When either bit is set, executeBindings reads the item's
 * description, formatted points and formatted time and writes them to descText, pointText and
 * timeText. No observable fields are registered, so nothing refreshes the row until setItem or
 * invalidateAll runs again.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class SkRewardDetailItemBindingImpl extends SkRewardDetailItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // All four slots are filled from binding tags, so no id table is needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * mapBindings collects 4 views: the root layout in slot 0 and the three text views.
     */
    public SkRewardDetailItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SkRewardDetailItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots are registered. descText comes from slot 1, pointText from slot 3 and
        // timeText from slot 2.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descText.setTag(null);
        this.pointText.setTag(null);
        this.timeText.setTag(null);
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
            setItem((com.fennovo.jizhang.module.reward.bean.RewardDetailItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1 and requests a rebind. A null item leaves all three strings null on the next
     * pass.
     */
    @Override
    public void setItem(@Nullable com.fennovo.jizhang.module.reward.bean.RewardDetailItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change is ever reported from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock lets a setItem that arrives during
            // binding schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTime = null;
        java.lang.String itemDesc = null;
        java.lang.String itemFormatRewardPoint = null;
        com.fennovo.jizhang.module.reward.bean.RewardDetailItem item = mItem;

        // 0x3 covers both the item bit and the invalidate bit, and either one leads to the same
        // full refresh.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, all three texts are set from null values.
                if (item != null) {
                    // read item.formatTime()
                    itemTime = item.formatTime();
                    // read item.desc
                    itemDesc = item.getDesc();
                    // read item.formatRewardPoint()
                    itemFormatRewardPoint = item.formatRewardPoint();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // read TextViewBindingAdapter.setText(this.descText, item.desc)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descText, itemDesc);
            // read TextViewBindingAdapter.setText(this.pointText, item.formatRewardPoint())
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pointText, itemFormatRewardPoint);
            // read TextViewBindingAdapter.setText(this.timeText, item.formatTime())
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, itemTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
