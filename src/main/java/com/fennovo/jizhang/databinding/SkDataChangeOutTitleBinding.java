/*
 * Base type for the sk_data_change_out_title binding, exposing its image and text views to code.
 * The layout declares no variables, so this type has no setters. Each inflate and bind overload
 * ends at the same layout id through ViewDataBinding, and the shorter forms supply
 * DataBindingUtil's default component.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.R;

/**
 * Holds the views of sk_data_change_out_title that the code reaches by name.
 */
public abstract class SkDataChangeOutTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  /**
   * The views arrive in the order the subclass reads them from its mapped array, image first and
   * then text.
   */
  protected SkDataChangeOutTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.textView = textView;
  }

  @NonNull
  public static SkDataChangeOutTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkDataChangeOutTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new tree is added to root; when it is false root only supplies
    // layout parameters.
    return ViewDataBinding.<SkDataChangeOutTitleBinding>inflateInternal(inflater, R.layout.sk_data_change_out_title, root, attachToRoot, component);
  }

  @NonNull
  public static SkDataChangeOutTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkDataChangeOutTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent the root's layout attributes are not applied, and the returned view is not
    // attached anywhere.
    return ViewDataBinding.<SkDataChangeOutTitleBinding>inflateInternal(inflater, R.layout.sk_data_change_out_title, null, false, component);
  }

  public static SkDataChangeOutTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkDataChangeOutTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for an existing view by this layout id and casts it to this type.
    return (SkDataChangeOutTitleBinding) bind(component, view, R.layout.sk_data_change_out_title);
  }
}
