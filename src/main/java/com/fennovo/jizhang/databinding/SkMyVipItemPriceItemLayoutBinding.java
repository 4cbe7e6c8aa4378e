/*
 * Gives typed access to five views of sk_my_vip_item_price_item_layout — the price row and its
 * name, price, description and sale texts — and to one variable, price, typed Object. Each static
 * inflate and bind method resolves through ViewDataBinding to the concrete binding for
 * R.layout.sk_my_vip_item_price_item_layout and returns it cast to this type. The binding pass
 * writes no text, so any text on these views comes from code that uses the fields directly.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.R;

/**
 * Holds the views of sk_my_vip_item_price_item_layout that the code reaches by name.
 * Variables: price.
 */
public abstract class SkMyVipItemPriceItemLayoutBinding extends ViewDataBinding {
  /**
   * Any object is accepted; it is only stored and returned by getPrice.
   */
  @Bindable
  protected Object mPrice;
  @NonNull
  public final android.widget.LinearLayout llPrice;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvPrice;

  @NonNull
  public final android.widget.TextView tvDesc;

  @NonNull
  public final android.widget.TextView tvSale;


  /**
   * The parameter order matches slots 1 to 5 of the implementation's bindings array.
   */
  protected SkMyVipItemPriceItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout llPrice, android.widget.TextView tvName, android.widget.TextView tvPrice, android.widget.TextView tvDesc, android.widget.TextView tvSale) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llPrice = llPrice;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvDesc = tvDesc;
    this.tvSale = tvSale;
  }

  /**
   * The implementation stores the value and requests a rebind without notifying property
   * callbacks.
   */
  public abstract void setPrice(@Nullable Object price);

  @Nullable
  public Object getPrice() {
    return mPrice;
  }

  /**
   * Uses the default DataBindingComponent. With a non-null root and attachToRoot false, root
   * supplies layout params but the view is not added to it.
   */
  @NonNull
  public static SkMyVipItemPriceItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkMyVipItemPriceItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkMyVipItemPriceItemLayoutBinding>inflateInternal(inflater, R.layout.sk_my_vip_item_price_item_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view has no layout params until a container adds it.
   */
  @NonNull
  public static SkMyVipItemPriceItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkMyVipItemPriceItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SkMyVipItemPriceItemLayoutBinding>inflateInternal(inflater, R.layout.sk_my_vip_item_price_item_layout, null, false, component);
  }

  /**
   * view must be the root of an inflated sk_my_vip_item_price_item_layout, because the lookup is
   * keyed by that layout id.
   */
  public static SkMyVipItemPriceItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkMyVipItemPriceItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (SkMyVipItemPriceItemLayoutBinding) bind(component, view, R.layout.sk_my_vip_item_price_item_layout);
  }
}
