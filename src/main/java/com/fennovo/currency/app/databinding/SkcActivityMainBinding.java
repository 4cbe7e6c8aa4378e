/*
 * Declares the binding type for skc_activity_main. It keeps the two bindable variables in
 * protected fields and leaves their setters to the subclass, which also marks them dirty. Static
 * inflate and bind methods create or attach a binding for this layout. The overloads without a
 * component pass DataBindingUtil's default component to the ones that take one.
 */
package com.fennovo.currency.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.currency.app.R;
import com.fennovo.currency.app.module.main.MainViewModel;

/**
 * Holds the views of skc_activity_main that the code reaches by name.
 * Variables: clickHandler, viewModel.
 */
public abstract class SkcActivityMainBinding extends ViewDataBinding {
  @Bindable
  protected Object mClickHandler;

  @Bindable
  protected MainViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots that the subclass passes to
   * ViewDataBinding.
   */
  protected SkcActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setClickHandler(@Nullable Object clickHandler);

  @Nullable
  public Object getClickHandler() {
    // Returns whatever setClickHandler last stored; any type is accepted, and the click listener
    // in the subclass checks the type.
    return mClickHandler;
  }

  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SkcActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkcActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates skc_activity_main into root, attaching it only when attachToRoot is
    // true.
    return ViewDataBinding.<SkcActivityMainBinding>inflateInternal(inflater, R.layout.skc_activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static SkcActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkcActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching the new view.
    return ViewDataBinding.<SkcActivityMainBinding>inflateInternal(inflater, R.layout.skc_activity_main, null, false, component);
  }

  public static SkcActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkcActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from skc_activity_main; the cast relies on the
    // binding made for that layout id.
    return (SkcActivityMainBinding) bind(component, view, R.layout.skc_activity_main);
  }
}
