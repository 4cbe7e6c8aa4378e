/*
 * Binds a RewardLotteryItem to a lottery list row. The constructor maps three slots, passes the
 * image to the parent, keeps the root and the text view, and schedules a full pass. setItem can be
 * reached directly or through setVariable with BR.item. It stores the item, raises dirty bit 0x1,
 * notifies listeners of BR.item and requests a rebind. executeBindings clears the flags and writes
 * the item's text when bit 0x1 or 0x2 is set.
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennovo.invoice.helper.BR;
import com.fennovo.jizhang.R;

/**
 * Finds the views of sk_reward_item_lottery_item: the root carries the tag
 * layout/sk_reward_item_lottery_item_0, the image is found by its id, the name (binding_2) shows
 * the item's rule_desc.
 */
public class SkRewardItemLotteryItemBindingImpl extends SkRewardItemLotteryItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only slot 1 is found by id; slot 2, the text view, has no entry in this map.
    sViewsWithIds.put(R.id.imageView, 1);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView2;
  /**
   * Stays non-zero until the first executeBindings, so hasPendingBindings reports true right after
   * construction.
   */
  private long mDirtyFlags = -1L;

  public SkRewardItemLotteryItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 slots: root, image and text view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private SkRewardItemLotteryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces rather than ORs, since 0x2 alone already makes the 0x3 test in executeBindings
      // pass.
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
    boolean variableSet = true;
    // BR.item is the only id this binding accepts; any other id returns false and leaves the item
    // unchanged.
    if (BR.item == variableId) {
      // The cast throws ClassCastException if the caller passes an object of another type under
      // BR.item.
      setItem((com.fennovo.jizhang.module.reward.bean.RewardLotteryItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable com.fennovo.jizhang.module.reward.bean.RewardLotteryItem item) {
    this.mItem = item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Listeners observing BR.item on this binding are told of the change before the views are
    // updated.
    notifyPropertyChanged(BR.item);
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
      // Taking and clearing the flags under one lock means a concurrent setItem sets a new bit for
      // the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.fennovo.jizhang.module.reward.bean.RewardLotteryItem item = mItem;
    String itemRuleDesc = null;
    // Example: setItem on a fresh binding gives 0x2 | 0x1 = 0x3, which passes; after that pass,
    // with no new set, the flags are 0 and the text is left alone.
    if ((dirtyFlags & 0x3L) != 0) {
      if (item != null) {
        // read item.rule_desc
        itemRuleDesc = item.getRule_desc();
      }
      // A null item writes null, which clears the text instead of keeping the previous row's
      // description.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemRuleDesc);
    }
  }
}
