/*
 * Declares the typed handle for sc_fragment_paying, which holds two included layouts as child
 * bindings and one variable, viewModel, typed as PayResultActivityViewModel, whose setter a
 * subclass supplies. The static inflate and bind overloads all pass R.layout.sc_fragment_paying to
 * the binding runtime, and the ones without a component use DataBindingUtil.getDefaultComponent().
 */
package com.fennovo.starclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.starclass.R;

/**
 * Holds the views of sc_fragment_paying that the code reaches by name.
 * Variables: viewModel.
 */
public abstract class ScFragmentPayingBinding extends ViewDataBinding {
  /**
   * Null until setViewModel runs; getViewModel returns the stored value.
   */
  @Bindable
  protected com.fennovo.starclass.module.pay.PayResultActivityViewModel mViewModel;

  /**
   * A binding of its own for the included paying layout, so its views are reached through this
   * object, not as fields here.
   */
  @NonNull
  public final ScPayingLayoutBinding payingLayout;

  /**
   * Child binding for the included result layout, created along with this binding.
   */
  @NonNull
  public final ScPayingResultLayoutBinding resultLayout;

  /**
   * Both child bindings arrive already built by the subclass and are kept as final fields.
   */
  protected ScFragmentPayingBinding(Object _bindingComponent, View _root, int _localFieldCount, ScPayingLayoutBinding payingLayout, ScPayingResultLayoutBinding resultLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.payingLayout = payingLayout;
    this.resultLayout = resultLayout;
  }

  /**
   * Declared abstract so the subclass decides which dirty bit to set and what a rebind writes.
   */
  public abstract void setViewModel(@Nullable com.fennovo.starclass.module.pay.PayResultActivityViewModel viewModel);

  @Nullable
  public com.fennovo.starclass.module.pay.PayResultActivityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ScFragmentPayingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot false means root only supplies layout params; the new root is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScFragmentPayingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScFragmentPayingBinding>inflateInternal(inflater, R.layout.sc_fragment_paying, root, attachToRoot, component);
  }

  @NonNull
  public static ScFragmentPayingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScFragmentPayingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent and not attached, so the root has no parent layout params.
    return ViewDataBinding.<ScFragmentPayingBinding>inflateInternal(inflater, R.layout.sc_fragment_paying, null, false, component);
  }

  public static ScFragmentPayingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScFragmentPayingBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime builds the binding for the view's layout tag; the cast holds for the root of
    // this layout.
    return (ScFragmentPayingBinding) bind(component, view, R.layout.sc_fragment_paying);
  }
}
