/*
 * Declares the binding type for the order confirm screen. It holds two bindable variables in
 * protected fields that the subclass setters fill, plus one named RelativeLayout. Its static
 * factories either inflate the layout or bind a view that is already inflated. The three-argument
 * inflate, the one-argument inflate and the one-argument bind pass the default component on to the
 * deprecated overloads that take it explicitly.
 */
package com.fennovo.starclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.starclass.R;

/**
 * Holds the views of sk_order_confirm_fragment that the code reaches by name.
 * Variables: listener, viewModel.
 */
public abstract class SkOrderConfirmFragmentBinding extends ViewDataBinding {
  @Bindable
  protected Object mListener;

  @Bindable
  protected com.fennovo.course.module.orderconfirm.SkOrderConfirmViewModel mViewModel;

  @NonNull
  public final RelativeLayout OrderConfirmDateRl;

  protected SkOrderConfirmFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout OrderConfirmDateRl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.OrderConfirmDateRl = OrderConfirmDateRl;
  }

  public abstract void setListener(@Nullable Object listener);

  @Nullable
  public Object getListener() {
    return mListener;
  }

  public abstract void setViewModel(@Nullable com.fennovo.course.module.orderconfirm.SkOrderConfirmViewModel viewModel);

  @Nullable
  public com.fennovo.course.module.orderconfirm.SkOrderConfirmViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SkOrderConfirmFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkOrderConfirmFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates sk_order_confirm_fragment with the given parent and returns the
    // binding created for it, cast to this type.
    return ViewDataBinding.<SkOrderConfirmFragmentBinding>inflateInternal(inflater, R.layout.sk_order_confirm_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SkOrderConfirmFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkOrderConfirmFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean the view is inflated detached, so the caller must place
    // getRoot() itself.
    return ViewDataBinding.<SkOrderConfirmFragmentBinding>inflateInternal(inflater, R.layout.sk_order_confirm_fragment, null, false, component);
  }

  public static SkOrderConfirmFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkOrderConfirmFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from this layout rather than inflating a new one.
    return (SkOrderConfirmFragmentBinding) bind(component, view, R.layout.sk_order_confirm_fragment);
  }
}
