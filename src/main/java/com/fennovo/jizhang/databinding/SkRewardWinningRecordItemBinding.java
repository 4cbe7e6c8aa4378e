/*
 * Declares the typed holder for a winning-record row. The row has no views reached by name but two
 * bound variables: the WinningRecordItem shown and the OnItemClickListener that receives taps.
 * Static inflate and bind overloads all resolve to the sk_reward_winning_record_item layout
 * through ViewDataBinding, and the subclass implements both setters.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.module.reward.adapter.viewholder.WinningRecordViewHolder.OnItemClickListener;
import com.fennovo.jizhang.R;
import com.fennovo.jizhang.net.resp.NetRespWinningRecord.WinningRecordItem;

/**
 * Holds the views of sk_reward_winning_record_item that the code reaches by name.
 * Variables: item, listener.
 */
public abstract class SkRewardWinningRecordItemBinding extends ViewDataBinding {
  /**
   * The subclass reads it both when binding text and at tap time, so the item passed to the
   * listener is the one set last.
   */
  @Bindable
  protected WinningRecordItem mItem;

  /**
   * Read only when a tap arrives, so replacing it needs no rebind of the row's views.
   */
  @Bindable
  protected OnItemClickListener mListener;

  /**
   * There are no view fields, so only the base state is set here.
   */
  protected SkRewardWinningRecordItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable WinningRecordItem item);

  @Nullable
  public WinningRecordItem getItem() {
    return mItem;
  }

  public abstract void setListener(@Nullable OnItemClickListener listener);

  @Nullable
  public OnItemClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static SkRewardWinningRecordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkRewardWinningRecordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkRewardWinningRecordItemBinding>inflateInternal(inflater, R.layout.sk_reward_winning_record_item, root, attachToRoot, component);
  }

  @NonNull
  public static SkRewardWinningRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkRewardWinningRecordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns a detached root that the caller must attach.
    return ViewDataBinding.<SkRewardWinningRecordItemBinding>inflateInternal(inflater, R.layout.sk_reward_winning_record_item, null, false, component);
  }

  public static SkRewardWinningRecordItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkRewardWinningRecordItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout for the cast to hold.
    return (SkRewardWinningRecordItemBinding) bind(component, view, R.layout.sk_reward_winning_record_item);
  }
}
