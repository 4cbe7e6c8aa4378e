/*
 * Typed handle for sc_master_class_no_data_view, which has no named views and no variables, so
 * only the constructor and static factories exist. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() and end in inflateInternal or bind with this layout's id.
 */
package com.fennovo.starclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.starclass.R;

/**
 * Holds the views of sc_master_class_no_data_view that the code reaches by name.
 */
public abstract class ScMasterClassNoDataViewBinding extends ViewDataBinding {

  /**
   * Forwards the observable slot count chosen by the implementation, which passes 0.
   */
  protected ScMasterClassNoDataViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * attachToRoot decides whether the new view is added to root.
   */
  @NonNull
  public static ScMasterClassNoDataViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScMasterClassNoDataViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScMasterClassNoDataViewBinding>inflateInternal(inflater, R.layout.sc_master_class_no_data_view, root, attachToRoot, component);
  }

  @NonNull
  public static ScMasterClassNoDataViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScMasterClassNoDataViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent and left detached.
    return ViewDataBinding.<ScMasterClassNoDataViewBinding>inflateInternal(inflater, R.layout.sc_master_class_no_data_view, null, false, component);
  }

  /**
   * Binds an existing view from this layout rather than inflating a new one.
   */
  public static ScMasterClassNoDataViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScMasterClassNoDataViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ScMasterClassNoDataViewBinding) bind(component, view, R.layout.sc_master_class_no_data_view);
  }
}
