/*
 * Declares the shape of the default sub-category row binding: the bindable category, subCategory
 * and listener fields, the two views reached by id, and static factories that inflate
 * shark_assets_category_sub_item_default or bind a view already inflated from it. The subclass
 * SharkAssetsCategorySubItemDefaultBindingImpl supplies the setters, which store into these fields
 * and raise its dirty bits. The getters here only read the fields, so each returns null until its
 * setter has run.
 */
package com.fennovo.assets.manager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.assets.manager.app.R;
import com.fennovo.assets.manager.app.data.bean.DefaultCategory;
import com.fennovo.assets.manager.app.data.bean.DefaultCategorySub;
import com.fennovo.assets.manager.app.module.home.HomeCategoryListener;
import com.fennovo.common.textview.DecimalTextView;

/**
 * Holds the views of shark_assets_category_sub_item_default that the code reaches by name.
 * Variables: category, subCategory, listener.
 */
public abstract class SharkAssetsCategorySubItemDefaultBinding extends ViewDataBinding {
  @Bindable
  protected DefaultCategory mCategory;

  @Bindable
  protected DefaultCategorySub mSubCategory;

  @Bindable
  protected HomeCategoryListener mListener;

  /**
   * Slot 1 of the subclass's bindings array, found through the tv_add id.
   */
  @NonNull
  public final TextView tvAdd;

  /**
   * Slot 2, found through tv_amount; no binding step writes to it, so callers set its text
   * themselves.
   */
  @NonNull
  public final DecimalTextView tvAmount;

  protected SharkAssetsCategorySubItemDefaultBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvAdd, DecimalTextView tvAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAdd = tvAdd;
    this.tvAmount = tvAmount;
  }

  public abstract void setCategory(@Nullable DefaultCategory category);

  @Nullable
  public DefaultCategory getCategory() {
    return mCategory;
  }

  public abstract void setSubCategory(@Nullable DefaultCategorySub subCategory);

  @Nullable
  public DefaultCategorySub getSubCategory() {
    return mSubCategory;
  }

  public abstract void setListener(@Nullable HomeCategoryListener listener);

  @Nullable
  public HomeCategoryListener getListener() {
    return mListener;
  }

  @NonNull
  public static SharkAssetsCategorySubItemDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent; the overloads that take a component are
    // deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SharkAssetsCategorySubItemDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SharkAssetsCategorySubItemDefaultBinding>inflateInternal(inflater, R.layout.shark_assets_category_sub_item_default, root, attachToRoot, component);
  }

  @NonNull
  public static SharkAssetsCategorySubItemDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SharkAssetsCategorySubItemDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the row is inflated detached and without parent layout params.
    return ViewDataBinding.<SharkAssetsCategorySubItemDefaultBinding>inflateInternal(inflater, R.layout.shark_assets_category_sub_item_default, null, false, component);
  }

  public static SharkAssetsCategorySubItemDefaultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SharkAssetsCategorySubItemDefaultBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class for the view, and the result is cast to this type.
    return (SharkAssetsCategorySubItemDefaultBinding) bind(component, view, R.layout.shark_assets_category_sub_item_default);
  }
}
