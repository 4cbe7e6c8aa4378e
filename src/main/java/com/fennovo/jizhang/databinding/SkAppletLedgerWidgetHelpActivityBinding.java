/*
 * Declares the binding for the widget help screen: the root LinearLayout and two TextViews, title
 * and name, stored once by the constructor. The layout has no variables, so the class only gives
 * typed access to these views. The inflate overloads without a component forward DataBindingUtil's
 * default component to the ones that inflate R.layout.sk_applet_ledger_widget_help_activity. bind
 * wraps a view already inflated from that layout.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.R;

/**
 * Holds the views of sk_applet_ledger_widget_help_activity that the code reaches by name.
 */
public abstract class SkAppletLedgerWidgetHelpActivityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvName;

  /**
   * The argument order must match the order in which the subclass passes the views it finds.
   */
  protected SkAppletLedgerWidgetHelpActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout, TextView titleText, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.tvName = tvName;
  }

  @NonNull
  public static SkAppletLedgerWidgetHelpActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component and defers to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkAppletLedgerWidgetHelpActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkAppletLedgerWidgetHelpActivityBinding>inflateInternal(inflater, R.layout.sk_applet_ledger_widget_help_activity, root, attachToRoot, component);
  }

  @NonNull
  public static SkAppletLedgerWidgetHelpActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkAppletLedgerWidgetHelpActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attach, the caller places the returned root, for example with
    // setContentView.
    return ViewDataBinding.<SkAppletLedgerWidgetHelpActivityBinding>inflateInternal(inflater, R.layout.sk_applet_ledger_widget_help_activity, null, false, component);
  }

  public static SkAppletLedgerWidgetHelpActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkAppletLedgerWidgetHelpActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout, since bind looks up the binding
    // class by the layout id.
    return (SkAppletLedgerWidgetHelpActivityBinding) bind(component, view, R.layout.sk_applet_ledger_widget_help_activity);
  }
}
