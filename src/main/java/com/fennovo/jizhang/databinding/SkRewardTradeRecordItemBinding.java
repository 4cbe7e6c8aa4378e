/*
 * Declares the typed holder for a trade-record row: three views reachable by field and one bound
 * TradeRecordItem. It also offers static inflate and bind entry points, all of which end in
 * ViewDataBinding with the sk_reward_trade_record_item layout. The concrete subclass supplies
 * setItem and the bind pass.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fennovo.jizhang.R;
import com.fennovo.jizhang.module.reward.bean.TradeRecordItem;

/**
 * Holds the views of sk_reward_trade_record_item that the code reaches by name.
 * Variables: item.
 */
public abstract class SkRewardTradeRecordItemBinding extends ViewDataBinding {
  /**
   * Written only by the subclass's setItem; getItem returns it unchanged, and it is null until an
   * item is set.
   */
  @Bindable
  protected TradeRecordItem mItem;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final SimpleDraweeView sdvIcon;

  @NonNull
  public final TextView tvStatus;

  /**
   * The view fields are final and assigned once here, from the views the subclass located.
   */
  protected SkRewardTradeRecordItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivStatus, SimpleDraweeView sdvIcon, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStatus = ivStatus;
    this.sdvIcon = sdvIcon;
    this.tvStatus = tvStatus;
  }

  public abstract void setItem(@Nullable TradeRecordItem item);

  @Nullable
  public TradeRecordItem getItem() {
    return mItem;
  }

  @NonNull
  public static SkRewardTradeRecordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent held by DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkRewardTradeRecordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkRewardTradeRecordItemBinding>inflateInternal(inflater, R.layout.sk_reward_trade_record_item, root, attachToRoot, component);
  }

  @NonNull
  public static SkRewardTradeRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkRewardTradeRecordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root to
    // a parent itself.
    return ViewDataBinding.<SkRewardTradeRecordItemBinding>inflateInternal(inflater, R.layout.sk_reward_trade_record_item, null, false, component);
  }

  public static SkRewardTradeRecordItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkRewardTradeRecordItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view is the root of this layout; the lookup is keyed by the
    // layout id.
    return (SkRewardTradeRecordItemBinding) bind(component, view, R.layout.sk_reward_trade_record_item);
  }
}
