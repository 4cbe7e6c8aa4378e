/*
 * Abstract binding for one color cell on the ledger creation screen. It exposes an ImageView, the
 * FrameLayout around it and a bindable LedgerCreateViewModel.ColorItem. Callers set the item
 * through the abstract setItem, which the Impl implements, and getItem reads the stored field
 * back. The static inflate and bind factories resolve R.layout.sk_applet_ledger_create_color_item
 * and use DataBindingUtil's default component unless one is passed.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.ledger.add.LedgerCreateViewModel.ColorItem;

/**
 * Holds the views of sk_applet_ledger_create_color_item that the code reaches by name.
 * Variables: item.
 */
public abstract class SkAppletLedgerCreateColorItemBinding extends ViewDataBinding {
  @Bindable
  protected ColorItem mItem;

  @NonNull
  public final ImageView colorImage;

  @NonNull
  public final FrameLayout flContainer;

  /**
   * The subclass passes 0 for _localFieldCount, so no observable field is watched for this cell.
   */
  protected SkAppletLedgerCreateColorItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView colorImage, FrameLayout flContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colorImage = colorImage;
    this.flContainer = flContainer;
  }

  /**
   * The Impl stores the value, sets its dirty bit and schedules a rebind.
   */
  public abstract void setItem(@Nullable ColorItem item);

  @Nullable
  public ColorItem getItem() {
    // Returns the last value given to setItem, or null before any call.
    return mItem;
  }

  @NonNull
  public static SkAppletLedgerCreateColorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. A non-null root only lends layout params when attachToRoot is
    // false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkAppletLedgerCreateColorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkAppletLedgerCreateColorItemBinding>inflateInternal(inflater, R.layout.sk_applet_ledger_create_color_item, root, attachToRoot, component);
  }

  @NonNull
  public static SkAppletLedgerCreateColorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkAppletLedgerCreateColorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the cell's root gets no parent layout params until it is added
    // somewhere.
    return ViewDataBinding.<SkAppletLedgerCreateColorItemBinding>inflateInternal(inflater, R.layout.sk_applet_ledger_create_color_item, null, false, component);
  }

  public static SkAppletLedgerCreateColorItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkAppletLedgerCreateColorItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from R.layout.sk_applet_ledger_create_color_item, because
    // the lookup is keyed by that layout id.
    return (SkAppletLedgerCreateColorItemBinding) bind(component, view, R.layout.sk_applet_ledger_create_color_item);
  }
}
