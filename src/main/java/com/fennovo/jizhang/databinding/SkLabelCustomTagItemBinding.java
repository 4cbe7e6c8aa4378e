/*
 * Typed handle for a custom tag item: an add icon and a label text view, with no bindable
 * variables. Each inflate overload ends in inflateInternal with sk_label_custom_tag_item.
 * Overloads that take no component pass DataBindingUtil's default one. bind wraps a view already
 * inflated from that layout.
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
 * Holds the views of sk_label_custom_tag_item that the code reaches by name.
 */
public abstract class SkLabelCustomTagItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAddIcon;

  @NonNull
  public final TextView tvLabel;

  /**
   * The views arrive in slot order 1 and 2 of the subclass's mapped view array.
   */
  protected SkLabelCustomTagItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivAddIcon, TextView tvLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAddIcon = ivAddIcon;
    this.tvLabel = tvLabel;
  }

  @NonNull
  public static SkLabelCustomTagItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Routes through the deprecated overload with the default component, so all inflation takes
    // one path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkLabelCustomTagItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkLabelCustomTagItemBinding>inflateInternal(inflater, R.layout.sk_label_custom_tag_item, root, attachToRoot, component);
  }

  @NonNull
  public static SkLabelCustomTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkLabelCustomTagItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned root is detached and has no container layout params.
    return ViewDataBinding.<SkLabelCustomTagItemBinding>inflateInternal(inflater, R.layout.sk_label_custom_tag_item, null, false, component);
  }

  public static SkLabelCustomTagItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkLabelCustomTagItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout resource id tells the lookup which layout the view tree must come from.
    return (SkLabelCustomTagItemBinding) bind(component, view, R.layout.sk_label_custom_tag_item);
  }
}
