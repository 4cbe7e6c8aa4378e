/*
 * Typed handle for sc_my_class_list_sub_item: no named views, two bindable variables (a
 * MyClassCallback listener and a MyClassSubItem) with abstract setters the implementation supplies
 * and getters that return the stored fields. Static overloads without a component use
 * DataBindingUtil.getDefaultComponent() and end in ViewDataBinding's inflateInternal or bind with
 * this layout's id.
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
import com.fennovo.starclass.module.myclass.MyClassCallback;
import com.fennovo.starclass.module.myclass.MyClassSubItem;

/**
 * Holds the views of sc_my_class_list_sub_item that the code reaches by name.
 * Variables: listener, subItem.
 */
public abstract class ScMyClassListSubItemBinding extends ViewDataBinding {
  /**
   * Read by the implementation only when the row is tapped.
   */
  @Bindable
  protected MyClassCallback mListener;

  /**
   * Source of the title, description and price text in the implementation.
   */
  @Bindable
  protected MyClassSubItem mSubItem;

  /**
   * The implementation passes 0 observable slots.
   */
  protected ScMyClassListSubItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation sets its dirty bit and schedules a rebind.
   */
  public abstract void setListener(@Nullable MyClassCallback listener);

  @Nullable
  public MyClassCallback getListener() {
    return mListener;
  }

  public abstract void setSubItem(@Nullable MyClassSubItem subItem);

  @Nullable
  public MyClassSubItem getSubItem() {
    return mSubItem;
  }

  /**
   * attachToRoot decides whether the row is added to root.
   */
  @NonNull
  public static ScMyClassListSubItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScMyClassListSubItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScMyClassListSubItemBinding>inflateInternal(inflater, R.layout.sc_my_class_list_sub_item, root, attachToRoot, component);
  }

  @NonNull
  public static ScMyClassListSubItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScMyClassListSubItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent: the row comes back detached.
    return ViewDataBinding.<ScMyClassListSubItemBinding>inflateInternal(inflater, R.layout.sc_my_class_list_sub_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout.
   */
  public static ScMyClassListSubItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScMyClassListSubItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ScMyClassListSubItemBinding) bind(component, view, R.layout.sc_my_class_list_sub_item);
  }
}
