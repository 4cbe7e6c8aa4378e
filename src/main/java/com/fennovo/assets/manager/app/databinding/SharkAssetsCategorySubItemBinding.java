/*
 * Declares the binding type for the category sub-item layout. It holds one AddItem variable and
 * gives the static ways to obtain the binding. The inflate overloads reach inflateInternal with
 * R.layout.shark_assets_category_sub_item, and bind wraps a view that is already inflated. No view
 * is exposed by name, and setAddItem is left to the concrete subclass.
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
import com.fennovo.assets.manager.app.data.bean.AddItem;

/**
 * Holds the views of shark_assets_category_sub_item that the code reaches by name.
 * Variables: addItem.
 */
public abstract class SharkAssetsCategorySubItemBinding extends ViewDataBinding {
  @Bindable
  protected AddItem mAddItem;

  /**
   * No views are passed up, because none in this layout is exposed by name.
   */
  protected SharkAssetsCategorySubItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass stores the item and schedules a rebind.
   */
  public abstract void setAddItem(@Nullable AddItem addItem);

  @Nullable
  public AddItem getAddItem() {
    return mAddItem;
  }

  /**
   * When attachToRoot is true, the layout is added to root; when false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static SharkAssetsCategorySubItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SharkAssetsCategorySubItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SharkAssetsCategorySubItemBinding>inflateInternal(inflater, R.layout.shark_assets_category_sub_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, using the default component.
   */
  @NonNull
  public static SharkAssetsCategorySubItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SharkAssetsCategorySubItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SharkAssetsCategorySubItemBinding>inflateInternal(inflater, R.layout.shark_assets_category_sub_item, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout.
   */
  public static SharkAssetsCategorySubItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SharkAssetsCategorySubItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (SharkAssetsCategorySubItemBinding) bind(component, view, R.layout.shark_assets_category_sub_item);
  }
}
