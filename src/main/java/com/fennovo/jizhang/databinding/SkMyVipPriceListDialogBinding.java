/*
 * Gives typed access to the close icon, pay area, price list and four price text views of the
 * price list dialog layout, and holds one bindable variable, handler, a VipNewView. Instances come
 * from inflate or bind, which pass the layout id to ViewDataBinding; the concrete binding it
 * creates fills the seven final fields through the protected constructor. setHandler is abstract
 * here, so how the handler reaches the views is left to that concrete binding.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.module.vipnew.VipNewView;

/**
 * Holds the views of sk_my_vip_price_list_dialog that the code reaches by name.
 * Variables: handler.
 */
public abstract class SkMyVipPriceListDialogBinding extends ViewDataBinding {
  /**
   * Set by the concrete setHandler and read back by getHandler.
   */
  @Bindable
  protected VipNewView mHandler;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final LinearLayout llPay;

  @NonNull
  public final RecyclerView rvPriceList;

  @NonNull
  public final TextView tvOriginPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceAction;

  @NonNull
  public final TextView tvPriceDiscount;

  /**
   * The seven view arguments arrive in the same order as the fields are assigned.
   */
  protected SkMyVipPriceListDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView closeIcon, LinearLayout llPay, RecyclerView rvPriceList, TextView tvOriginPrice, TextView tvPrice, TextView tvPriceAction, TextView tvPriceDiscount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.llPay = llPay;
    this.rvPriceList = rvPriceList;
    this.tvOriginPrice = tvOriginPrice;
    this.tvPrice = tvPrice;
    this.tvPriceAction = tvPriceAction;
    this.tvPriceDiscount = tvPriceDiscount;
  }

  /**
   * Null is accepted.
   */
  public abstract void setHandler(@Nullable VipNewView handler);

  @Nullable
  public VipNewView getHandler() {
    // Returns the last handler set, or null before setHandler is called.
    return mHandler;
  }

  @NonNull
  public static SkMyVipPriceListDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; attachToRoot true adds the root to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkMyVipPriceListDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id and casts the binding ViewDataBinding returns.
    return ViewDataBinding.<SkMyVipPriceListDialogBinding>inflateInternal(inflater, R.layout.sk_my_vip_price_list_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static SkMyVipPriceListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkMyVipPriceListDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and not attached, so the caller adds the root, for example to a dialog.
    return ViewDataBinding.<SkMyVipPriceListDialogBinding>inflateInternal(inflater, R.layout.sk_my_vip_price_list_dialog, null, false, component);
  }

  public static SkMyVipPriceListDialogBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkMyVipPriceListDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of sk_my_vip_price_list_dialog.
    return (SkMyVipPriceListDialogBinding) bind(component, view, R.layout.sk_my_vip_price_list_dialog);
  }
}
