/*
 * Typed handle on one product detail row. It exposes iconView and the productItem variable. Its
 * static inflate and bind methods build a binding for R.layout.sk_product_detail_item.
 * setProductItem is abstract, and the subclass stores the item and refreshes the row text.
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

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.module.reward.bean.ProductDetailItem;

/**
 * Holds the views of sk_product_detail_item that the code reaches by name.
 * Variables: productItem.
 */
public abstract class SkProductDetailItemBinding extends ViewDataBinding {
  /**
   * Null until setProductItem runs. getProductItem returns the stored reference unchanged.
   */
  @Bindable
  protected ProductDetailItem mProductItem;

  @NonNull
  public final ImageView iconView;

  /**
   * _localFieldCount is passed through to ViewDataBinding. iconView comes from the layout lookup
   * and never changes.
   */
  protected SkProductDetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
  }

  public abstract void setProductItem(@Nullable ProductDetailItem productItem);

  @Nullable
  public ProductDetailItem getProductItem() {
    return mProductItem;
  }

  @NonNull
  public static SkProductDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkProductDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkProductDetailItemBinding>inflateInternal(inflater, R.layout.sk_product_detail_item, root, attachToRoot, component);
  }

  @NonNull
  public static SkProductDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkProductDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Works like the overload above but has no parent, so the root comes back unattached.
    return ViewDataBinding.<SkProductDetailItemBinding>inflateInternal(inflater, R.layout.sk_product_detail_item, null, false, component);
  }

  public static SkProductDetailItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkProductDetailItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding over an already inflated row view instead of inflating one.
    return (SkProductDetailItemBinding) bind(component, view, R.layout.sk_product_detail_item);
  }
}
