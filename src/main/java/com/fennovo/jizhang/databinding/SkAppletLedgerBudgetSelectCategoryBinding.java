/*
 * Abstract binding for the budget category picker: it exposes the cancel button and the category
 * RecyclerView, holds a LedgerBudgetViewModel variable, and offers static inflate and bind paths
 * keyed to this picker's layout id. Callers inflate or bind it and then call setViewModel.
 * SkAppletLedgerBudgetSelectCategoryBindingImpl then keeps the list showing the model's
 * categories.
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
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.ledger.budget.LedgerBudgetViewModel;

/**
 * Holds the views of sk_applet_ledger_budget_select_category that the code reaches by name.
 * Variables: viewModel.
 */
public abstract class SkAppletLedgerBudgetSelectCategoryBinding extends ViewDataBinding {
  /**
   * The model from the last setViewModel call, or null before one; getViewModel returns this
   * reference.
   */
  @Bindable
  protected LedgerBudgetViewModel mViewModel;

  /**
   * The cancel button is only exposed here; its click handling belongs to the code that inflates
   * this binding.
   */
  @NonNull
  public final TextView cancelButton;

  /**
   * The subclass fills this list from the model's categories on every rebind.
   */
  @NonNull
  public final RecyclerView rvCategory;

  /**
   * The subclass passes 1 for _localFieldCount because it watches the categories list.
   */
  protected SkAppletLedgerBudgetSelectCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cancelButton, RecyclerView rvCategory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.rvCategory = rvCategory;
  }

  /**
   * The subclass marks the model dirty and schedules a rebind that rereads the categories.
   */
  public abstract void setViewModel(@Nullable LedgerBudgetViewModel viewModel);

  @Nullable
  public LedgerBudgetViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SkAppletLedgerBudgetSelectCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, shared by every binding created without an
    // explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkAppletLedgerBudgetSelectCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkAppletLedgerBudgetSelectCategoryBinding>inflateInternal(inflater, R.layout.sk_applet_ledger_budget_select_category, root, attachToRoot, component);
  }

  @NonNull
  public static SkAppletLedgerBudgetSelectCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkAppletLedgerBudgetSelectCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated detached from any parent; the caller adds the root to a container.
    return ViewDataBinding.<SkAppletLedgerBudgetSelectCategoryBinding>inflateInternal(inflater, R.layout.sk_applet_ledger_budget_select_category, null, false, component);
  }

  public static SkAppletLedgerBudgetSelectCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkAppletLedgerBudgetSelectCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from the category picker layout.
    return (SkAppletLedgerBudgetSelectCategoryBinding) bind(component, view, R.layout.sk_applet_ledger_budget_select_category);
  }
}
