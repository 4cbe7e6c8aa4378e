/*
 * Exposes three views of the sk_withdraw_dialog layout as final fields: an amount text, a content
 * LinearLayout and a title text. No variables are bound. The static inflate methods create the
 * binding with or without a parent, and bind attaches it to an inflated view; both go through
 * ViewDataBinding.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.R;

/**
 * Holds the views of sk_withdraw_dialog that the code reaches by name.
 */
public abstract class SkWithdrawDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView amountText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView titleText;

  /**
   * _localFieldCount is 0 because nothing in the layout is observed.
   */
  protected SkWithdrawDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView amountText, LinearLayout contentLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
  }

  /**
   * root lets the root's layout params be resolved against a parent; attachToRoot decides whether
   * the view is also added to it.
   */
  @NonNull
  public static SkWithdrawDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkWithdrawDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkWithdrawDialogBinding>inflateInternal(inflater, R.layout.sk_withdraw_dialog, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static SkWithdrawDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkWithdrawDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SkWithdrawDialogBinding>inflateInternal(inflater, R.layout.sk_withdraw_dialog, null, false, component);
  }

  /**
   * The view must come from sk_withdraw_dialog, whose layout id drives the lookup.
   */
  public static SkWithdrawDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkWithdrawDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (SkWithdrawDialogBinding) bind(component, view, R.layout.sk_withdraw_dialog);
  }
}
