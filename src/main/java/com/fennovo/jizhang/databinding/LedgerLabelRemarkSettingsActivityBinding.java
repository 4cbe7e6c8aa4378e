/*
 * Declares the typed handle for the label-remark settings layout. It exposes one SwitchCompat by
 * name and has no bindable variables. The constructor stores the switch that the subclass finds.
 * The inflate overloads inflate R.layout.ledger_label_remark_settings_activity, and bind attaches
 * to an existing view; both go through ViewDataBinding, with DataBindingUtil's default component
 * where none is given.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.R;

/**
 * Holds the views of ledger_label_remark_settings_activity that the code reaches by name.
 */
public abstract class LedgerLabelRemarkSettingsActivityBinding extends ViewDataBinding {
  /**
   * Set once in the constructor; this class sets no state or listener on the switch.
   */
  @NonNull
  public final SwitchCompat scdCalToggle;

  protected LedgerLabelRemarkSettingsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, SwitchCompat scdCalToggle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scdCalToggle = scdCalToggle;
  }

  @NonNull
  public static LedgerLabelRemarkSettingsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, so both inflate paths end in the same call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LedgerLabelRemarkSettingsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The caller's root and attachToRoot are passed straight through to the inflater.
    return ViewDataBinding.<LedgerLabelRemarkSettingsActivityBinding>inflateInternal(inflater, R.layout.ledger_label_remark_settings_activity, root, attachToRoot, component);
  }

  @NonNull
  public static LedgerLabelRemarkSettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LedgerLabelRemarkSettingsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is not attached anywhere.
    return ViewDataBinding.<LedgerLabelRemarkSettingsActivityBinding>inflateInternal(inflater, R.layout.ledger_label_remark_settings_activity, null, false, component);
  }

  public static LedgerLabelRemarkSettingsActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LedgerLabelRemarkSettingsActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result; the view is expected to be the root of an inflated
    // ledger_label_remark_settings_activity layout.
    return (LedgerLabelRemarkSettingsActivityBinding) bind(component, view, R.layout.ledger_label_remark_settings_activity);
  }
}
