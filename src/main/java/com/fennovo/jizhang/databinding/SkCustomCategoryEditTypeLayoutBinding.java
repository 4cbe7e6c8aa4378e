/*
 * Base type for the sk_custom_category_edit_type_layout binding. It exposes the category icon and
 * title views and holds the item variable, while a subclass supplies setItem. Every inflate and
 * bind entry point resolves to this one layout id through ViewDataBinding, and the shorter
 * overloads pass DataBindingUtil's default component.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.module.categorysetting.CategoryItem;
import com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView;

/**
 * Holds the views of sk_custom_category_edit_type_layout that the code reaches by name.
 * Variables: item.
 */
public abstract class SkCustomCategoryEditTypeLayoutBinding extends ViewDataBinding {
  @Bindable
  protected CategoryItem mItem;

  @NonNull
  public final SkinThemeCateIconView categoryIcon;

  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass passes the views in this parameter order, taken from its mapped bindings array.
   * Each view is stored unchanged in a final field.
   */
  protected SkCustomCategoryEditTypeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, SkinThemeCateIconView categoryIcon, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryIcon = categoryIcon;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the item and request a rebind; this abstract type does not define what
   * is drawn from it.
   */
  public abstract void setItem(@Nullable CategoryItem item);

  @Nullable
  public CategoryItem getItem() {
    return mItem;
  }

  @NonNull
  public static SkCustomCategoryEditTypeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument overload, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkCustomCategoryEditTypeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root or only sized by it.
    return ViewDataBinding.<SkCustomCategoryEditTypeLayoutBinding>inflateInternal(inflater, R.layout.sk_custom_category_edit_type_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SkCustomCategoryEditTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkCustomCategoryEditTypeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attach set to false means the root's layout parameters are not resolved
    // against any container, and the caller adds the view itself.
    return ViewDataBinding.<SkCustomCategoryEditTypeLayoutBinding>inflateInternal(inflater, R.layout.sk_custom_category_edit_type_layout, null, false, component);
  }

  public static SkCustomCategoryEditTypeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkCustomCategoryEditTypeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by layout id, so the subclass that matches this layout is built for the
    // view.
    return (SkCustomCategoryEditTypeLayoutBinding) bind(component, view, R.layout.sk_custom_category_edit_type_layout);
  }
}
