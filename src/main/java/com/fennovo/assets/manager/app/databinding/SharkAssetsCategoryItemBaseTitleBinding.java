/*
 * Declares the binding type for the category title layout and the static ways to obtain one. The
 * inflate overloads reach inflateInternal with R.layout.shark_assets_category_item_base_title, and
 * bind wraps a view that is already inflated. No view is exposed by name. The only input is a
 * DefaultCategory, passed through setCategory, which the concrete subclass implements.
 */
package com.fennovo.assets.manager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.assets.manager.app.R;

/**
 * Holds the views of shark_assets_category_item_base_title that the code reaches by name.
 */
public abstract class SharkAssetsCategoryItemBaseTitleBinding extends ViewDataBinding {

  /**
   * Written only by the subclass's setCategory and read by it while binding.
   */
  @Nullable
  protected com.fennovo.assets.manager.app.data.bean.DefaultCategory mCategory;

  /**
   * No views are passed up, because the title's text views are kept private in the subclass.
   */
  protected SharkAssetsCategoryItemBaseTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setCategory(@Nullable com.fennovo.assets.manager.app.data.bean.DefaultCategory category);

  /**
   * When attachToRoot is true, the layout is added to root; when false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static SharkAssetsCategoryItemBaseTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SharkAssetsCategoryItemBaseTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SharkAssetsCategoryItemBaseTitleBinding>inflateInternal(inflater, R.layout.shark_assets_category_item_base_title, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, using the default component.
   */
  @NonNull
  public static SharkAssetsCategoryItemBaseTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SharkAssetsCategoryItemBaseTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SharkAssetsCategoryItemBaseTitleBinding>inflateInternal(inflater, R.layout.shark_assets_category_item_base_title, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout.
   */
  public static SharkAssetsCategoryItemBaseTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SharkAssetsCategoryItemBaseTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (SharkAssetsCategoryItemBaseTitleBinding) bind(component, view, R.layout.shark_assets_category_item_base_title);
  }
}
