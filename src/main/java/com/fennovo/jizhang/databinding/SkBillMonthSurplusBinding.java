/*
 * Declares the base binding for sk_bill_month_surplus. It holds the expense and income bar items,
 * the rootLayout view, and an untyped surplus variable. The layout's subclass passes the three
 * views to the protected constructor and implements setSurplus, while getSurplus returns the
 * stored field. Inflate and bind overloads without a component forward DataBindingUtil's default
 * component to the overloads that take one.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.fennovo.jizhang.module.bill.subview.BillHorizontalBarItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.R;

/**
 * Holds the views of sk_bill_month_surplus that the code reaches by name.
 * Variables: surplus.
 */
public abstract class SkBillMonthSurplusBinding extends ViewDataBinding {
  /**
   * Typed as Object, so any value can be set, and the subclass decides which types it acts on.
   */
  @Bindable
  protected Object mSurplus;

  /**
   * Both bars share the BillHorizontalBarItem type, so only the field name tells expense and
   * income apart.
   */
  @NonNull
  public final BillHorizontalBarItem expenseBar;

  @NonNull
  public final BillHorizontalBarItem incomeBar;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Each view field is set once here and never reassigned.
   */
  protected SkBillMonthSurplusBinding(Object _bindingComponent, View _root, int _localFieldCount, BillHorizontalBarItem expenseBar, BillHorizontalBarItem incomeBar, LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expenseBar = expenseBar;
    this.incomeBar = incomeBar;
    this.rootLayout = rootLayout;
  }

  /**
   * Implemented by the subclass, which stores the value in mSurplus and schedules a rebind.
   */
  public abstract void setSurplus(@Nullable Object surplus);

  @Nullable
  public Object getSurplus() {
    // Returns whatever was last set, including a value of a type the subclass ignores.
    return mSurplus;
  }

  @NonNull
  public static SkBillMonthSurplusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters for the inflated tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkBillMonthSurplusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which subclass inflateInternal builds for this tree.
    return ViewDataBinding.<SkBillMonthSurplusBinding>inflateInternal(inflater, R.layout.sk_bill_month_surplus, root, attachToRoot, component);
  }

  @NonNull
  public static SkBillMonthSurplusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkBillMonthSurplusBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent returns a detached root with no parent layout parameters.
    return ViewDataBinding.<SkBillMonthSurplusBinding>inflateInternal(inflater, R.layout.sk_bill_month_surplus, null, false, component);
  }

  public static SkBillMonthSurplusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkBillMonthSurplusBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an sk_bill_month_surplus tree.
    return (SkBillMonthSurplusBinding) bind(component, view, R.layout.sk_bill_month_surplus);
  }
}
