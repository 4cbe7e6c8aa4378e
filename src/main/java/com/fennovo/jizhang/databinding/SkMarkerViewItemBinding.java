/*
 * Defines the typed handle for the sk_marker_view_item layout, which declares no variables. The
 * static inflate and bind entry points go through ViewDataBinding and return a
 * SkMarkerViewItemBindingImpl. The constructor stores the icon and three text views, and callers
 * fill them in directly. Overloads without a component forward to their component twins, passing
 * DataBindingUtil.getDefaultComponent().
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.R;

/**
 * Holds the views of sk_marker_view_item that the code reaches by name.
 */
public abstract class SkMarkerViewItemBinding extends ViewDataBinding {
  @NonNull
  public final SkinThemeCateIconView iconView;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvDate;

  /**
   * Found through layout id tv_name.
   */
  @NonNull
  public final TextView tvName;

  /**
   * Each view is stored once and never reassigned; the subclass passes 0 tracked observable
   * fields.
   */
  protected SkMarkerViewItemBinding(Object _bindingComponent, View _root, int _localFieldCount, SkinThemeCateIconView iconView, TextView tvAccount, TextView tvDate, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.tvAccount = tvAccount;
    this.tvDate = tvDate;
    this.tvName = tvName;
  }

  @NonNull
  public static SkMarkerViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkMarkerViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<SkMarkerViewItemBinding>inflateInternal(inflater, R.layout.sk_marker_view_item, root, attachToRoot, component);
  }

  @NonNull
  public static SkMarkerViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkMarkerViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds getRoot() to a container.
    return ViewDataBinding.<SkMarkerViewItemBinding>inflateInternal(inflater, R.layout.sk_marker_view_item, null, false, component);
  }

  public static SkMarkerViewItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkMarkerViewItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from sk_marker_view_item; the layout id selects the
    // implementation.
    return (SkMarkerViewItemBinding) bind(component, view, R.layout.sk_marker_view_item);
  }
}
