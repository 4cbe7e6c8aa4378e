/*
 * Exposes three image views of the budget category row and one BudgetDetailItem slot whose setter
 * the subclass supplies. The inflate overloads pass R.layout.sk_appwidget_budget_category_item to
 * inflateInternal, either with or without a parent. bind wraps a view already inflated from that
 * layout. The subclass finds the views, hands them to the constructor and writes mItem, which
 * getItem reads back.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.module.budget.model.BudgetDetailItem;

/**
 * Holds the views of sk_appwidget_budget_category_item that the code reaches by name.
 * Variables: item.
 */
public abstract class SkAppwidgetBudgetCategoryItemBinding extends ViewDataBinding {
  @Bindable
  protected BudgetDetailItem mItem;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ImageView thirdIcon;

  /**
   * Stores each view as given; the text view that the subclass fills is kept there and not exposed
   * on this type.
   */
  protected SkAppwidgetBudgetCategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivSelected, ImageView secondIcon, ImageView thirdIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSelected = ivSelected;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
  }

  public abstract void setItem(@Nullable BudgetDetailItem item);

  @Nullable
  public BudgetDetailItem getItem() {
    // Null until the first setItem call, and null whenever null was last set.
    return mItem;
  }

  @NonNull
  public static SkAppwidgetBudgetCategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the overload that inflates, with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkAppwidgetBudgetCategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkAppwidgetBudgetCategoryItemBinding>inflateInternal(inflater, R.layout.sk_appwidget_budget_category_item, root, attachToRoot, component);
  }

  @NonNull
  public static SkAppwidgetBudgetCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkAppwidgetBudgetCategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned root is left unattached for the caller to place.
    return ViewDataBinding.<SkAppwidgetBudgetCategoryItemBinding>inflateInternal(inflater, R.layout.sk_appwidget_budget_category_item, null, false, component);
  }

  public static SkAppwidgetBudgetCategoryItemBinding bind(@NonNull View view) {
    // Wraps an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkAppwidgetBudgetCategoryItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result to this type for a view built from this layout.
    return (SkAppwidgetBudgetCategoryItemBinding) bind(component, view, R.layout.sk_appwidget_budget_category_item);
  }
}
