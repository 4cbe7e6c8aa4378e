/*
 * Declares the typed handle for the unable-to-join dialog layout. It exposes three TextViews by
 * name and has no bindable variables. The subclass finds the views and passes them to the
 * constructor once. inflate and bind reach R.layout.ledger_unable_join_dialog through
 * ViewDataBinding, using DataBindingUtil's default component when none is given.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.R;

/**
 * Holds the views of ledger_unable_join_dialog that the code reaches by name.
 */
public abstract class LedgerUnableJoinDialogBinding extends ViewDataBinding {
  /**
   * These three views are set once in the constructor; their text and click handling are left to
   * the code holding the binding.
   */
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView titleText;

  protected LedgerUnableJoinDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cancelButton, TextView confirmText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmText = confirmText;
    this.titleText = titleText;
  }

  @NonNull
  public static LedgerUnableJoinDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, so both inflate paths end in the same call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LedgerUnableJoinDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The caller's root and attachToRoot are passed straight through to the inflater.
    return ViewDataBinding.<LedgerUnableJoinDialogBinding>inflateInternal(inflater, R.layout.ledger_unable_join_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LedgerUnableJoinDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LedgerUnableJoinDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is not attached anywhere.
    return ViewDataBinding.<LedgerUnableJoinDialogBinding>inflateInternal(inflater, R.layout.ledger_unable_join_dialog, null, false, component);
  }

  public static LedgerUnableJoinDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LedgerUnableJoinDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result; the view is expected to be the root of an inflated
    // ledger_unable_join_dialog layout.
    return (LedgerUnableJoinDialogBinding) bind(component, view, R.layout.ledger_unable_join_dialog);
  }
}
