/*
 * Declares the binding for the budget entry of the discover list, inflated from
 * sk_discover_item_budget. It exposes the budget view and one bindable DiscoverListener, whose
 * setter a subclass implements. The three-argument inflate uses the default DataBindingComponent.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.module.discover.DiscoverListener;
import com.fennovo.jizhang.module.subviews.budget.BudgetView;

public abstract class SkDiscoverItemBudgetBinding extends ViewDataBinding {
  @NonNull
  public final BudgetView budgetView;

  /**
   * Listener used when the budget view is clicked; it is null until setViewModel runs, and
   * getViewModel returns it as stored.
   */
  @Bindable
  protected DiscoverListener mViewModel;

  protected SkDiscoverItemBudgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BudgetView budgetView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.budgetView = budgetView;
  }

  public abstract void setViewModel(@Nullable DiscoverListener viewModel);

  @Nullable
  public DiscoverListener getViewModel() {
    return this.mViewModel;
  }

  @NonNull
  public static SkDiscoverItemBudgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SkDiscoverItemBudgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Hands the layout id and component to inflateInternal, which returns the inflated binding
    // typed as this class.
    return ViewDataBinding.<SkDiscoverItemBudgetBinding>inflateInternal(inflater, R.layout.sk_discover_item_budget, root, attachToRoot, component);
  }
}
