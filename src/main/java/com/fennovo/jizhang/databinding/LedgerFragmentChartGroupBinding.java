/*
 * Exposes the indicatorView and viewPager of ledger_fragment_chart_group as final fields, set once
 * by the constructor. The implementing class supplies them after mapping the layout. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with this layout's id, and the overloads
 * without a component argument use DataBindingUtil.getDefaultComponent(). The bind overloads cast
 * the binding found for an existing view of this layout.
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
import com.fennovo.jizhang.widget.viewpager.MyViewPager;
import com.shizhefei.view.indicator.FixedIndicatorView;

/**
 * Holds the views of ledger_fragment_chart_group that the code reaches by name.
 */
public abstract class LedgerFragmentChartGroupBinding extends ViewDataBinding {
  /**
   * The implementing class takes this field from slot 1 of its bindings array.
   */
  @NonNull
  public final FixedIndicatorView indicatorView;

  /**
   * The implementing class takes this field from slot 2 of its bindings array.
   */
  @NonNull
  public final MyViewPager viewPager;

  /**
   * The view arguments come in the same order as the casts in the implementing class; swapping
   * them there would fail the casts.
   */
  protected LedgerFragmentChartGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, FixedIndicatorView indicatorView, MyViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicatorView = indicatorView;
    this.viewPager = viewPager;
  }

  @NonNull
  public static LedgerFragmentChartGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, so both three-argument forms share one path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LedgerFragmentChartGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id here ties the returned binding to ledger_fragment_chart_group.
    return ViewDataBinding.<LedgerFragmentChartGroupBinding>inflateInternal(inflater, R.layout.ledger_fragment_chart_group, root, attachToRoot, component);
  }

  @NonNull
  public static LedgerFragmentChartGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LedgerFragmentChartGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the view comes back unattached, and the root's layout_
    // attributes are not applied; the caller must add the view.
    return ViewDataBinding.<LedgerFragmentChartGroupBinding>inflateInternal(inflater, R.layout.ledger_fragment_chart_group, null, false, component);
  }

  public static LedgerFragmentChartGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LedgerFragmentChartGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of this layout, and the result is cast to this type.
    return (LedgerFragmentChartGroupBinding) bind(component, view, R.layout.ledger_fragment_chart_group);
  }
}
