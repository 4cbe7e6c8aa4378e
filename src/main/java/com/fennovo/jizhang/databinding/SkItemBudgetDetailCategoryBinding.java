/*
 * Gives typed access to sk_item_budget_detail_category. It holds thirteen view references fixed at
 * construction, among them a ProgressBar, two LinearLayouts, a divider View, an
 * SkinThemeCateIconView and eight text views. It also has one bindable BudgetDetailItem with a
 * getter and an abstract setter. Static helpers inflate R.layout.sk_item_budget_detail_category or
 * attach to an existing view from it. The overloads without a component use DataBindingUtil's
 * default one. The subclass supplies setItem.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView;
import com.fennovo.jizhang.module.budget.model.BudgetDetailItem;

/**
 * Holds the views of sk_item_budget_detail_category that the code reaches by name.
 * Variables: item.
 */
public abstract class SkItemBudgetDetailCategoryBinding extends ViewDataBinding {
  /**
   * Null until setItem runs; getItem hands back whatever was last set.
   */
  @Bindable
  protected BudgetDetailItem mItem;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * A plain View, with no widget type of its own.
   */
  @NonNull
  public final View divider;

  /**
   * A ProgressBar under the id dp_expenses; the Java name drops the underscore.
   */
  @NonNull
  public final ProgressBar dpExpenses;

  @NonNull
  public final SkinThemeCateIconView iconView;

  @NonNull
  public final LinearLayout llSurplusPercent;

  @NonNull
  public final TextView tvBudget;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvExpenses;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOver;

  @NonNull
  public final TextView tvSurplusDecimal;

  @NonNull
  public final TextView tvSurplusInteger;

  @NonNull
  public final TextView tvSurplusPercent;

  /**
   * Views are stored in the order given, which in the subclass is slots 1 to 13 in alphabetical id
   * order. _localFieldCount goes to ViewDataBinding as is.
   */
  protected SkItemBudgetDetailCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout contentLayout, View divider, ProgressBar dpExpenses, SkinThemeCateIconView iconView, LinearLayout llSurplusPercent, TextView tvBudget, TextView tvCategory, TextView tvExpenses, TextView tvName, TextView tvOver, TextView tvSurplusDecimal, TextView tvSurplusInteger, TextView tvSurplusPercent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.dpExpenses = dpExpenses;
    this.iconView = iconView;
    this.llSurplusPercent = llSurplusPercent;
    this.tvBudget = tvBudget;
    this.tvCategory = tvCategory;
    this.tvExpenses = tvExpenses;
    this.tvName = tvName;
    this.tvOver = tvOver;
    this.tvSurplusDecimal = tvSurplusDecimal;
    this.tvSurplusInteger = tvSurplusInteger;
    this.tvSurplusPercent = tvSurplusPercent;
  }

  /**
   * The subclass stores the item, notifies listeners and schedules a rebind.
   */
  public abstract void setItem(@Nullable BudgetDetailItem item);

  @Nullable
  public BudgetDetailItem getItem() {
    return mItem;
  }

  /**
   * With attachToRoot true, the new view is added to root; root may be null.
   */
  @NonNull
  public static SkItemBudgetDetailCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkItemBudgetDetailCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through the given component and returns this binding
    // type.
    return ViewDataBinding.<SkItemBudgetDetailCategoryBinding>inflateInternal(inflater, R.layout.sk_item_budget_detail_category, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching.
   */
  @NonNull
  public static SkItemBudgetDetailCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkItemBudgetDetailCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SkItemBudgetDetailCategoryBinding>inflateInternal(inflater, R.layout.sk_item_budget_detail_category, null, false, component);
  }

  /**
   * For a view already inflated from sk_item_budget_detail_category.
   */
  public static SkItemBudgetDetailCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkItemBudgetDetailCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind is given this layout id, and its result is cast to this type.
    return (SkItemBudgetDetailCategoryBinding) bind(component, view, R.layout.sk_item_budget_detail_category);
  }
}
