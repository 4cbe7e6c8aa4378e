/*
 * Binds a RewardTradeProductItem to the product row. The constructor maps seven slots, hands slots
 * 1 to 4 to the parent, keeps the root and two TextViews, and schedules a full pass.
 * setTradeProductItem stores the item, raises bit 0x1 and requests a rebind. executeBindings then
 * writes the item's prop title and prop score description to the two TextViews, or null to both
 * when no item is set.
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
 * Finds the views of sk_reward_item_product: the root carries the tag
 * layout/sk_reward_item_product_0, the other views are found by their ids. The layout has no
 * expressions; the variables are kept for the code that reads them.
 */
public class SkRewardItemProductBindingImpl extends SkRewardItemProductBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots 1 to 4 come from these ids; slots 5 and 6, the two texts, have no id entry.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.leftMargin, 1);
    sViewsWithIds.put(R.id.propLayout, 2);
    sViewsWithIds.put(R.id.rightMargin, 3);
    sViewsWithIds.put(R.id.sdvImage, 4);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView5;
  @NonNull
  private final android.widget.TextView mboundView6;
  private long mDirtyFlags = -1L;

  public SkRewardItemProductBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 slots: the root, four id views and two TextViews.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private SkRewardItemProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (android.view.View) bindings[3]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (android.widget.TextView) bindings[6];
    this.mboundView6.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 marks a full refresh; the 0x3 test in executeBindings makes it rewrite both texts even
      // without an item.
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
    // Rejects every id, so setTradeProductItem is the only way to supply the item; no property
    // change is notified for it.
    return false;
  }

  @Override
  public void setTradeProductItem(@Nullable com.fennovo.jizhang.module.reward.bean.RewardTradeProductItem tradeProductItem) {
    this.mTradeProductItem = tradeProductItem;
    synchronized(this) {
      // OR keeps a pending 0x2, so a full refresh requested earlier is not lost.
      mDirtyFlags |= 0x1L;
    }
    // Requests a pass rather than binding at once, so the texts change on the next rebind, not
    // inside this call.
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
      // Taking and clearing the flags together means a set made after this point schedules its own
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once into a local so both getters are called on the same object.
    com.fennovo.jizhang.module.reward.bean.RewardTradeProductItem tradeProductItem = mTradeProductItem;
    java.lang.String tradeProductItemTitle = null;
    java.lang.String tradeProductItemScoreDesc = null;
    // Example: setting an item on a fresh binding leaves 0x2 | 0x1 = 0x3, so both texts are
    // written; a later pass with flags 0 skips them.
    if ((dirtyFlags & 0x3L) != 0) {
      if (tradeProductItem != null) {
        tradeProductItemTitle = tradeProductItem.getProp_title();
        tradeProductItemScoreDesc = tradeProductItem.getProp_score_desc();
      }
      // Both texts are always written together, so a null item clears both the title and the score
      // description.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, tradeProductItemTitle);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, tradeProductItemScoreDesc);
    }
  }
}
