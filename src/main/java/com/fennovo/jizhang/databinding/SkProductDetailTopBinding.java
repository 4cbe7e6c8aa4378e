/*
 * Typed handle on the product detail header layout. It exposes the product image and price views
 * and the productTopItem variable. Its static inflate and bind methods create a binding for
 * R.layout.sk_product_detail_top. setProductTopItem is abstract, so a concrete subclass supplies
 * how the header reacts to a new item.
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

import com.fennovo.jizhang.R;

/**
 * Holds the views of sk_product_detail_top that the code reaches by name.
 * Variables: productTopItem.
 */
public abstract class SkProductDetailTopBinding extends ViewDataBinding {
  /**
   * Holds the header item. getProductTopItem returns it, and it is null until the subclass's
   * setter stores one.
   */
  @Bindable
  protected com.fennovo.jizhang.module.reward.bean.ProductDetailTopItem mProductTopItem;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final TextView tvPrice;

  /**
   * ivProductImage and tvPrice are final and set once from the layout lookup. _localFieldCount
   * goes straight to ViewDataBinding.
   */
  protected SkProductDetailTopBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivProductImage, TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivProductImage = ivProductImage;
    this.tvPrice = tvPrice;
  }

  public abstract void setProductTopItem(@Nullable com.fennovo.jizhang.module.reward.bean.ProductDetailTopItem productTopItem);

  @Nullable
  public com.fennovo.jizhang.module.reward.bean.ProductDetailTopItem getProductTopItem() {
    return mProductTopItem;
  }

  @NonNull
  public static SkProductDetailTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component. With a null root there is nothing to attach to, so
    // attachToRoot has no effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkProductDetailTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkProductDetailTopBinding>inflateInternal(inflater, R.layout.sk_product_detail_top, root, attachToRoot, component);
  }

  @NonNull
  public static SkProductDetailTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkProductDetailTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent. The caller must add the returned root to a view hierarchy.
    return ViewDataBinding.<SkProductDetailTopBinding>inflateInternal(inflater, R.layout.sk_product_detail_top, null, false, component);
  }

  public static SkProductDetailTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkProductDetailTopBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to an existing header view rather than inflating a new one.
    return (SkProductDetailTopBinding) bind(component, view, R.layout.sk_product_detail_top);
  }
}
