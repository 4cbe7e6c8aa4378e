/*
 * Declares the typed handle for the add-button item of the default assets list. It has no named
 * views and one bindable variable, item, of type DefaultAssetsListener. The abstract setItem lets
 * the subclass store the item and flag a rebind. inflate and bind reach
 * R.layout.shark_assets_default_item_addbtn through ViewDataBinding, with DataBindingUtil's
 * default component where none is given.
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
import com.fennovo.jizhang.module.assets.defaultlist.DefaultAssetsListener;

/**
 * Holds the views of shark_assets_default_item_addbtn that the code reaches by name.
 * Variables: item.
 */
public abstract class SharkAssetsDefaultItemAddbtnBinding extends ViewDataBinding {
  /**
   * Read by the subclass's click callback at the moment of a tap; null until setItem is called.
   */
  @Bindable
  protected DefaultAssetsListener mItem;

  /**
   * There are no view fields, so only the base arguments are passed on.
   */
  protected SharkAssetsDefaultItemAddbtnBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable DefaultAssetsListener item);

  @Nullable
  public DefaultAssetsListener getItem() {
    return mItem;
  }

  @NonNull
  public static SharkAssetsDefaultItemAddbtnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, so both inflate paths end in the same call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SharkAssetsDefaultItemAddbtnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The caller's root and attachToRoot are passed straight through to the inflater.
    return ViewDataBinding.<SharkAssetsDefaultItemAddbtnBinding>inflateInternal(inflater, R.layout.shark_assets_default_item_addbtn, root, attachToRoot, component);
  }

  @NonNull
  public static SharkAssetsDefaultItemAddbtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SharkAssetsDefaultItemAddbtnBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is not attached anywhere.
    return ViewDataBinding.<SharkAssetsDefaultItemAddbtnBinding>inflateInternal(inflater, R.layout.shark_assets_default_item_addbtn, null, false, component);
  }

  public static SharkAssetsDefaultItemAddbtnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SharkAssetsDefaultItemAddbtnBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result; the view is expected to be the root of an inflated
    // shark_assets_default_item_addbtn layout.
    return (SharkAssetsDefaultItemAddbtnBinding) bind(component, view, R.layout.shark_assets_default_item_addbtn);
  }
}
