/*
 * Typed handle for sc_my_class_list_item_title, a layout with no named views or variables, so the
 * class holds only the constructor and factories that inflate or bind that layout through
 * ViewDataBinding. Overloads lacking a component substitute DataBindingUtil.getDefaultComponent().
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
 * Holds the views of sc_my_class_list_item_title that the code reaches by name.
 */
public abstract class ScMyClassListItemTitleBinding extends ViewDataBinding {

  /**
   * The implementation passes 0 observable slots.
   */
  protected ScMyClassListItemTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * root supplies the parent; attachToRoot says whether the view is added to it.
   */
  @NonNull
  public static ScMyClassListItemTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScMyClassListItemTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.sc_my_class_list_item_title and builds the binding through
    // the given component.
    return ViewDataBinding.<ScMyClassListItemTitleBinding>inflateInternal(inflater, R.layout.sc_my_class_list_item_title, root, attachToRoot, component);
  }

  @NonNull
  public static ScMyClassListItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScMyClassListItemTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent and not attached.
    return ViewDataBinding.<ScMyClassListItemTitleBinding>inflateInternal(inflater, R.layout.sc_my_class_list_item_title, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout.
   */
  public static ScMyClassListItemTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScMyClassListItemTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ScMyClassListItemTitleBinding) bind(component, view, R.layout.sc_my_class_list_item_title);
  }
}
