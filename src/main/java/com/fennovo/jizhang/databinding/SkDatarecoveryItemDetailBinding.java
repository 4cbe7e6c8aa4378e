/*
 * Declares the typed handle for the sk_datarecovery_item_detail row. It exposes the category icon
 * view and stores a RecoveryBean item. The inflate overloads all end in
 * ViewDataBinding.inflateInternal with this layout id, and the bind overloads in
 * ViewDataBinding.bind, so the binding component decides which concrete subclass is built. That
 * subclass implements setItem and writes the bean's text into the row.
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

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView;

/**
 * Holds the views of sk_datarecovery_item_detail that the code reaches by name.
 * Variables: item.
 */
public abstract class SkDatarecoveryItemDetailBinding extends ViewDataBinding {
  /**
   * Item last passed to setItem. getItem returns it, and the subclass reads it on each rebind.
   * Null until set.
   */
  @Bindable
  protected com.fennovo.jizhang.net.resp.RecoveryBean mItem;

  @NonNull
  public final SkinThemeCateIconView iconView;

  /**
   * iconView is the view at binding index 1; the subclass passes 0 observable slots.
   */
  protected SkDatarecoveryItemDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, SkinThemeCateIconView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
  }

  public abstract void setItem(@Nullable com.fennovo.jizhang.net.resp.RecoveryBean item);

  @Nullable
  public com.fennovo.jizhang.net.resp.RecoveryBean getItem() {
    return mItem;
  }

  @NonNull
  public static SkDatarecoveryItemDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkDatarecoveryItemDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkDatarecoveryItemDetailBinding>inflateInternal(inflater, R.layout.sk_datarecovery_item_detail, root, attachToRoot, component);
  }

  @NonNull
  public static SkDatarecoveryItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkDatarecoveryItemDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root comes back detached.
    return ViewDataBinding.<SkDatarecoveryItemDetailBinding>inflateInternal(inflater, R.layout.sk_datarecovery_item_detail, null, false, component);
  }

  public static SkDatarecoveryItemDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkDatarecoveryItemDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root inflated from sk_datarecovery_item_detail for the cast to hold.
    return (SkDatarecoveryItemDetailBinding) bind(component, view, R.layout.sk_datarecovery_item_detail);
  }
}
