/*
 * Gives callers of the sc_my_class_no_data_view layout a typed binding. Every static inflate and
 * bind method ends in ViewDataBinding with this layout's resource id, and the concrete subclass
 * supplies setItem. The item field is the one bindable variable: setItem stores it and the
 * subclass rebinds the section title from it, while getItem only reads it back.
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
import com.fennovo.starclass.module.myclass.MyClassSection;

/**
 * Holds the views of sc_my_class_no_data_view that the code reaches by name.
 * Variables: item.
 */
public abstract class ScMyClassNoDataViewBinding extends ViewDataBinding {
  @Bindable
  protected MyClassSection mItem;

  protected ScMyClassNoDataViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable MyClassSection item);

  @Nullable
  public MyClassSection getItem() {
    return mItem;
  }

  @NonNull
  public static ScMyClassNoDataViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // This form only adds the default component, so the four-argument overload is where the
    // inflation happens.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScMyClassNoDataViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScMyClassNoDataViewBinding>inflateInternal(inflater, R.layout.sc_my_class_no_data_view, root, attachToRoot, component);
  }

  @NonNull
  public static ScMyClassNoDataViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScMyClassNoDataViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is detached and the caller
    // must add it to a hierarchy.
    return ViewDataBinding.<ScMyClassNoDataViewBinding>inflateInternal(inflater, R.layout.sc_my_class_no_data_view, null, false, component);
  }

  public static ScMyClassNoDataViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScMyClassNoDataViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the sc_my_class_no_data_view layout id, so the view must come from
    // that layout for the cast to hold.
    return (ScMyClassNoDataViewBinding) bind(component, view, R.layout.sc_my_class_no_data_view);
  }
}
