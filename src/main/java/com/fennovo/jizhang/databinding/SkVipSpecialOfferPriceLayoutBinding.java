/*
 * Exposes the views of sk_vip_special_offer_price_layout as final, non-null fields. These are the
 * same five text and price views as the item layout plus a RelativeLayout rlSingle, two more
 * PriceView fields and a container LinearLayout. No variables are bound. The static inflate and
 * bind methods tie the binding to that layout through ViewDataBinding, which returns the concrete
 * subclass.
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
 * Holds the views of sk_vip_special_offer_price_layout that the code reaches by name.
 */
public abstract class SkVipSpecialOfferPriceLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  /**
   * One of three PriceView fields, together with firstPriceView and secondPriceView.
   */
  @NonNull
  public final PriceView tvOriginPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSale;
  /**
   * This field and the three after it sit at array indexes 6 to 9 in the subclass, after the five
   * views above.
   */
  @NonNull
  public final android.widget.RelativeLayout rlSingle;

  @NonNull
  public final com.fennovo.jizhang.module.vipnew.PriceView firstPriceView;

  @NonNull
  public final com.fennovo.jizhang.module.vipnew.PriceView secondPriceView;

  @NonNull
  public final android.widget.LinearLayout containerLayout;


  /**
   * The subclass supplies the five text and price views first, then rlSingle, the two PriceViews
   * and containerLayout. The assignment order below has no effect because each field is set
   * exactly once.
   */
  protected SkVipSpecialOfferPriceLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvDesc, TextView tvName, PriceView tvOriginPrice, TextView tvPrice, TextView tvSale, android.widget.RelativeLayout rlSingle, com.fennovo.jizhang.module.vipnew.PriceView firstPriceView, com.fennovo.jizhang.module.vipnew.PriceView secondPriceView, android.widget.LinearLayout containerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlSingle = rlSingle;
    this.firstPriceView = firstPriceView;
    this.secondPriceView = secondPriceView;
    this.containerLayout = containerLayout;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvOriginPrice = tvOriginPrice;
    this.tvPrice = tvPrice;
    this.tvSale = tvSale;
  }

  /**
   * root lets the root's layout params be resolved against a parent; attachToRoot decides whether
   * the view is also added to it.
   */
  @NonNull
  public static SkVipSpecialOfferPriceLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkVipSpecialOfferPriceLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkVipSpecialOfferPriceLayoutBinding>inflateInternal(inflater, R.layout.sk_vip_special_offer_price_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout params are not resolved against a container.
   */
  @NonNull
  public static SkVipSpecialOfferPriceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkVipSpecialOfferPriceLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SkVipSpecialOfferPriceLayoutBinding>inflateInternal(inflater, R.layout.sk_vip_special_offer_price_layout, null, false, component);
  }

  /**
   * The layout id passed along is sk_vip_special_offer_price_layout, so the view has to come from
   * that layout and not from the item layout that shares five of its ids.
   */
  public static SkVipSpecialOfferPriceLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkVipSpecialOfferPriceLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (SkVipSpecialOfferPriceLayoutBinding) bind(component, view, R.layout.sk_vip_special_offer_price_layout);
  }
}
