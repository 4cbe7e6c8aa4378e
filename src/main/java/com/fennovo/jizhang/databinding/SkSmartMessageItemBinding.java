/*
 * Exposes the nine views of sk_smart_message_item as typed fields, including the avatar image, two
 * frames, an action container with its text, the message and time texts, and a top spacer. It also
 * holds one SmartMessage item. A subclass passes the views to the protected constructor and
 * implements setItem. The inflate overloads build the layout with its binding, and bind attaches a
 * binding to a view already inflated from that layout, using DataBindingUtil's default component
 * when none is given.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fennovo.jizhang.R;
import com.fennovo.jizhang.dbsub.SmartMessage;

/**
 * Holds the views of sk_smart_message_item that the code reaches by name.
 * Variables: item.
 */
public abstract class SkSmartMessageItemBinding extends ViewDataBinding {
  /**
   * The implementing setItem writes this field and getItem returns it. It is null until an item is
   * set.
   */
  @Bindable
  protected SmartMessage mItem;

  @NonNull
  public final SimpleDraweeView avatarImage;

  @NonNull
  public final FrameLayout flImage;

  @NonNull
  public final FrameLayout flWaiting;

  @NonNull
  public final ImageView ivWaiting;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View vTopSpace;

  /**
   * The nine views must arrive in this order. Three are TextViews and two are FrameLayouts, so a
   * swap within either type would compile but put a view in the wrong field.
   */
  protected SkSmartMessageItemBinding(Object _bindingComponent, View _root, int _localFieldCount, SimpleDraweeView avatarImage, FrameLayout flImage, FrameLayout flWaiting, ImageView ivWaiting, LinearLayout llAction, TextView tvAction, TextView tvMsg, TextView tvTime, View vTopSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.flImage = flImage;
    this.flWaiting = flWaiting;
    this.ivWaiting = ivWaiting;
    this.llAction = llAction;
    this.tvAction = tvAction;
    this.tvMsg = tvMsg;
    this.tvTime = tvTime;
    this.vTopSpace = vTopSpace;
  }

  public abstract void setItem(@Nullable SmartMessage item);

  @Nullable
  public SmartMessage getItem() {
    return mItem;
  }

  @NonNull
  public static SkSmartMessageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkSmartMessageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates sk_smart_message_item and returns the binding that matches it.
    return ViewDataBinding.<SkSmartMessageItemBinding>inflateInternal(inflater, R.layout.sk_smart_message_item, root, attachToRoot, component);
  }

  @NonNull
  public static SkSmartMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkSmartMessageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned root is detached.
    return ViewDataBinding.<SkSmartMessageItemBinding>inflateInternal(inflater, R.layout.sk_smart_message_item, null, false, component);
  }

  public static SkSmartMessageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkSmartMessageItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view is the root of an sk_smart_message_item layout.
    return (SkSmartMessageItemBinding) bind(component, view, R.layout.sk_smart_message_item);
  }
}
