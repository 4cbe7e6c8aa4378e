/*
 * Gives typed access to the one named view of sk_my_evip_item_desc_layout, vipDescLl, and offers
 * static methods that inflate or bind that layout and cast the result to this type. No variables
 * are declared, so the binding only locates the view. SkMyEvipItemDescLayoutBindingImpl finds it
 * and passes it to the protected constructor.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.R;

/**
 * Holds the views of sk_my_evip_item_desc_layout that the code reaches by name.
 */
public abstract class SkMyEvipItemDescLayoutBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the mapped view tree; the annotation promises it is never
   * null.
   */
  @NonNull
  public final LinearLayout vipDescLl;

  protected SkMyEvipItemDescLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout vipDescLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vipDescLl = vipDescLl;
  }

  /**
   * With attachToRoot false, the caller adds the returned root to a parent itself.
   */
  @NonNull
  public static SkMyEvipItemDescLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkMyEvipItemDescLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkMyEvipItemDescLayoutBinding>inflateInternal(inflater, R.layout.sk_my_evip_item_desc_layout, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned root is not attached.
   */
  @NonNull
  public static SkMyEvipItemDescLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkMyEvipItemDescLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SkMyEvipItemDescLayoutBinding>inflateInternal(inflater, R.layout.sk_my_evip_item_desc_layout, null, false, component);
  }

  /**
   * Takes the root of sk_my_evip_item_desc_layout and casts the binding found for it.
   */
  public static SkMyEvipItemDescLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkMyEvipItemDescLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (SkMyEvipItemDescLayoutBinding) bind(component, view, R.layout.sk_my_evip_item_desc_layout);
  }
}
