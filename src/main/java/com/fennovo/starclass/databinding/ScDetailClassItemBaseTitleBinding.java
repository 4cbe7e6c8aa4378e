/*
 * Abstract data-binding base for sc_detail_class_item_base_title, which exposes no named views or
 * variables. Its inflate overloads route to inflateInternal with this layout id, and its bind
 * overloads go to the base bind. DataBindingUtil's default component is filled in when the caller
 * passes none.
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
 * Holds the views of sc_detail_class_item_base_title that the code reaches by name.
 */
public abstract class ScDetailClassItemBaseTitleBinding extends ViewDataBinding {

  protected ScDetailClassItemBaseTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ScDetailClassItemBaseTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing the default component lets any app-wide binding adapters apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScDetailClassItemBaseTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the view is added to root; when it is false, root only supplies
    // layout params.
    return ViewDataBinding.<ScDetailClassItemBaseTitleBinding>inflateInternal(inflater, R.layout.sc_detail_class_item_base_title, root, attachToRoot, component);
  }

  @NonNull
  public static ScDetailClassItemBaseTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScDetailClassItemBaseTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent no layout params are applied and nothing is attached.
    return ViewDataBinding.<ScDetailClassItemBaseTitleBinding>inflateInternal(inflater, R.layout.sc_detail_class_item_base_title, null, false, component);
  }

  public static ScDetailClassItemBaseTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScDetailClassItemBaseTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from sc_detail_class_item_base_title.
    return (ScDetailClassItemBaseTitleBinding) bind(component, view, R.layout.sc_detail_class_item_base_title);
  }
}
