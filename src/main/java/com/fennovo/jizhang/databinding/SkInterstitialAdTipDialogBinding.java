/*
 * Gives typed access to the two named text views of the interstitial ad tip dialog, closeButton
 * and messageText. There is no bindable variable, so callers work with these fields directly after
 * inflate or bind.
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

/**
 * Holds the views of sk_interstitial_ad_tip_dialog that the code reaches by name.
 */
public abstract class SkInterstitialAdTipDialogBinding extends ViewDataBinding {
  /**
   * Final and non-null; both fields are filled once by the constructor.
   */
  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView messageText;

  /**
   * The two text views arrive in the order the subclass reads them from bindings slots 1 and 2.
   */
  protected SkInterstitialAdTipDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView closeButton, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.messageText = messageText;
  }

  @NonNull
  public static SkInterstitialAdTipDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which may be null, down to the four-argument
    // form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkInterstitialAdTipDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkInterstitialAdTipDialogBinding>inflateInternal(inflater, R.layout.sk_interstitial_ad_tip_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static SkInterstitialAdTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkInterstitialAdTipDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and attachToRoot false: the root is neither attached nor given container layout
    // params.
    return ViewDataBinding.<SkInterstitialAdTipDialogBinding>inflateInternal(inflater, R.layout.sk_interstitial_ad_tip_dialog, null, false, component);
  }

  public static SkInterstitialAdTipDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkInterstitialAdTipDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base binding result to this dialog's type.
    return (SkInterstitialAdTipDialogBinding) bind(component, view, R.layout.sk_interstitial_ad_tip_dialog);
  }
}
