/*
 * Keeps typed references to the views of the VIP guide dialog: a countdown view, a
 * RecyclerIndicatorView, a pager, a price list, a pay row and several price and tip texts. It has
 * one bindable variable, listener, typed as Object, so any value is accepted and a subclass
 * decides how to use it. The static methods inflate or bind R.layout.sk_vip_guide_dialog_v2
 * through ViewDataBinding and return the binding.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.widget.viewpager.MyViewPager;
import com.shizhefei.view.indicator.RecyclerIndicatorView;

/**
 * Holds the views of sk_vip_guide_dialog_v2 that the code reaches by name.
 * Variables: listener.
 */
public abstract class SkVipGuideDialogV2Binding extends ViewDataBinding {
  /**
   * Typed as Object, so the compiler checks nothing here. Any test of the listener's actual type
   * happens where it is used.
   */
  @Bindable
  protected Object mListener;

  @NonNull
  public final com.fennovo.jizhang.module.vipnew.MyVIPCountDownView countDownView;

  @NonNull
  public final RecyclerIndicatorView indicatorView;

  @NonNull
  public final LinearLayout llBtmBar;

  @NonNull
  public final LinearLayout llPay;

  @NonNull
  public final RecyclerView rvPriceList;

  @NonNull
  public final TextView skVipPageTip;

  @NonNull
  public final TextView tvPriceText;

  @NonNull
  public final TextView tvPrivilege;

  @NonNull
  public final MyViewPager viewPager;

  @NonNull
  public final TextView vipCurPriceTv;

  @NonNull
  public final TextView vipOriginalPriceTv;

  @NonNull
  public final TextView vipSavePriceTv;

  /**
   * Each view is stored once in a final field. _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected SkVipGuideDialogV2Binding(Object _bindingComponent, View _root, int _localFieldCount, com.fennovo.jizhang.module.vipnew.MyVIPCountDownView countDownView, RecyclerIndicatorView indicatorView, LinearLayout llBtmBar, LinearLayout llPay, RecyclerView rvPriceList, TextView skVipPageTip, TextView tvPriceText, TextView tvPrivilege, MyViewPager viewPager, TextView vipCurPriceTv, TextView vipOriginalPriceTv, TextView vipSavePriceTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countDownView = countDownView;
    this.indicatorView = indicatorView;
    this.llBtmBar = llBtmBar;
    this.llPay = llPay;
    this.rvPriceList = rvPriceList;
    this.skVipPageTip = skVipPageTip;
    this.tvPriceText = tvPriceText;
    this.tvPrivilege = tvPrivilege;
    this.viewPager = viewPager;
    this.vipCurPriceTv = vipCurPriceTv;
    this.vipOriginalPriceTv = vipOriginalPriceTv;
    this.vipSavePriceTv = vipSavePriceTv;
  }

  /**
   * The subclass supplies the body. getListener returns whatever that body stored in mListener.
   */
  public abstract void setListener(@Nullable Object listener);

  @Nullable
  public Object getListener() {
    return mListener;
  }

  /**
   * Uses the default component from DataBindingUtil. With attachToRoot true, the view is added to
   * root; with false, root only supplies layout params.
   */
  @NonNull
  public static SkVipGuideDialogV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkVipGuideDialogV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkVipGuideDialogV2Binding>inflateInternal(inflater, R.layout.sk_vip_guide_dialog_v2, root, attachToRoot, component);
  }

  /**
   * No parent is given, so layout params that the XML sets on the root view have nothing to apply
   * to until the caller adds the view somewhere.
   */
  @NonNull
  public static SkVipGuideDialogV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkVipGuideDialogV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SkVipGuideDialogV2Binding>inflateInternal(inflater, R.layout.sk_vip_guide_dialog_v2, null, false, component);
  }

  /**
   * The view must be the root of an inflated sk_vip_guide_dialog_v2, because that layout id goes
   * along with it and the result is cast to this type.
   */
  public static SkVipGuideDialogV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkVipGuideDialogV2Binding bind(@NonNull View view, @Nullable Object component) {
    return (SkVipGuideDialogV2Binding) bind(component, view, R.layout.sk_vip_guide_dialog_v2);
  }
}
