/*
 * Declares the three number views of the assets-total layout and the total variable that feeds
 * them, along with the static ways to obtain a binding. The inflate overloads all reach
 * inflateInternal with R.layout.shark_assets_category_item_assets_total, and bind wraps a view
 * that is already inflated. The overloads without a component use DataBindingUtil's default
 * component. setTotal is left to the concrete subclass, which turns the stored value into text.
 */
package com.fennovo.assets.manager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.assets.manager.app.R;
import com.fennovo.common.textview.DecimalTextView;

/**
 * Holds the views of shark_assets_category_item_assets_total that the code reaches by name.
 * Variables: total.
 */
public abstract class SharkAssetsCategoryItemAssetsTotalBinding extends ViewDataBinding {
  /**
   * Typed as Object, so any value can be stored. The subclass reads figures from it only when it
   * is an AssetsTotal.
   */
  @Bindable
  protected Object mTotal;

  /**
   * Shows the total's assets_minus string.
   */
  @NonNull
  public final DecimalTextView assetsMinus;

  /**
   * Shows the total's assets_natural string.
   */
  @NonNull
  public final DecimalTextView assetsNatural;

  /**
   * Shows the total's assets_sum string.
   */
  @NonNull
  public final DecimalTextView assetsSum;

  /**
   * The three views arrive already found by the subclass, which passes 0 local fields because
   * total is not observed.
   */
  protected SharkAssetsCategoryItemAssetsTotalBinding(Object _bindingComponent, View _root, int _localFieldCount, DecimalTextView assetsMinus, DecimalTextView assetsNatural, DecimalTextView assetsSum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.assetsMinus = assetsMinus;
    this.assetsNatural = assetsNatural;
    this.assetsSum = assetsSum;
  }

  public abstract void setTotal(@Nullable Object total);

  @Nullable
  public Object getTotal() {
    return mTotal;
  }

  /**
   * When attachToRoot is true, the layout is added to root; when false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static SharkAssetsCategoryItemAssetsTotalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SharkAssetsCategoryItemAssetsTotalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SharkAssetsCategoryItemAssetsTotalBinding>inflateInternal(inflater, R.layout.shark_assets_category_item_assets_total, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, using the default component.
   */
  @NonNull
  public static SharkAssetsCategoryItemAssetsTotalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SharkAssetsCategoryItemAssetsTotalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SharkAssetsCategoryItemAssetsTotalBinding>inflateInternal(inflater, R.layout.shark_assets_category_item_assets_total, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout.
   */
  public static SharkAssetsCategoryItemAssetsTotalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SharkAssetsCategoryItemAssetsTotalBinding bind(@NonNull View view, @Nullable Object component) {
    return (SharkAssetsCategoryItemAssetsTotalBinding) bind(component, view, R.layout.shark_assets_category_item_assets_total);
  }
}
