/*
 * Exposes the five text and price views of sk_vip_special_offer_price_item_layout as final,
 * non-null fields, with no bound variables. The inflate overloads build it with or without a
 * parent and a binding component, and bind wraps a view already inflated from that layout. All of
 * them go through ViewDataBinding, which returns the concrete subclass.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.module.vipnew.PriceView;

/**
 * Holds the views of sk_vip_special_offer_price_item_layout that the code reaches by name.
 */
public abstract class SkVipSpecialOfferPriceItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  /**
   * A PriceView, unlike the TextView fields around it.
   */
  @NonNull
  public final PriceView tvOriginPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSale;

  /**
   * _localFieldCount is 0 here, because nothing in this layout is observed.
   */
  protected SkVipSpecialOfferPriceItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvDesc, TextView tvName, PriceView tvOriginPrice, TextView tvPrice, TextView tvSale) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvOriginPrice = tvOriginPrice;
    this.tvPrice = tvPrice;
    this.tvSale = tvSale;
  }

  /**
   * Passing the list or parent as root lets the layout's root params be resolved, and attachToRoot
   * false leaves adding the view to the caller.
   */
  @NonNull
  public static SkVipSpecialOfferPriceItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkVipSpecialOfferPriceItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkVipSpecialOfferPriceItemLayoutBinding>inflateInternal(inflater, R.layout.sk_vip_special_offer_price_item_layout, root, attachToRoot, component);
  }

  /**
   * With no parent, the root's layout params are not resolved against a container.
   */
  @NonNull
  public static SkVipSpecialOfferPriceItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkVipSpecialOfferPriceItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SkVipSpecialOfferPriceItemLayoutBinding>inflateInternal(inflater, R.layout.sk_vip_special_offer_price_item_layout, null, false, component);
  }

  /**
   * The view must come from this layout, since its layout id drives the lookup.
   */
  public static SkVipSpecialOfferPriceItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkVipSpecialOfferPriceItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (SkVipSpecialOfferPriceItemLayoutBinding) bind(component, view, R.layout.sk_vip_special_offer_price_item_layout);
  }
}
