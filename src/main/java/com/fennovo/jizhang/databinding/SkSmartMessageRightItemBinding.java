/*
 * Base binding for the sk_smart_message_right_item layout. It keeps the avatar, time text and top
 * spacer views that a subclass constructor hands over, and it holds the bound SmartMessage in
 * mItem. It also offers static ways to create or attach a binding. The inflate overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the overloads that take one, and those
 * inflate R.layout.sk_smart_message_right_item through inflateInternal. bind wraps a view that is
 * already inflated. setItem is abstract, so storing the message, marking it dirty and scheduling
 * the redraw all happen in the subclass.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.fennovo.jizhang.R;
import com.fennovo.jizhang.dbsub.SmartMessage;

/**
 * Holds the views of sk_smart_message_right_item that the code reaches by name.
 * Variables: item.
 */
public abstract class SkSmartMessageRightItemBinding extends ViewDataBinding {
  /**
   * The subclass's setItem writes this field, and getItem returns it unchanged, so it stays null
   * until a message is set.
   */
  @Bindable
  protected SmartMessage mItem;

  @NonNull
  public final SimpleDraweeView sdwAvatar;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View vTopSpace;

  /**
   * The subclass looks up the views before this runs, and the fields are final, so the view
   * references cannot change after construction.
   */
  protected SkSmartMessageRightItemBinding(Object _bindingComponent, View _root, int _localFieldCount, SimpleDraweeView sdwAvatar, TextView tvTime, View vTopSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sdwAvatar = sdwAvatar;
    this.tvTime = tvTime;
    this.vTopSpace = vTopSpace;
  }

  public abstract void setItem(@Nullable SmartMessage item);

  @Nullable
  public SmartMessage getItem() {
    return mItem;
  }

  @NonNull
  public static SkSmartMessageRightItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Leaves the choice of binding component to the library default, so callers never pass one
    // themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkSmartMessageRightItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<SkSmartMessageRightItemBinding>inflateInternal(inflater, R.layout.sk_smart_message_right_item, root, attachToRoot, component);
  }

  @NonNull
  public static SkSmartMessageRightItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkSmartMessageRightItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent, the root view gets no layout parameters from a container until the caller
    // adds it to one.
    return ViewDataBinding.<SkSmartMessageRightItemBinding>inflateInternal(inflater, R.layout.sk_smart_message_right_item, null, false, component);
  }

  public static SkSmartMessageRightItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkSmartMessageRightItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the given view under this layout id and casts the result to this
    // type.
    return (SkSmartMessageRightItemBinding) bind(component, view, R.layout.sk_smart_message_right_item);
  }
}
