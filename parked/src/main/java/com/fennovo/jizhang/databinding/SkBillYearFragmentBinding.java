package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.course.widgets.LoadErrorView;
import com.fennovo.jizhang.R;
import com.fennovo.jizhang.common.widget.SharkCommonLoadErrorView;
import com.fennovo.jizhang.module.bill.year.YearBillViewModel;
import com.fennovo.jizhang.module.bill.year.view.YearBillLoadingView;
import com.fennovo.jizhang.module.bill.year.view.YearKeyWordView;

/**
 * Holds the views of sk_bill_year_fragment in the order SkBillYearFragmentBindingImpl passes them.
 * The views the Impl does not pass (yearBillListView, loadErrorView) are found by their ids.
 * Variables: viewModel.
 */
public abstract class SkBillYearFragmentBinding extends ViewDataBinding {
  @Bindable
  protected YearBillViewModel mViewModel;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final YearKeyWordView keyWordView;

  @NonNull
  public final SharkCommonLoadErrorView yearBillLoadingView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final YearBillLoadingView container;

  @NonNull
  public final RecyclerView yearBillListView;

  @NonNull
  public final LoadErrorView loadErrorView;

  protected SkBillYearFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout rootLayout, YearKeyWordView keyWordView, SharkCommonLoadErrorView yearBillLoadingView, RecyclerView rvList, YearBillLoadingView container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.keyWordView = keyWordView;
    this.yearBillLoadingView = yearBillLoadingView;
    this.rvList = rvList;
    this.container = container;
    this.yearBillListView = _root.findViewById(R.id.yearBillListView);
    this.loadErrorView = _root.findViewById(R.id.loadErrorView);
  }

  public abstract void setViewModel(@Nullable YearBillViewModel viewModel);

  @Nullable
  public YearBillViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SkBillYearFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkBillYearFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkBillYearFragmentBinding>inflateInternal(inflater, R.layout.sk_bill_year_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SkBillYearFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkBillYearFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SkBillYearFragmentBinding>inflateInternal(inflater, R.layout.sk_bill_year_fragment, null, false, component);
  }

  public static SkBillYearFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkBillYearFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (SkBillYearFragmentBinding) bind(component, view, R.layout.sk_bill_year_fragment);
  }
}
