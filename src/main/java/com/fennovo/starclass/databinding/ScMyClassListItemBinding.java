/*
 * Typed handle for sc_my_class_list_item: it exposes the nested RecyclerView resolved by the
 * implementation and one bindable MyClassSection item whose setter the implementation supplies.
 * Overloads without a component use DataBindingUtil.getDefaultComponent(); all inflate and bind
 * paths end in ViewDataBinding with this layout's id.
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
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.starclass.R;
import com.fennovo.starclass.module.myclass.MyClassSection;

/**
 * Holds the views of sc_my_class_list_item that the code reaches by name.
 * Variables: item.
 */
public abstract class ScMyClassListItemBinding extends ViewDataBinding {
  /**
   * Read by the implementation's executeBindings for the section title.
   */
  @Bindable
  protected MyClassSection mItem;

  /**
   * Filled from slot 1 of the implementation's mapped array, found by its id.
   */
  @NonNull
  public final RecyclerView myClassSubListView;

  protected ScMyClassListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView myClassSubListView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myClassSubListView = myClassSubListView;
  }

  /**
   * The implementation marks its dirty bit and schedules a rebind; the getter only returns the
   * field.
   */
  public abstract void setItem(@Nullable MyClassSection item);

  @Nullable
  public MyClassSection getItem() {
    return mItem;
  }

  /**
   * attachToRoot decides whether the inflated row is added to root.
   */
  @NonNull
  public static ScMyClassListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScMyClassListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScMyClassListItemBinding>inflateInternal(inflater, R.layout.sc_my_class_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ScMyClassListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScMyClassListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the view comes back detached.
    return ViewDataBinding.<ScMyClassListItemBinding>inflateInternal(inflater, R.layout.sc_my_class_list_item, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout instead of inflating a new one.
   */
  public static ScMyClassListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScMyClassListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ScMyClassListItemBinding) bind(component, view, R.layout.sc_my_class_list_item);
  }
}
