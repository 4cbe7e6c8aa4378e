/*
 * Typed handle for the category-selection row layout. It exposes the row's themed category icon
 * view and its name text, plus a categoryDetail slot. The static inflate and bind overloads all
 * pass R.layout.sk_item_data_change_select_category to the data binding runtime, which returns the
 * concrete binding for that layout. setCategoryDetail is left to the subclass, and
 * getCategoryDetail only returns what was stored last.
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
import com.fennovo.jizhang.db.bean.BookCategoryDetail;
import com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView;

/**
 * Holds the views of sk_item_data_change_select_category that the code reaches by name.
 * Variables: categoryDetail.
 */
public abstract class SkItemDataChangeSelectCategoryBinding extends ViewDataBinding {
  /**
   * Holds whatever setCategoryDetail last received, including null; nothing in this class reads
   * it.
   */
  @Bindable
  protected BookCategoryDetail mCategoryDetail;

  @NonNull
  public final SkinThemeCateIconView iconView;

  @NonNull
  public final TextView tvName;

  /**
   * Subclasses pass the views already looked up in the inflated row, in exactly this parameter
   * order.
   */
  protected SkItemDataChangeSelectCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount, SkinThemeCateIconView iconView, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.tvName = tvName;
  }

  /**
   * The subclass implementation stores the value and marks the binding dirty.
   */
  public abstract void setCategoryDetail(@Nullable BookCategoryDetail categoryDetail);

  @Nullable
  public BookCategoryDetail getCategoryDetail() {
    return mCategoryDetail;
  }

  /**
   * Uses the default component. root supplies layout parameters and receives the row only when
   * attachToRoot is true.
   */
  @NonNull
  public static SkItemDataChangeSelectCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is handed unchanged to inflateInternal; the non-deprecated overloads pass
   * DataBindingUtil.getDefaultComponent() here.
   */
  @NonNull
  @Deprecated
  public static SkItemDataChangeSelectCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkItemDataChangeSelectCategoryBinding>inflateInternal(inflater, R.layout.sk_item_data_change_select_category, root, attachToRoot, component);
  }

  @NonNull
  public static SkItemDataChangeSelectCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, using the given component.
   */
  @NonNull
  @Deprecated
  public static SkItemDataChangeSelectCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SkItemDataChangeSelectCategoryBinding>inflateInternal(inflater, R.layout.sk_item_data_change_select_category, null, false, component);
  }

  /**
   * Attaches to a view already inflated from this layout instead of inflating a new row.
   */
  public static SkItemDataChangeSelectCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkItemDataChangeSelectCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (SkItemDataChangeSelectCategoryBinding) bind(component, view, R.layout.sk_item_data_change_select_category);
  }
}
