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

import com.fennovo.starclass.R;

/**
 * Holds the views of sc_fragment_paying that the code reaches by name.
 * Variables: viewModel.
 */
public abstract class ScFragmentPayingBinding extends ViewDataBinding {
  @Bindable
  protected Object mViewModel;

  @NonNull
  public final LinearLayout payingLayout;

  @NonNull
  public final LinearLayout resultLayout;

  protected ScFragmentPayingBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout payingLayout, LinearLayout resultLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.payingLayout = payingLayout;
    this.resultLayout = resultLayout;
  }

  public abstract void setViewModel(@Nullable Object viewModel);

  @Nullable
  public Object getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ScFragmentPayingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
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
    return ViewDataBinding.<ScFragmentPayingBinding>inflateInternal(inflater, R.layout.sc_fragment_paying, null, false, component);
  }

  public static ScFragmentPayingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScFragmentPayingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ScFragmentPayingBinding) bind(component, view, R.layout.sc_fragment_paying);
  }
}
