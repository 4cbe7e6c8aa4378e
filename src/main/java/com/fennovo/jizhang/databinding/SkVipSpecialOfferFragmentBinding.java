/*
 * Exposes the views of the VIP special-offer screen layout as final fields and declares two bound
 * variables, a callback adapter and a view model. The getters live here and the setters are left
 * to SkVipSpecialOfferFragmentBindingImpl. The static inflate methods build a binding from
 * sk_vip_special_offer_fragment, and bind attaches one to a view already inflated from it; every
 * path ends in ViewDataBinding, which returns the concrete subclass. Variables are set after the
 * binding exists, and each setter schedules a rebind in the subclass.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.module.vipnew.activities.VIPSpecialOfferBuyView;
import com.fennovo.jizhang.module.vipnew.activities.VIPSpecialOfferViewModel;

/**
 * Holds the views of sk_vip_special_offer_fragment that the code reaches by name.
 * Variables: handler, viewModel.
 */
public abstract class SkVipSpecialOfferFragmentBinding extends ViewDataBinding {
  /**
   * Last value given to setHandler and read back by getHandler; null until set.
   */
  @Bindable
  protected com.fennovo.jizhang.module.vipnew.activities.SpecialOfferCallbackAdapter mHandler;

  /**
   * Last value given to setViewModel; when bindings run, the subclass reads its items list and
   * hands it to rvData.
   */
  @Bindable
  protected VIPSpecialOfferViewModel mViewModel;

  @NonNull
  public final VIPSpecialOfferBuyView buyView;

  @NonNull
  public final View fakeStatusView;

  /**
   * Filled from the view model's items through VipBindingAdapters.bindSpecialOfferItems in the
   * subclass, not by code here.
   */
  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Receives views the subclass has already found; _localFieldCount is the number of observable
   * slots the subclass watches, which is 1 there, for the items list.
   */
  protected SkVipSpecialOfferFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, VIPSpecialOfferBuyView buyView, View fakeStatusView, RecyclerView rvData, TextView titleText, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buyView = buyView;
    this.fakeStatusView = fakeStatusView;
    this.rvData = rvData;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  /**
   * Implemented by the subclass, which stores the value, marks a dirty bit and schedules a rebind.
   */
  public abstract void setHandler(@Nullable com.fennovo.jizhang.module.vipnew.activities.SpecialOfferCallbackAdapter handler);

  @Nullable
  public com.fennovo.jizhang.module.vipnew.activities.SpecialOfferCallbackAdapter getHandler() {
    return mHandler;
  }

  /**
   * Implemented by the subclass, which also notifies observers of viewModel before scheduling the
   * rebind.
   */
  public abstract void setViewModel(@Nullable VIPSpecialOfferViewModel viewModel);

  @Nullable
  public VIPSpecialOfferViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; root lets the layout's root params be resolved against a
   * parent, and attachToRoot decides whether the view is also added to it.
   */
  @NonNull
  public static SkVipSpecialOfferFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkVipSpecialOfferFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkVipSpecialOfferFragmentBinding>inflateInternal(inflater, R.layout.sk_vip_special_offer_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout params are not resolved
   * against any container.
   */
  @NonNull
  public static SkVipSpecialOfferFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkVipSpecialOfferFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SkVipSpecialOfferFragmentBinding>inflateInternal(inflater, R.layout.sk_vip_special_offer_fragment, null, false, component);
  }

  /**
   * The view must come from sk_vip_special_offer_fragment, since that layout id is what the lookup
   * uses.
   */
  public static SkVipSpecialOfferFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkVipSpecialOfferFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (SkVipSpecialOfferFragmentBinding) bind(component, view, R.layout.sk_vip_special_offer_fragment);
  }
}
