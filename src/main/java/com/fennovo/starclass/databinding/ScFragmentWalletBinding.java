/*
 * Declares the typed handle for sc_fragment_wallet: four views resolved by the subclass
 * constructor, two bindable variables whose setters the subclass implements, and static factories.
 * Each inflate or bind overload without a component fills in DataBindingUtil.getDefaultComponent()
 * and ends in ViewDataBinding's inflateInternal or bind with R.layout.sc_fragment_wallet, so
 * callers get the generated subclass cast to this type.
 */
package com.fennovo.starclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fennovo.jizhang.widget.ATMostGridView;

import com.fennovo.jizhang.common.widget.SharkCommonLoadErrorView;
import com.fennovo.starclass.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Holds the views of sc_fragment_wallet that the code reaches by name.
 * Variables: eventHandler, viewModel.
 */
public abstract class ScFragmentWalletBinding extends ViewDataBinding {
  /**
   * Typed as Object; the implementation's click listener acts only when the value is a
   * WalletCallback, so any other value is held but has no effect.
   */
  @Bindable
  protected Object mEventHandler;

  @Bindable
  protected com.fennovo.starclass.module.wallet.WalletActivityViewModel mViewModel;

  @NonNull
  public final SharkCommonLoadErrorView errorView;

  @NonNull
  public final AVLoadingIndicatorView loadingIndicator;

  @NonNull
  public final LinearLayout walletLayout;

  @NonNull
  public final ATMostGridView walletPriceGridView;

  /**
   * _localFieldCount is how many observable slots the subclass tracks; the four views arrive
   * already cast from the subclass's mapped bindings array.
   */
  protected ScFragmentWalletBinding(Object _bindingComponent, View _root, int _localFieldCount, SharkCommonLoadErrorView errorView, AVLoadingIndicatorView loadingIndicator, LinearLayout walletLayout, ATMostGridView walletPriceGridView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorView = errorView;
    this.loadingIndicator = loadingIndicator;
    this.walletLayout = walletLayout;
    this.walletPriceGridView = walletPriceGridView;
  }

  /**
   * Abstract so the implementation can set its dirty bit and schedule a rebind; the getter just
   * returns the stored field.
   */
  public abstract void setEventHandler(@Nullable Object eventHandler);

  @Nullable
  public Object getEventHandler() {
    return mEventHandler;
  }

  public abstract void setViewModel(@Nullable com.fennovo.starclass.module.wallet.WalletActivityViewModel viewModel);

  @Nullable
  public com.fennovo.starclass.module.wallet.WalletActivityViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot decides whether the inflated root is added to root, which also supplies the
   * layout parameters.
   */
  @NonNull
  public static ScFragmentWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScFragmentWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScFragmentWalletBinding>inflateInternal(inflater, R.layout.sc_fragment_wallet, root, attachToRoot, component);
  }

  @NonNull
  public static ScFragmentWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScFragmentWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the layout is inflated detached.
    return ViewDataBinding.<ScFragmentWalletBinding>inflateInternal(inflater, R.layout.sc_fragment_wallet, null, false, component);
  }

  /**
   * Wraps a view already inflated from sc_fragment_wallet instead of inflating a new one.
   */
  public static ScFragmentWalletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScFragmentWalletBinding bind(@NonNull View view, @Nullable Object component) {
    return (ScFragmentWalletBinding) bind(component, view, R.layout.sc_fragment_wallet);
  }
}
