/*
 * The abstract binding type for ledger_fragment_chart_detail; it holds no named view fields, only
 * the root. Every inflate overload ends in ViewDataBinding.inflateInternal with this layout's id.
 * The overloads without a component argument pass DataBindingUtil.getDefaultComponent(). The bind
 * overloads cast what bind(component, view, layoutId) returns, so they expect the root of a view
 * inflated from this layout.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.R;

/**
 * Holds the views of ledger_fragment_chart_detail that the code reaches by name.
 */
public abstract class LedgerFragmentChartDetailBinding extends ViewDataBinding {

  /**
   * _localFieldCount is the number of observables watched; the implementing class passes 0.
   */
  protected LedgerFragmentChartDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LedgerFragmentChartDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, so both three-argument forms share one path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LedgerFragmentChartDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Each overload passes the same layout id, which ties this type to
    // ledger_fragment_chart_detail.
    return ViewDataBinding.<LedgerFragmentChartDetailBinding>inflateInternal(inflater, R.layout.ledger_fragment_chart_detail, root, attachToRoot, component);
  }

  @NonNull
  public static LedgerFragmentChartDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LedgerFragmentChartDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the view comes back unattached, and the root's layout_
    // attributes have no parent to apply to; the caller must add the view.
    return ViewDataBinding.<LedgerFragmentChartDetailBinding>inflateInternal(inflater, R.layout.ledger_fragment_chart_detail, null, false, component);
  }

  public static LedgerFragmentChartDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LedgerFragmentChartDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of this layout, and the result is cast to this type.
    return (LedgerFragmentChartDetailBinding) bind(component, view, R.layout.ledger_fragment_chart_detail);
  }
}
