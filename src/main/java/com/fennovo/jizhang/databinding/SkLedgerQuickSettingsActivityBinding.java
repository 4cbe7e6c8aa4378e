/*
 * Declares the binding for the quick settings screen, which has no layout variables. It exposes
 * contentLayout and quickToggle as final fields, set once in the constructor. Each inflate
 * overload ends in inflateInternal with R.layout.sk_ledger_quick_settings_activity, and the short
 * forms add DataBindingUtil.getDefaultComponent(). bind wraps a view already inflated from that
 * layout.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.R;

/**
 * Holds the views of sk_ledger_quick_settings_activity that the code reaches by name.
 */
public abstract class SkLedgerQuickSettingsActivityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  /**
   * The switch's checked state is not bound through this layout; callers read and set it on the
   * view directly.
   */
  @NonNull
  public final SwitchCompat quickToggle;

  /**
   * _localFieldCount is passed through unchanged; the subclass passes 0.
   */
  protected SkLedgerQuickSettingsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout contentLayout, SwitchCompat quickToggle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.quickToggle = quickToggle;
  }

  @NonNull
  public static SkLedgerQuickSettingsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkLedgerQuickSettingsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkLedgerQuickSettingsActivityBinding>inflateInternal(inflater, R.layout.sk_ledger_quick_settings_activity, root, attachToRoot, component);
  }

  @NonNull
  public static SkLedgerQuickSettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the caller has to attach getRoot() itself, for example through
    // setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkLedgerQuickSettingsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SkLedgerQuickSettingsActivityBinding>inflateInternal(inflater, R.layout.sk_ledger_quick_settings_activity, null, false, component);
  }

  public static SkLedgerQuickSettingsActivityBinding bind(@NonNull View view) {
    // Uses the default DataBindingComponent, which is null unless one was set through
    // DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkLedgerQuickSettingsActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated copy of this layout.
    return (SkLedgerQuickSettingsActivityBinding) bind(component, view, R.layout.sk_ledger_quick_settings_activity);
  }
}
