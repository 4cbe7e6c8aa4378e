/*
 * Concrete binding for the reward title row. The constructor lets mapBindings fill a five-slot
 * array, passes slots 1 to 3 to the base class, keeps the root and slot 4 itself, and then calls
 * invalidateAll. setTitleItem and invalidateAll each set a bit in mDirtyFlags and request a
 * rebind. executeBindings then takes and clears the flags under the lock and writes the item's
 * text and action text into two text views.
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.R;

/**
 * Finds the views of sk_reward_item_title: the root carries the tag layout/sk_reward_item_title_0,
 * the other views are found by their ids. The layout has no expressions; the variables are kept for
 * the code that reads them.
 */
public class SkRewardItemTitleBindingImpl extends SkRewardItemTitleBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Each id maps to its slot in the bindings array that mapBindings fills; slot 0 (root) and
    // slot 4 (text view) are found by tag instead.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iconView, 1);
    sViewsWithIds.put(R.id.rewardTitleLl, 2);
    sViewsWithIds.put(R.id.tv_action, 3);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView4;
  /**
   * Bit 0x1 marks a changed title item and 0x2 a full refresh; the initial -1 has every bit set
   * until invalidateAll replaces it.
   */
  private long mDirtyFlags = -1L;

  public SkRewardItemTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the array size: the root, three views found by id and one found by tag.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private SkRewardItemTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The tags that located these views are cleared once the views are held.
    this.mboundView0.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    // The full refresh bit makes the first pass write both texts even if no item is ever set.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Every variable id is refused, so the item can only arrive through setTitleItem.
    return false;
  }

  @Override
  public void setTitleItem(@Nullable com.fennovo.jizhang.module.reward.bean.RewardGroupTitleItem titleItem) {
    this.mTitleItem = titleItem;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero observable slots, no change notification ever marks this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the same lock the setters use, so a change made
      // during this pass sets a fresh bit and schedules another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.fennovo.jizhang.module.reward.bean.RewardGroupTitleItem titleItem = mTitleItem;
    java.lang.String titleItemText = null;
    java.lang.String titleItemActionText = null;
    // 0x3 covers an item change (0x1) and a full refresh (0x2); after invalidateAll the flags are
    // 0x2, and 0x2 & 0x3 is non-zero, so both views are written.
    if ((dirtyFlags & 0x3L) != 0) {
      if (titleItem != null) {
        titleItemText = titleItem.getText();
        titleItemActionText = titleItem.getActionText();
      }
      // When the item is null, both views get null text, which clears whatever an earlier item
      // showed.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, titleItemText);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAction, titleItemActionText);
    }
  }
}
