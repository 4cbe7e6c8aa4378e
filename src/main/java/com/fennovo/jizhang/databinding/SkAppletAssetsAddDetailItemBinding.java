/*
 * Declares the typed handle for one sk_applet_assets_add_detail_item row: a single named EditText,
 * value, and one bindable variable, item, of type AssetsAddField. The subclass's setItem stores
 * the field and schedules a rebind that pushes its text, hint and input type onto the row. Static
 * inflate overloads create the row and binding together, bind wraps an existing row, and overloads
 * without a component use DataBindingUtil's default.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.assets.add.AssetsAddField;

/**
 * Holds the views of sk_applet_assets_add_detail_item that the code reaches by name.
 * Variables: item.
 */
public abstract class SkAppletAssetsAddDetailItemBinding extends ViewDataBinding {
  /**
   * Null until setItem runs; getItem returns the last stored value.
   */
  @Bindable
  protected AssetsAddField mItem;

  /**
   * Receives the item's value, hint and input type on each rebind; nothing here reads user input
   * back into the item.
   */
  @NonNull
  public final EditText value;

  protected SkAppletAssetsAddDetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.value = value;
  }

  public abstract void setItem(@Nullable AssetsAddField item);

  @Nullable
  public AssetsAddField getItem() {
    return mItem;
  }

  @NonNull
  public static SkAppletAssetsAddDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkAppletAssetsAddDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and, when attachToRoot is true, becomes the row's parent.
    return ViewDataBinding.<SkAppletAssetsAddDetailItemBinding>inflateInternal(inflater, R.layout.sk_applet_assets_add_detail_item, root, attachToRoot, component);
  }

  @NonNull
  public static SkAppletAssetsAddDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkAppletAssetsAddDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SkAppletAssetsAddDetailItemBinding>inflateInternal(inflater, R.layout.sk_applet_assets_add_detail_item, null, false, component);
  }

  public static SkAppletAssetsAddDetailItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkAppletAssetsAddDetailItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (SkAppletAssetsAddDetailItemBinding) bind(component, view, R.layout.sk_applet_assets_add_detail_item);
  }
}
