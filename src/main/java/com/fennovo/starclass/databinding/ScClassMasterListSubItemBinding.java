/*
 * Abstract data-binding base for sc_class_master_list_sub_item, holding a MasterClassItem to show
 * and a MasterCallback to notify on taps. Subclasses implement the setters, and the getters return
 * the last stored values. Every inflate and bind call reaches inflateInternal or the base bind
 * with the layout id. When the caller names no component, DataBindingUtil's default component is
 * used.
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
import com.fennovo.starclass.module.master.MasterCallback;
import com.fennovo.starclass.module.master.MasterClassItem;

/**
 * Holds the views of sc_class_master_list_sub_item that the code reaches by name.
 * Variables: subItem, listener.
 */
public abstract class ScClassMasterListSubItemBinding extends ViewDataBinding {
  @Bindable
  protected MasterClassItem mSubItem;

  /**
   * The implementation reads this field at tap time, so replacing it takes effect on the next
   * click.
   */
  @Bindable
  protected MasterCallback mListener;

  protected ScClassMasterListSubItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation stores the item and requests a rebind so the three texts refresh.
   */
  public abstract void setSubItem(@Nullable MasterClassItem subItem);

  @Nullable
  public MasterClassItem getSubItem() {
    return mSubItem;
  }

  public abstract void setListener(@Nullable MasterCallback listener);

  @Nullable
  public MasterCallback getListener() {
    return mListener;
  }

  @NonNull
  public static ScClassMasterListSubItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScClassMasterListSubItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScClassMasterListSubItemBinding>inflateInternal(inflater, R.layout.sc_class_master_list_sub_item, root, attachToRoot, component);
  }

  @NonNull
  public static ScClassMasterListSubItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScClassMasterListSubItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to add the root.
    return ViewDataBinding.<ScClassMasterListSubItemBinding>inflateInternal(inflater, R.layout.sc_class_master_list_sub_item, null, false, component);
  }

  public static ScClassMasterListSubItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScClassMasterListSubItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from sc_class_master_list_sub_item.
    return (ScClassMasterListSubItemBinding) bind(component, view, R.layout.sc_class_master_list_sub_item);
  }
}
