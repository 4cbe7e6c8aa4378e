/*
 * Gives typed access to sk_item_budget_category: an icon view and a name text, fixed at
 * construction, plus one bindable CategoryItem with a getter and an abstract setter. Static
 * helpers inflate the layout or attach to an existing view, with the component-free overloads
 * passing DataBindingUtil's default component.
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
import com.fennovo.jizhang.module.budget.adapter.CategoryItem;
import com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView;

/**
 * Holds the views of sk_item_budget_category that the code reaches by name.
 * Variables: category.
 */
public abstract class SkItemBudgetCategoryBinding extends ViewDataBinding {
  /**
   * Null until the subclass setter runs; getCategory returns whatever was last set.
   */
  @Bindable
  protected CategoryItem mCategory;

  @NonNull
  public final SkinThemeCateIconView iconView;

  @NonNull
  public final TextView tvName;

  /**
   * The subclass passes the two views in slot order, icon first. _localFieldCount goes unchanged
   * to ViewDataBinding.
   */
  protected SkItemBudgetCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount, SkinThemeCateIconView iconView, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.tvName = tvName;
  }

  /**
   * The implementation records the category, notifies listeners and schedules a rebind.
   */
  public abstract void setCategory(@Nullable CategoryItem category);

  @Nullable
  public CategoryItem getCategory() {
    return mCategory;
  }

  /**
   * root and attachToRoot behave as in LayoutInflater.inflate.
   */
  @NonNull
  public static SkItemBudgetCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkItemBudgetCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.sk_item_budget_category through the given component and returns its
    // binding as this type.
    return ViewDataBinding.<SkItemBudgetCategoryBinding>inflateInternal(inflater, R.layout.sk_item_budget_category, root, attachToRoot, component);
  }

  /**
   * Produces a detached view with no parent.
   */
  @NonNull
  public static SkItemBudgetCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkItemBudgetCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SkItemBudgetCategoryBinding>inflateInternal(inflater, R.layout.sk_item_budget_category, null, false, component);
  }

  /**
   * For a view that was already inflated from this layout.
   */
  public static SkItemBudgetCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkItemBudgetCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding.bind finds for this view and layout id.
    return (SkItemBudgetCategoryBinding) bind(component, view, R.layout.sk_item_budget_category);
  }
}
