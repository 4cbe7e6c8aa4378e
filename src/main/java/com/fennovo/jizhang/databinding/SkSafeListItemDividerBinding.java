/*
 * Exposes the six views of the sk_safe_list_item_divider layout as typed fields and holds one
 * TitleBarConfig item. A subclass hands the views to the protected constructor and implements
 * setItem. The static inflate overloads build the layout and its binding together, while bind
 * attaches a binding to a view that was already inflated from that layout. Each overload without a
 * component argument fills in DataBindingUtil's default component and then delegates to the
 * overload that takes one.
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
import com.fennovo.jizhang.module.safe.TitleBarConfig;

/**
 * Holds the views of sk_safe_list_item_divider that the code reaches by name.
 * Variables: item.
 */
public abstract class SkSafeListItemDividerBinding extends ViewDataBinding {
  /**
   * Only the implementing setItem writes this field, and getItem reads it. It stays null until an
   * item is set.
   */
  @Bindable
  protected TitleBarConfig mItem;

  @NonNull
  public final SimpleDraweeView icon;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView safeTopErrorIv;

  @NonNull
  public final TextView safeTopTipIv;

  @NonNull
  public final TextView safeTopTitleIv;

  @NonNull
  public final TextView titleText;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The six views must arrive in this exact
   * order: four of them are TextViews, so swapping two would still compile but would put a view in
   * the wrong field.
   */
  protected SkSafeListItemDividerBinding(Object _bindingComponent, View _root, int _localFieldCount, SimpleDraweeView icon, ImageView iconView, TextView safeTopErrorIv, TextView safeTopTipIv, TextView safeTopTitleIv, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.iconView = iconView;
    this.safeTopErrorIv = safeTopErrorIv;
    this.safeTopTipIv = safeTopTipIv;
    this.safeTopTitleIv = safeTopTitleIv;
    this.titleText = titleText;
  }

  public abstract void setItem(@Nullable TitleBarConfig item);

  @Nullable
  public TitleBarConfig getItem() {
    return mItem;
  }

  @NonNull
  public static SkSafeListItemDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkSafeListItemDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding.inflateInternal inflates sk_safe_list_item_divider and returns the binding
    // that belongs to that layout.
    return ViewDataBinding.<SkSafeListItemDividerBinding>inflateInternal(inflater, R.layout.sk_safe_list_item_divider, root, attachToRoot, component);
  }

  @NonNull
  public static SkSafeListItemDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkSafeListItemDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // This overload passes a null parent with attachToRoot false, so the returned root is detached
    // and the caller must add it to a parent.
    return ViewDataBinding.<SkSafeListItemDividerBinding>inflateInternal(inflater, R.layout.sk_safe_list_item_divider, null, false, component);
  }

  public static SkSafeListItemDividerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkSafeListItemDividerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view is the root of an sk_safe_list_item_divider layout.
    return (SkSafeListItemDividerBinding) bind(component, view, R.layout.sk_safe_list_item_divider);
  }
}
