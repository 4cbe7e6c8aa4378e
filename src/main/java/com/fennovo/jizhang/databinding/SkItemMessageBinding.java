/*
 * Typed handle for the message-entry row layout. Only the count text is reachable by name, and a
 * message slot holds the data the row shows. Every inflate and bind overload hands
 * R.layout.sk_item_message to the data binding runtime and returns the concrete binding.
 * setMessage is supplied by that subclass.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.module.message.model.MessageItem;

/**
 * Holds the views of sk_item_message that the code reaches by name.
 * Variables: message.
 */
public abstract class SkItemMessageBinding extends ViewDataBinding {
  /**
   * Set only through setMessage; getMessage returns it as stored, which is null before the first
   * call.
   */
  @Bindable
  protected MessageItem mMessage;

  /**
   * The one view exposed by name; the icon and name views stay private to the subclass.
   */
  @NonNull
  public final TextView tvCount;

  /**
   * Subclasses pass the count view located in the inflated row.
   */
  protected SkItemMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCount = tvCount;
  }

  /**
   * The subclass implementation stores the message and schedules a rebind that fills the icon,
   * name and count.
   */
  public abstract void setMessage(@Nullable MessageItem message);

  @Nullable
  public MessageItem getMessage() {
    return mMessage;
  }

  /**
   * Uses the default component. With attachToRoot false the row gets root's layout parameters but
   * is not added to root.
   */
  @NonNull
  public static SkItemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkItemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkItemMessageBinding>inflateInternal(inflater, R.layout.sk_item_message, root, attachToRoot, component);
  }

  @NonNull
  public static SkItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkItemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SkItemMessageBinding>inflateInternal(inflater, R.layout.sk_item_message, null, false, component);
  }

  /**
   * Wraps an existing view inflated from sk_item_message.
   */
  public static SkItemMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkItemMessageBinding bind(@NonNull View view, @Nullable Object component) {
    return (SkItemMessageBinding) bind(component, view, R.layout.sk_item_message);
  }
}
