/*
 * Holds four named views of sk_activity_vip_pay_result (amount, icon, title and tip) and the
 * viewModel variable, leaving setViewModel to SkActivityVipPayResultBindingImpl. The static
 * inflate and bind methods create or attach the binding through ViewDataBinding with
 * R.layout.sk_activity_vip_pay_result. Component-less overloads use
 * DataBindingUtil.getDefaultComponent(). Since no view is bound to the variable, screen code
 * writes these fields directly.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.module.vipnew.VIPPayResultViewModel;

/**
 * Holds the views of sk_activity_vip_pay_result that the code reaches by name.
 * Variables: viewModel.
 */
public abstract class SkActivityVipPayResultBinding extends ViewDataBinding {
  /**
   * Written only by the subclass's setViewModel and returned by getViewModel. No view reads it
   * during binding.
   */
  @Bindable
  protected VIPPayResultViewModel mViewModel;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final ImageView resultIcon;

  @NonNull
  public final TextView resultTitleText;

  @NonNull
  public final TextView vipPayResultTip;

  /**
   * The views come in the order of the subclass's slots 1 to 4. _localFieldCount is 0 there, since
   * nothing is observed.
   */
  protected SkActivityVipPayResultBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView amountText, ImageView resultIcon, TextView resultTitleText, TextView vipPayResultTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.resultIcon = resultIcon;
    this.resultTitleText = resultTitleText;
    this.vipPayResultTip = vipPayResultTip;
  }

  /**
   * The implementation stores the model and schedules a pass that changes no views.
   */
  public abstract void setViewModel(@Nullable VIPPayResultViewModel viewModel);

  @Nullable
  public VIPPayResultViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SkActivityVipPayResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkActivityVipPayResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root, which must then be
    // non-null.
    return ViewDataBinding.<SkActivityVipPayResultBinding>inflateInternal(inflater, R.layout.sk_activity_vip_pay_result, root, attachToRoot, component);
  }

  @NonNull
  public static SkActivityVipPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkActivityVipPayResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root's layout params are not resolved.
    return ViewDataBinding.<SkActivityVipPayResultBinding>inflateInternal(inflater, R.layout.sk_activity_vip_pay_result, null, false, component);
  }

  public static SkActivityVipPayResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkActivityVipPayResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of an inflated sk_activity_vip_pay_result.
    return (SkActivityVipPayResultBinding) bind(component, view, R.layout.sk_activity_vip_pay_result);
  }
}
