/*
 * Typed handle for the message-list row layout. It exposes four image views and five text views by
 * name, plus a message slot. The static inflate and bind overloads all hand
 * R.layout.sk_item_message_list to the data binding runtime, which returns the concrete binding
 * for that layout. setMessage is left to the subclass, and getMessage returns whatever was stored.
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
import com.fennovo.jizhang.module.message.model.MessageListItem;

/**
 * Holds the views of sk_item_message_list that the code reaches by name.
 * Variables: message.
 */
public abstract class SkItemMessageListBinding extends ViewDataBinding {
  /**
   * Holds whatever setMessage last received, including null; nothing in this class reads it.
   */
  @Bindable
  protected MessageListItem mMessage;

  /**
   * A plain ImageView, unlike ivContent, so Fresco-specific calls apply only to ivContent.
   */
  @NonNull
  public final ImageView ivAvatar;

  /**
   * A Fresco SimpleDraweeView; this class only exposes it.
   */
  @NonNull
  public final SimpleDraweeView ivContent;

  @NonNull
  public final ImageView ivV;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvMsgDel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Subclasses pass the nine views in exactly this parameter order.
   */
  protected SkItemMessageListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivAvatar, SimpleDraweeView ivContent, ImageView ivV, ImageView ivVip, TextView tvContent, TextView tvMsg, TextView tvMsgDel, TextView tvName, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivContent = ivContent;
    this.ivV = ivV;
    this.ivVip = ivVip;
    this.tvContent = tvContent;
    this.tvMsg = tvMsg;
    this.tvMsgDel = tvMsgDel;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  /**
   * Abstract: the concrete binding decides what setting a message updates and when.
   */
  public abstract void setMessage(@Nullable MessageListItem message);

  @Nullable
  public MessageListItem getMessage() {
    return mMessage;
  }

  /**
   * Uses the default component. root supplies layout parameters and receives the row only when
   * attachToRoot is true.
   */
  @NonNull
  public static SkItemMessageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The three-argument inflate delegates here; the component goes straight to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static SkItemMessageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkItemMessageListBinding>inflateInternal(inflater, R.layout.sk_item_message_list, root, attachToRoot, component);
  }

  @NonNull
  public static SkItemMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, using the given component.
   */
  @NonNull
  @Deprecated
  public static SkItemMessageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SkItemMessageListBinding>inflateInternal(inflater, R.layout.sk_item_message_list, null, false, component);
  }

  /**
   * Attaches to a view already inflated from sk_item_message_list.
   */
  public static SkItemMessageListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of ViewDataBinding.bind for this layout to this type.
   */
  @Deprecated
  public static SkItemMessageListBinding bind(@NonNull View view, @Nullable Object component) {
    return (SkItemMessageListBinding) bind(component, view, R.layout.sk_item_message_list);
  }
}
