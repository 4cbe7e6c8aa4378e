/*
 * Typed holder for one detail row layout: it keeps the value EditText and the addDetailItem the
 * row shows. Its static inflate and bind methods build the row, or attach to an existing view,
 * with the default or a given component. The concrete setter, which marks the row for rebinding,
 * is left to the subclass.
 */
package com.fennovo.assets.manager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.assets.manager.app.R;
import com.fennovo.assets.manager.app.data.bean.AddDetailItemInterface;

/**
 * Holds the views of shark_assets_add_detail_item that the code reaches by name.
 * Variables: addDetailItem.
 */
public abstract class SharkAssetsAddDetailItemBinding extends ViewDataBinding {
  /**
   * The row's item as last set through setAddDetailItem; null until one is set.
   */
  @Bindable
  protected AddDetailItemInterface mAddDetailItem;

  @NonNull
  public final EditText value;

  /**
   * The EditText is found by the caller and stored once; _localFieldCount goes straight to the
   * base class.
   */
  protected SharkAssetsAddDetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.value = value;
  }

  public abstract void setAddDetailItem(@Nullable AddDetailItemInterface addDetailItem);

  @Nullable
  public AddDetailItemInterface getAddDetailItem() {
    return mAddDetailItem;
  }

  @NonNull
  public static SharkAssetsAddDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SharkAssetsAddDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the row
    // itself.
    return ViewDataBinding.<SharkAssetsAddDetailItemBinding>inflateInternal(inflater, R.layout.shark_assets_add_detail_item, root, attachToRoot, component);
  }

  @NonNull
  public static SharkAssetsAddDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SharkAssetsAddDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so layout parameters from a container are not applied here.
    return ViewDataBinding.<SharkAssetsAddDetailItemBinding>inflateInternal(inflater, R.layout.shark_assets_add_detail_item, null, false, component);
  }

  public static SharkAssetsAddDetailItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SharkAssetsAddDetailItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from shark_assets_add_detail_item.
    return (SharkAssetsAddDetailItemBinding) bind(component, view, R.layout.shark_assets_add_detail_item);
  }
}
