/*
 * Typed handle for the follower-list row layout. It exposes the follow button, the avatar image
 * and two badge images, plus an item slot for the follower shown. Every inflate and bind overload
 * gives R.layout.sk_item_message_follower_list to the data binding runtime, which returns the
 * concrete binding for the layout. The subclass implements setItem and uses the item to fill the
 * row's name text and configure the follow button.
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
import com.fennovo.jizhang.module.message.model.MsgFollowerItem;

/**
 * Holds the views of sk_item_message_follower_list that the code reaches by name.
 * Variables: item.
 */
public abstract class SkItemMessageFollowerListBinding extends ViewDataBinding {
  /**
   * Set only through setItem; getItem returns it as stored, null before the first call.
   */
  @Bindable
  protected MsgFollowerItem mItem;

  /**
   * The subclass finds this view through the id item_msg_follower_list_item_follow_button.
   */
  @NonNull
  public final com.fennovo.jizhang.module.sns.common.SnsCommonFollowBtn followButton;

  /**
   * A Fresco SimpleDraweeView; the binding does not load any image into it.
   */
  @NonNull
  public final SimpleDraweeView ivAvatar;

  @NonNull
  public final ImageView ivV;

  @NonNull
  public final ImageView ivVip;

  /**
   * Subclasses pass the views located in the inflated row in exactly this order.
   */
  protected SkItemMessageFollowerListBinding(Object _bindingComponent, View _root, int _localFieldCount, com.fennovo.jizhang.module.sns.common.SnsCommonFollowBtn followButton, SimpleDraweeView ivAvatar, ImageView ivV, ImageView ivVip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.followButton = followButton;
    this.ivAvatar = ivAvatar;
    this.ivV = ivV;
    this.ivVip = ivVip;
  }

  /**
   * The subclass implementation also notifies observers of the item property and schedules a
   * rebind.
   */
  public abstract void setItem(@Nullable MsgFollowerItem item);

  @Nullable
  public MsgFollowerItem getItem() {
    return mItem;
  }

  /**
   * Uses the default component. root supplies layout parameters and receives the row only if
   * attachToRoot is true.
   */
  @NonNull
  public static SkItemMessageFollowerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is handed unchanged to inflateInternal; the non-deprecated overloads supply
   * DataBindingUtil.getDefaultComponent() here.
   */
  @NonNull
  @Deprecated
  public static SkItemMessageFollowerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkItemMessageFollowerListBinding>inflateInternal(inflater, R.layout.sk_item_message_follower_list, root, attachToRoot, component);
  }

  @NonNull
  public static SkItemMessageFollowerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkItemMessageFollowerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SkItemMessageFollowerListBinding>inflateInternal(inflater, R.layout.sk_item_message_follower_list, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout.
   */
  public static SkItemMessageFollowerListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkItemMessageFollowerListBinding bind(@NonNull View view, @Nullable Object component) {
    return (SkItemMessageFollowerListBinding) bind(component, view, R.layout.sk_item_message_follower_list);
  }
}
