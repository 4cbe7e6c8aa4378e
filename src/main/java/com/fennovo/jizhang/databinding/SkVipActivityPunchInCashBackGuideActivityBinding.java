/*
 * Keeps typed references to the views of the punch-in cash-back guide screen: several titles, a
 * bindWx row and button, a QR code image and a save button. It also has one bindable variable, a
 * VipPunchInCashBackGuideActivityViewModel. A subclass implements setViewModel and writes
 * mViewModel, and the getter here reads it back. The static methods inflate or bind
 * R.layout.sk_vip_activity_punch_in_cash_back_guide_activity through ViewDataBinding.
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

import com.fennovo.jizhang.R;

/**
 * Holds the views of sk_vip_activity_punch_in_cash_back_guide_activity that the code reaches by
 * name.
 * Variables: viewModel.
 */
public abstract class SkVipActivityPunchInCashBackGuideActivityBinding extends ViewDataBinding {
  @Bindable
  protected com.fennovo.jizhang.module.vip.activity.VipPunchInCashBackGuideActivityViewModel mViewModel;

  @NonNull
  public final TextView bindWxButton;

  @NonNull
  public final LinearLayout bindWxLayout;

  @NonNull
  public final TextView bindWxTitle;

  @NonNull
  public final TextView cashBackGuideTitle;

  @NonNull
  public final TextView cashBackTitle;

  @NonNull
  public final TextView officialAccountTitle;

  @NonNull
  public final ImageView qrCodeImg;

  @NonNull
  public final TextView saveButton;

  /**
   * Each view is stored once in a final field. _localFieldCount goes straight to ViewDataBinding
   * as the number of observable fields the subclass tracks.
   */
  protected SkVipActivityPunchInCashBackGuideActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView bindWxButton, LinearLayout bindWxLayout, TextView bindWxTitle, TextView cashBackGuideTitle, TextView cashBackTitle, TextView officialAccountTitle, ImageView qrCodeImg, TextView saveButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bindWxButton = bindWxButton;
    this.bindWxLayout = bindWxLayout;
    this.bindWxTitle = bindWxTitle;
    this.cashBackGuideTitle = cashBackGuideTitle;
    this.cashBackTitle = cashBackTitle;
    this.officialAccountTitle = officialAccountTitle;
    this.qrCodeImg = qrCodeImg;
    this.saveButton = saveButton;
  }

  /**
   * The subclass supplies the body. getViewModel returns whatever that body stored.
   */
  public abstract void setViewModel(@Nullable com.fennovo.jizhang.module.vip.activity.VipPunchInCashBackGuideActivityViewModel viewModel);

  @Nullable
  public com.fennovo.jizhang.module.vip.activity.VipPunchInCashBackGuideActivityViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component from DataBindingUtil. With attachToRoot true, the hierarchy is
   * added to root; with false, root only supplies layout params.
   */
  @NonNull
  public static SkVipActivityPunchInCashBackGuideActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkVipActivityPunchInCashBackGuideActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding for it; the nullable component
    // is passed along unchanged.
    return ViewDataBinding.<SkVipActivityPunchInCashBackGuideActivityBinding>inflateInternal(inflater, R.layout.sk_vip_activity_punch_in_cash_back_guide_activity, root, attachToRoot, component);
  }

  /**
   * No parent is given, so layout params that the XML sets on the root view have nothing to apply
   * to until the caller adds the view to a parent.
   */
  @NonNull
  public static SkVipActivityPunchInCashBackGuideActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkVipActivityPunchInCashBackGuideActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SkVipActivityPunchInCashBackGuideActivityBinding>inflateInternal(inflater, R.layout.sk_vip_activity_punch_in_cash_back_guide_activity, null, false, component);
  }

  /**
   * The view must be the root of this layout, because the layout id goes along with it and the
   * result is cast to this type.
   */
  public static SkVipActivityPunchInCashBackGuideActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkVipActivityPunchInCashBackGuideActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (SkVipActivityPunchInCashBackGuideActivityBinding) bind(component, view, R.layout.sk_vip_activity_punch_in_cash_back_guide_activity);
  }
}
