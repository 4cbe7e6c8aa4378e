/*
 * Gives typed access to the twelve named views of the sk_my_vip_fragment layout and to its two
 * variables, presenter and viewModel. Every static inflate and bind method ends in
 * ViewDataBinding, which builds the concrete binding for R.layout.sk_my_vip_fragment and returns
 * it cast to this type. The view fields are final, so they stay fixed for the binding's life.
 * Variables change only through the abstract setters, whose implementation marks the binding dirty
 * so that the next binding pass updates the views.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fennovo.jizhang.R;
import com.fennovo.jizhang.module.vipnew.MyVIPViewModel;

/**
 * Holds the views of sk_my_vip_fragment that the code reaches by name.
 * Variables: presenter, viewModel.
 */
public abstract class SkMyVipFragmentBinding extends ViewDataBinding {
  /**
   * Typed Object, so any value is accepted; a click on the pay bar reaches it only when it is a
   * VipNewView.
   */
  @Bindable
  protected Object mPresenter;

  /**
   * The binding pass reads the item list shown in rvData from this; while it is null, rvData keeps
   * whatever it last showed.
   */
  @Bindable
  protected MyVIPViewModel mViewModel;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final LinearLayout llPay;

  @NonNull
  public final SimpleDraweeView loading;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Toolbar toolbarBg;

  @NonNull
  public final TextView tvOriginPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceAction;

  @NonNull
  public final TextView tvPriceDiscount;

  /**
   * Views arrive in the order the implementation casts them out of its bindings array.
   * _localFieldCount is how many observable fields the binding may listen to.
   */
  protected SkMyVipFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llBottom, LinearLayout llError, LinearLayout llLoading, LinearLayout llPay, SimpleDraweeView loading, RecyclerView rvData, Toolbar toolbar, Toolbar toolbarBg, TextView tvOriginPrice, TextView tvPrice, TextView tvPriceAction, TextView tvPriceDiscount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBottom = llBottom;
    this.llError = llError;
    this.llLoading = llLoading;
    this.llPay = llPay;
    this.loading = loading;
    this.rvData = rvData;
    this.toolbar = toolbar;
    this.toolbarBg = toolbarBg;
    this.tvOriginPrice = tvOriginPrice;
    this.tvPrice = tvPrice;
    this.tvPriceAction = tvPriceAction;
    this.tvPriceDiscount = tvPriceDiscount;
  }

  /**
   * The implementation stores the value and schedules a rebind; getPresenter hands back the same
   * reference.
   */
  public abstract void setPresenter(@Nullable Object presenter);

  @Nullable
  public Object getPresenter() {
    return mPresenter;
  }

  public abstract void setViewModel(@Nullable MyVIPViewModel viewModel);

  @Nullable
  public MyVIPViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default DataBindingComponent. With a non-null root and attachToRoot false, root only
   * supplies layout params and the view is not added to it.
   */
  @NonNull
  public static SkMyVipFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.sk_my_vip_fragment with the given component; when root is null, attachToRoot
   * has no effect.
   */
  @NonNull
  @Deprecated
  public static SkMyVipFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkMyVipFragmentBinding>inflateInternal(inflater, R.layout.sk_my_vip_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view has no layout params from a container until it is
   * added to one.
   */
  @NonNull
  public static SkMyVipFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkMyVipFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SkMyVipFragmentBinding>inflateInternal(inflater, R.layout.sk_my_vip_fragment, null, false, component);
  }

  /**
   * view must be the root of an inflated sk_my_vip_fragment, because the lookup is keyed by that
   * layout id.
   */
  public static SkMyVipFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkMyVipFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (SkMyVipFragmentBinding) bind(component, view, R.layout.sk_my_vip_fragment);
  }
}
