/*
 * Declares the views of the default category item: the included title binding, a RecyclerView for
 * the entries and a top background view. It also gives the static ways to obtain the binding. The
 * inflate overloads reach inflateInternal with R.layout.shark_assets_category_item_default, and
 * bind wraps a view that is already inflated. This layout declares no variables of its own, so
 * data reaches the title through baseTitle.
 */
package com.fennovo.assets.manager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.assets.manager.app.R;

/**
 * Holds the views of shark_assets_category_item_default that the code reaches by name.
 */
public abstract class SharkAssetsCategoryItemDefaultBinding extends ViewDataBinding {
  /**
   * Binding of the included title layout. Its category is set by calling setCategory on this
   * object.
   */
  @NonNull
  public final SharkAssetsCategoryItemBaseTitleBinding baseTitle;

  /**
   * Holds the category's entries; no binding expression here fills it.
   */
  @NonNull
  public final RecyclerView itemContainer;

  /**
   * Background view found by the top_view_bg id.
   */
  @NonNull
  public final View topViewBg;

  /**
   * Passes the three views, which the subclass has already found or created, up from its bindings
   * array.
   */
  protected SharkAssetsCategoryItemDefaultBinding(Object _bindingComponent, View _root, int _localFieldCount, SharkAssetsCategoryItemBaseTitleBinding baseTitle, RecyclerView itemContainer, View topViewBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseTitle = baseTitle;
    this.itemContainer = itemContainer;
    this.topViewBg = topViewBg;
  }

  /**
   * When attachToRoot is true, the layout is added to root; when false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static SharkAssetsCategoryItemDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SharkAssetsCategoryItemDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SharkAssetsCategoryItemDefaultBinding>inflateInternal(inflater, R.layout.shark_assets_category_item_default, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, using the default component.
   */
  @NonNull
  public static SharkAssetsCategoryItemDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SharkAssetsCategoryItemDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SharkAssetsCategoryItemDefaultBinding>inflateInternal(inflater, R.layout.shark_assets_category_item_default, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout.
   */
  public static SharkAssetsCategoryItemDefaultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SharkAssetsCategoryItemDefaultBinding bind(@NonNull View view, @Nullable Object component) {
    return (SharkAssetsCategoryItemDefaultBinding) bind(component, view, R.layout.shark_assets_category_item_default);
  }
}
