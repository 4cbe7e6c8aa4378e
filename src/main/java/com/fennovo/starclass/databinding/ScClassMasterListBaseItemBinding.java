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
 * Holds the views of sc_class_master_list_base_item that the code reaches by name.
 */
public abstract class ScClassMasterListBaseItemBinding extends ViewDataBinding {

  protected ScClassMasterListBaseItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ScClassMasterListBaseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScClassMasterListBaseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScClassMasterListBaseItemBinding>inflateInternal(inflater, R.layout.sc_class_master_list_base_item, root, attachToRoot, component);
  }

  @NonNull
  public static ScClassMasterListBaseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScClassMasterListBaseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ScClassMasterListBaseItemBinding>inflateInternal(inflater, R.layout.sc_class_master_list_base_item, null, false, component);
  }

  public static ScClassMasterListBaseItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScClassMasterListBaseItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ScClassMasterListBaseItemBinding) bind(component, view, R.layout.sc_class_master_list_base_item);
  }
}
