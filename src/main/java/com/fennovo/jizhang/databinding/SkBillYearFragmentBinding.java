/*
 * Declares the base binding for sk_bill_year_fragment, which holds the year bill view model and
 * the views the fragment reaches. The protected constructor receives five views and fills seven
 * fields, so container shares its object with rootLayout, and yearBillListView shares its object
 * with rvList. The subclass implements setViewModel, and getViewModel returns the stored field.
 * Inflate and bind overloads without a component forward DataBindingUtil's default component to
 * the overloads that take one.
 */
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
 * yearBillListView and container are the bound list and the root under the names the fragment uses.
 * Variables: viewModel.
 */
public abstract class SkBillYearFragmentBinding extends ViewDataBinding {
  /**
   * Stored in the base type so that getViewModel works without the subclass; the subclass setter
   * is what writes it.
   */
  @Bindable
  protected YearBillViewModel mViewModel;

  @NonNull
  public final FrameLayout rootLayout;

  /**
   * The keyword view arrives second in the constructor, matching the order in which the subclass
   * passes it.
   */
  @NonNull
  public final YearKeyWordView keyWordView;

  @NonNull
  public final YearBillLoadingView yearBillLoadingView;

  @NonNull
  public final RecyclerView rvList;

  /**
   * This is not a separate view: it references the same FrameLayout as rootLayout.
   */
  @NonNull
  public final FrameLayout container;

  /**
   * This references the same RecyclerView as rvList, so an adapter set through either name affects
   * that one list.
   */
  @NonNull
  public final RecyclerView yearBillListView;

  @NonNull
  public final SharkCommonLoadErrorView loadErrorView;

  // The Impl passes the views by their types: the error view third and the loading view last.
  // The root doubles as the padded container, and the bound list is the year bill list.
  protected SkBillYearFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout rootLayout, YearKeyWordView keyWordView, SharkCommonLoadErrorView loadErrorView, RecyclerView rvList, YearBillLoadingView yearBillLoadingView) {
    // The base class receives only the root and field count; every view field is set below.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.keyWordView = keyWordView;
    this.yearBillLoadingView = yearBillLoadingView;
    this.rvList = rvList;
    // Because this is an alias, padding or children changed through container show up on
    // rootLayout.
    this.container = rootLayout;
    // Same object as rvList, so either name can be used to scroll or update the list.
    this.yearBillListView = rvList;
    // The error view is the third constructor argument, but it is stored last here; the assignment
    // order does not matter because each field is set once.
    this.loadErrorView = loadErrorView;
  }

  /**
   * Implemented in the layout's subclass, while this base type only stores and returns the value.
   */
  public abstract void setViewModel(@Nullable YearBillViewModel viewModel);

  @Nullable
  public YearBillViewModel getViewModel() {
    // Returns null until a model has been set.
    return mViewModel;
  }

  @NonNull
  public static SkBillYearFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters for the inflated tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkBillYearFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes the returned class, so the fragment receives this binding type
    // without a cast.
    return ViewDataBinding.<SkBillYearFragmentBinding>inflateInternal(inflater, R.layout.sk_bill_year_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SkBillYearFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkBillYearFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent returns a detached root, for a fragment to return from its view creation.
    return ViewDataBinding.<SkBillYearFragmentBinding>inflateInternal(inflater, R.layout.sk_bill_year_fragment, null, false, component);
  }

  public static SkBillYearFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkBillYearFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an sk_bill_year_fragment tree.
    return (SkBillYearFragmentBinding) bind(component, view, R.layout.sk_bill_year_fragment);
  }
}
