/*
 * Declares the binding type for one order row. It holds one bindable order in a protected field
 * that the subclass setter fills, and offers static factories that inflate sk_order_list_sub_item
 * or bind an already inflated view. The short inflate and bind overloads pass the default
 * component on to the deprecated ones.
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

import com.fennovo.course.data.bean.OrderBean;
import com.fennovo.starclass.R;

/**
 * Holds the views of sk_order_list_sub_item that the code reaches by name.
 * Variables: order.
 */
public abstract class SkOrderListSubItemBinding extends ViewDataBinding {
  @Bindable
  protected OrderBean mOrder;

  protected SkOrderListSubItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // Unlike the other base classes in this package, this constructor takes no view arguments.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setOrder(@Nullable OrderBean order);

  @Nullable
  public OrderBean getOrder() {
    return mOrder;
  }

  @NonNull
  public static SkOrderListSubItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkOrderListSubItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated row is added to root; when it is false, root is used
    // only for the row's layout parameters.
    return ViewDataBinding.<SkOrderListSubItemBinding>inflateInternal(inflater, R.layout.sk_order_list_sub_item, root, attachToRoot, component);
  }

  @NonNull
  public static SkOrderListSubItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkOrderListSubItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the row is inflated detached.
    return ViewDataBinding.<SkOrderListSubItemBinding>inflateInternal(inflater, R.layout.sk_order_list_sub_item, null, false, component);
  }

  public static SkOrderListSubItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkOrderListSubItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (SkOrderListSubItemBinding) bind(component, view, R.layout.sk_order_list_sub_item);
  }
}
