/*
 * Defines the typed handle for the sk_marker_view layout, which declares no variables. The static
 * inflate and bind entry points go through ViewDataBinding and return a SkMarkerViewBindingImpl.
 * The constructor stores four named views, and callers fill them in directly. Overloads without a
 * component forward to their component twins, passing DataBindingUtil.getDefaultComponent().
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.widget.TextViewDinFont;

/**
 * Holds the views of sk_marker_view that the code reaches by name.
 */
public abstract class SkMarkerViewBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final TextView tvNoData;

  /**
   * Typed as TextViewDinFont, so callers get that widget type without casting.
   */
  @NonNull
  public final TextViewDinFont tvTotal;

  /**
   * Each view is stored once and never reassigned; the subclass passes 0 tracked observable
   * fields.
   */
  protected SkMarkerViewBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout itemLayout, LinearLayout rightLayout, TextView tvNoData, TextViewDinFont tvTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLayout = itemLayout;
    this.rightLayout = rightLayout;
    this.tvNoData = tvNoData;
    this.tvTotal = tvTotal;
  }

  @NonNull
  public static SkMarkerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkMarkerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the marker layout is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<SkMarkerViewBinding>inflateInternal(inflater, R.layout.sk_marker_view, root, attachToRoot, component);
  }

  @NonNull
  public static SkMarkerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkMarkerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds getRoot() to a container.
    return ViewDataBinding.<SkMarkerViewBinding>inflateInternal(inflater, R.layout.sk_marker_view, null, false, component);
  }

  public static SkMarkerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkMarkerViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from sk_marker_view; the layout id selects the
    // implementation.
    return (SkMarkerViewBinding) bind(component, view, R.layout.sk_marker_view);
  }
}
