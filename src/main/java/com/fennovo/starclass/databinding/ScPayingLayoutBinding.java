/*
 * Exposes the two TextViews of sc_paying_layout, payResultView and lookMyClassView, as final
 * fields. The constructor fills them once from views the subclass maps by id. Every inflate
 * overload and bind method ends in ViewDataBinding with this layout id. The layout has no bindable
 * variables, so callers set text and listeners on the fields directly.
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
 * Holds the views of sc_paying_layout that the code reaches by name.
 */
public abstract class ScPayingLayoutBinding extends ViewDataBinding {

  /**
   * Final and set once in the constructor, so the reference stays the same for the binding's
   * lifetime.
   */
  @NonNull
  public final android.widget.TextView payResultView;

  @NonNull
  public final android.widget.TextView lookMyClassView;

  protected ScPayingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView payResultView, android.widget.TextView lookMyClassView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.payResultView = payResultView;
    this.lookMyClassView = lookMyClassView;
  }

  @NonNull
  public static ScPayingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true and a non-null parent, the inflated root is added to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScPayingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScPayingLayoutBinding>inflateInternal(inflater, R.layout.sc_paying_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ScPayingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScPayingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ScPayingLayoutBinding>inflateInternal(inflater, R.layout.sc_paying_layout, null, false, component);
  }

  public static ScPayingLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScPayingLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for this view under sc_paying_layout's id, so the view must come
    // from that layout.
    return (ScPayingLayoutBinding) bind(component, view, R.layout.sc_paying_layout);
  }
}
