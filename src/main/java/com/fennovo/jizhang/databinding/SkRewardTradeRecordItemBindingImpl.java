/*
 * Fills a trade-record row from a TradeRecordItem: the item's description, date text, score text
 * and status text go into four text views. setItem, or setVariable with BR.item, stores the item,
 * sets dirty bit 0x1, notifies observers of the item property and requests a rebind. invalidateAll
 * sets bit 0x2. executeBindings swaps the flags out under the lock and writes all four texts when
 * either bit is set and an item is present.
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
 * Finds the views of sk_reward_trade_record_item: the root carries the tag
 * layout/sk_reward_trade_record_item_0, the other views are found by their ids. The item's name, date, points
 * and state are shown in the views tagged binding_4 to binding_6 and tvStatus.
 */
public class SkRewardTradeRecordItemBindingImpl extends SkRewardTradeRecordItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Indices 1 to 3 are the views found by id and passed to the base class; 4 to 6 are the text
    // views kept here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivStatus, 1);
    sViewsWithIds.put(R.id.sdvIcon, 2);
    sViewsWithIds.put(R.id.tvStatus, 3);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView4;
  @NonNull
  private final android.widget.TextView mboundView5;
  @NonNull
  private final android.widget.TextView mboundView6;
  /**
   * The -1 start value is replaced with 0x2 by the constructor's invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public SkRewardTradeRecordItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 slots: the root, three views found by id and three tagged text views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private SkRewardTradeRecordItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (android.widget.TextView) bindings[6];
    this.mboundView6.setTag(null);
    setRootTag(root);
    // Marks everything dirty and schedules the first bind pass.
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
    boolean variableSet = true;
    // Any other id returns false, which tells callers that the variable does not belong to this
    // layout.
    if (BR.item == variableId) {
      setItem((com.fennovo.jizhang.module.reward.bean.TradeRecordItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable com.fennovo.jizhang.module.reward.bean.TradeRecordItem item) {
    this.mItem = item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers of this binding hear about the new item at once, while the views update only on
    // the next pass.
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.fennovo.jizhang.module.reward.bean.TradeRecordItem item = mItem;
    // Example: the constructor leaves 0x2 and setItem makes it 0x3. 0x3 & 0x3 is non-zero, so with
    // a non-null item the four texts are written and the flags end at 0. With a null item nothing
    // is written and the old texts stay.
    if ((dirtyFlags & 0x3L) != 0 && item != null) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, item.getProp_desc());
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, item.getDate_desc());
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, item.getProp_score_desc());
      // tvStatus is the base class's public field, so code that reaches it by name sees the text
      // set here.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, item.getProp_status_desc());
    }
  }
}
