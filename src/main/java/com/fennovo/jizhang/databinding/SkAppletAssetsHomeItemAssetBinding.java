/*
 * Declares the binding for the sk_applet_assets_home_item_asset row: a subclass supplies setItem
 * and passes in the container view, and the static methods create or attach an instance. The
 * overloads without a component argument pass DataBindingUtil's default component to the
 * deprecated overloads, which call inflateInternal with this layout id. bind(view) follows the
 * same route and casts what ViewDataBinding.bind returns for this layout.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.assets.home.AssetsHomeItem;

/**
 * Holds the views of sk_applet_assets_home_item_asset that the code reaches by name.
 * Variables: item.
 */
public abstract class SkAppletAssetsHomeItemAssetBinding extends ViewDataBinding {
  @Bindable
  protected AssetsHomeItem.CategoryAssets mItem;

  @NonNull
  public final LinearLayout container;

  protected SkAppletAssetsHomeItemAssetBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  /**
   * The implementation in this package stores the item, marks dirty bit 0x1 and requests a rebind;
   * a null item clears both texts.
   */
  public abstract void setItem(@Nullable AssetsHomeItem.CategoryAssets item);

  @Nullable
  public AssetsHomeItem.CategoryAssets getItem() {
    return mItem;
  }

  @NonNull
  public static SkAppletAssetsHomeItemAssetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Without a component argument this uses DataBindingUtil's default, so custom binding adapters
    // come from the app-wide component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkAppletAssetsHomeItemAssetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkAppletAssetsHomeItemAssetBinding>inflateInternal(inflater, R.layout.sk_applet_assets_home_item_asset, root, attachToRoot, component);
  }

  @NonNull
  public static SkAppletAssetsHomeItemAssetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkAppletAssetsHomeItemAssetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and attachToRoot false: the views come back detached, and no parent layout
    // parameters are applied.
    return ViewDataBinding.<SkAppletAssetsHomeItemAssetBinding>inflateInternal(inflater, R.layout.sk_applet_assets_home_item_asset, null, false, component);
  }

  public static SkAppletAssetsHomeItemAssetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkAppletAssetsHomeItemAssetBinding bind(@NonNull View view, @Nullable Object component) {
    return (SkAppletAssetsHomeItemAssetBinding) bind(component, view, R.layout.sk_applet_assets_home_item_asset);
  }
}
