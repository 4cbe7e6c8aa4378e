/*
 * Declares the typed handle for the sk_datachange_select_item_detail layout. It exposes the
 * category icon view, stores the ChangeSelectBean item, and offers static inflate and bind entry
 * points. Every inflate overload ends in ViewDataBinding.inflateInternal with this layout id, and
 * bind ends in ViewDataBinding.bind, so the binding component decides which concrete subclass
 * looks up the views. setItem is abstract; the subclass stores the item and schedules a rebind.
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
 * Holds the views of sk_datachange_select_item_detail that the code reaches by name.
 * Variables: item.
 */
public abstract class SkDatachangeSelectItemDetailBinding extends ViewDataBinding {
  /**
   * Last item handed to setItem. getItem reads it back, and the subclass reads it when it fills
   * the texts. Null until set.
   */
  @Bindable
  protected com.fennovo.jizhang.net.resp.ChangeSelectBean mItem;

  @NonNull
  public final SkinThemeCateIconView cateIconView;

  /**
   * _localFieldCount is the number of observable slots the subclass registers; for this layout the
   * subclass passes 0.
   */
  protected SkDatachangeSelectItemDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, SkinThemeCateIconView cateIconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cateIconView = cateIconView;
  }

  public abstract void setItem(@Nullable com.fennovo.jizhang.net.resp.ChangeSelectBean item);

  @Nullable
  public com.fennovo.jizhang.net.resp.ChangeSelectBean getItem() {
    return mItem;
  }

  @NonNull
  public static SkDatachangeSelectItemDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkDatachangeSelectItemDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkDatachangeSelectItemDetailBinding>inflateInternal(inflater, R.layout.sk_datachange_select_item_detail, root, attachToRoot, component);
  }

  @NonNull
  public static SkDatachangeSelectItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkDatachangeSelectItemDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attach, so the root comes back detached for the caller to
    // add.
    return ViewDataBinding.<SkDatachangeSelectItemDetailBinding>inflateInternal(inflater, R.layout.sk_datachange_select_item_detail, null, false, component);
  }

  public static SkDatachangeSelectItemDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkDatachangeSelectItemDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root inflated from sk_datachange_select_item_detail, since the cast
    // assumes the returned binding is of this type.
    return (SkDatachangeSelectItemDetailBinding) bind(component, view, R.layout.sk_datachange_select_item_detail);
  }
}
