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
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.course.widgets.LoadErrorView;
import com.fennovo.starclass.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Holds the views of sc_fragment_wallet that the code reaches by name.
 * Variables: eventHandler, viewModel.
 */
public abstract class ScFragmentWalletBinding extends ViewDataBinding {
  @Bindable
  protected Object mEventHandler;

  @Bindable
  protected Object mViewModel;

  @NonNull
  public final LoadErrorView errorView;

  @NonNull
  public final AVLoadingIndicatorView loadingIndicator;

  @NonNull
  public final LinearLayout walletLayout;

  @NonNull
  public final RecyclerView walletPriceGridView;

  protected ScFragmentWalletBinding(Object _bindingComponent, View _root, int _localFieldCount, LoadErrorView errorView, AVLoadingIndicatorView loadingIndicator, LinearLayout walletLayout, RecyclerView walletPriceGridView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorView = errorView;
    this.loadingIndicator = loadingIndicator;
    this.walletLayout = walletLayout;
    this.walletPriceGridView = walletPriceGridView;
  }

  public abstract void setEventHandler(@Nullable Object eventHandler);

  @Nullable
  public Object getEventHandler() {
    return mEventHandler;
  }

  public abstract void setViewModel(@Nullable Object viewModel);

  @Nullable
  public Object getViewModel() {
    return mViewModel;
  }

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
    return ViewDataBinding.<ScFragmentWalletBinding>inflateInternal(inflater, R.layout.sc_fragment_wallet, null, false, component);
  }

  public static ScFragmentWalletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScFragmentWalletBinding bind(@NonNull View view, @Nullable Object component) {
    return (ScFragmentWalletBinding) bind(component, view, R.layout.sc_fragment_wallet);
  }
}
