/*
 * Declares the typed handle for the sk_applet_assets_add_cate_item layout, which exposes no named
 * views and one bindable variable, item, of type AssetsCate. The subclass implements setItem to
 * store the value and request a rebind. getItem returns whatever was stored last, or null before
 * any set. Static inflate and bind overloads create or attach the binding, and those without a
 * component use DataBindingUtil's default one.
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
import com.fennovo.jizhang.assets.add.AssetsCate;

/**
 * Holds the views of sk_applet_assets_add_cate_item that the code reaches by name.
 * Variables: item.
 */
public abstract class SkAppletAssetsAddCateItemBinding extends ViewDataBinding {
  /**
   * Written only by the subclass's setItem; it is read here and during executeBindings to fill the
   * row texts.
   */
  @Bindable
  protected AssetsCate mItem;

  protected SkAppletAssetsAddCateItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable AssetsCate item);

  @Nullable
  public AssetsCate getItem() {
    return mItem;
  }

  @NonNull
  public static SkAppletAssetsAddCateItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkAppletAssetsAddCateItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root gives layout parameters and, when attachToRoot is true, receives the inflated row as a
    // child.
    return ViewDataBinding.<SkAppletAssetsAddCateItemBinding>inflateInternal(inflater, R.layout.sk_applet_assets_add_cate_item, root, attachToRoot, component);
  }

  @NonNull
  public static SkAppletAssetsAddCateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkAppletAssetsAddCateItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SkAppletAssetsAddCateItemBinding>inflateInternal(inflater, R.layout.sk_applet_assets_add_cate_item, null, false, component);
  }

  public static SkAppletAssetsAddCateItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkAppletAssetsAddCateItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the superclass which binding to build for view; the result is cast to
    // this type.
    return (SkAppletAssetsAddCateItemBinding) bind(component, view, R.layout.sk_applet_assets_add_cate_item);
  }
}
