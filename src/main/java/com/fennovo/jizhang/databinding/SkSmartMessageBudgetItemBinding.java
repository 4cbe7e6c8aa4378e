/*
 * Exposes the six views of sk_smart_message_budget_item, among them the TextViewDinFont tvSurplus
 * and the spacer vTopSpace, and holds one SmartMessage as budgetItem. A subclass passes the views
 * to the protected constructor and implements setBudgetItem. inflate creates the layout with its
 * binding, and bind attaches a binding to a view already inflated from that layout. Both fall back
 * to DataBindingUtil's default component when none is given.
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
import com.fennovo.jizhang.dbsub.SmartMessage;
import com.fennovo.jizhang.widget.TextViewDinFont;

/**
 * Holds the views of sk_smart_message_budget_item that the code reaches by name.
 * Variables: budgetItem.
 */
public abstract class SkSmartMessageBudgetItemBinding extends ViewDataBinding {
  /**
   * The implementing setBudgetItem writes this field and getBudgetItem returns it. It is null
   * until an item is set.
   */
  @Bindable
  protected SmartMessage mBudgetItem;

  @NonNull
  public final TextView tvBudget;

  @NonNull
  public final TextView tvExpenses;

  @NonNull
  public final TextView tvMonthDateRound;

  @NonNull
  public final TextViewDinFont tvSurplus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View vTopSpace;

  /**
   * tvSurplus is typed TextViewDinFont, so the view passed in that position must be of that class.
   * The four plain TextViews must keep this order, because a swap would still compile.
   */
  protected SkSmartMessageBudgetItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvBudget, TextView tvExpenses, TextView tvMonthDateRound, TextViewDinFont tvSurplus, TextView tvTime, View vTopSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBudget = tvBudget;
    this.tvExpenses = tvExpenses;
    this.tvMonthDateRound = tvMonthDateRound;
    this.tvSurplus = tvSurplus;
    this.tvTime = tvTime;
    this.vTopSpace = vTopSpace;
  }

  public abstract void setBudgetItem(@Nullable SmartMessage budgetItem);

  @Nullable
  public SmartMessage getBudgetItem() {
    return mBudgetItem;
  }

  @NonNull
  public static SkSmartMessageBudgetItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkSmartMessageBudgetItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates sk_smart_message_budget_item and returns its binding.
    return ViewDataBinding.<SkSmartMessageBudgetItemBinding>inflateInternal(inflater, R.layout.sk_smart_message_budget_item, root, attachToRoot, component);
  }

  @NonNull
  public static SkSmartMessageBudgetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkSmartMessageBudgetItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the caller attaches the returned root.
    return ViewDataBinding.<SkSmartMessageBudgetItemBinding>inflateInternal(inflater, R.layout.sk_smart_message_budget_item, null, false, component);
  }

  public static SkSmartMessageBudgetItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkSmartMessageBudgetItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view is the root of an sk_smart_message_budget_item layout.
    return (SkSmartMessageBudgetItemBinding) bind(component, view, R.layout.sk_smart_message_budget_item);
  }
}
