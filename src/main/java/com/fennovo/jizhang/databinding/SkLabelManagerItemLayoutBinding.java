/*
 * Exposes the icon and remove icon of one label row together with the AccountLabel it shows, and
 * offers static entry points that create the binding by inflating sk_label_manager_item_layout or
 * attaching to an existing root view. Each overload without a component adds
 * DataBindingUtil.getDefaultComponent() and forwards to the matching component overload. Those
 * overloads call ViewDataBinding.inflateInternal or bind with this layout id. The concrete
 * subclass implements setItem, which stores the label in mItem and schedules a rebind. The views
 * are fixed once the constructor has run.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fennovo.jizhang.R;
import com.fennovo.jizhang.db.bean.AccountLabel;

/**
 * Holds the views of sk_label_manager_item_layout that the code reaches by name.
 * Variables: item.
 */
public abstract class SkLabelManagerItemLayoutBinding extends ViewDataBinding {
  /**
   * Last label passed to setItem, returned as is by getItem; it is null until setItem is called
   * and again after setItem(null).
   */
  @Bindable
  protected AccountLabel mItem;

  @NonNull
  public final SimpleDraweeView icon;

  @NonNull
  public final ImageView removeIcon;

  protected SkLabelManagerItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, SimpleDraweeView icon, ImageView removeIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.removeIcon = removeIcon;
  }

  /**
   * The subclass must also mark the binding dirty and request a rebind here, because writing mItem
   * alone would leave the row's text unchanged.
   */
  public abstract void setItem(@Nullable AccountLabel item);

  @Nullable
  public AccountLabel getItem() {
    return mItem;
  }

  @NonNull
  public static SkLabelManagerItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkLabelManagerItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated row is not
    // added to it.
    return ViewDataBinding.<SkLabelManagerItemLayoutBinding>inflateInternal(inflater, R.layout.sk_label_manager_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SkLabelManagerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkLabelManagerItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SkLabelManagerItemLayoutBinding>inflateInternal(inflater, R.layout.sk_label_manager_item_layout, null, false, component);
  }

  public static SkLabelManagerItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkLabelManagerItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (SkLabelManagerItemLayoutBinding) bind(component, view, R.layout.sk_label_manager_item_layout);
  }
}
