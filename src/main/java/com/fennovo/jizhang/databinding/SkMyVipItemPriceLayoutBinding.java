/*
 * Gives typed access to the countdown view, the container frame and the price list of the
 * sk_my_vip_item_price_layout layout. The static inflate and bind methods pass that layout id to
 * ViewDataBinding, which builds the concrete binding and fills the three final fields through the
 * protected constructor. Overloads without a component argument supply DataBindingUtil's default
 * component, while the overloads that take one are marked deprecated.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.module.vipnew.MyVIPCountDownView;

/**
 * Holds the views of sk_my_vip_item_price_layout that the code reaches by name.
 */
public abstract class SkMyVipItemPriceLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MyVIPCountDownView countDownView;

  @NonNull
  public final FrameLayout layoutContainer;

  @NonNull
  public final RecyclerView rvPriceList;

  /**
   * Argument order matches the indexes 1 to 3 that the concrete binding reads from its mapped view
   * array.
   */
  protected SkMyVipItemPriceLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, MyVIPCountDownView countDownView, FrameLayout layoutContainer, RecyclerView rvPriceList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countDownView = countDownView;
    this.layoutContainer = layoutContainer;
    this.rvPriceList = rvPriceList;
  }

  @NonNull
  public static SkMyVipItemPriceLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; with attachToRoot true the inflated root is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkMyVipItemPriceLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding inflates the layout by id and returns the binding created for it, cast to
    // this type.
    return ViewDataBinding.<SkMyVipItemPriceLayoutBinding>inflateInternal(inflater, R.layout.sk_my_vip_item_price_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SkMyVipItemPriceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkMyVipItemPriceLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false means the root's layout_ attributes get no parent to
    // apply to until the caller adds the view.
    return ViewDataBinding.<SkMyVipItemPriceLayoutBinding>inflateInternal(inflater, R.layout.sk_my_vip_item_price_layout, null, false, component);
  }

  public static SkMyVipItemPriceLayoutBinding bind(@NonNull View view) {
    // Same as the two-argument form but with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkMyVipItemPriceLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of sk_my_vip_item_price_layout.
    return (SkMyVipItemPriceLayoutBinding) bind(component, view, R.layout.sk_my_vip_item_price_layout);
  }
}
