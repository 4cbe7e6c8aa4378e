/*
 * Gives typed access to twelve views of the ledger_fragment_export layout and declares no
 * variables. Each static inflate and bind method calls ViewDataBinding with
 * R.layout.ledger_fragment_export. The library then builds the concrete subclass, which assigns
 * the final fields once through the protected constructor.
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
 * Holds the views of ledger_fragment_export that the code reaches by name.
 */
public abstract class LedgerFragmentExportBinding extends ViewDataBinding {
  @NonNull
  public final View a;

  @NonNull
  public final TextView b;

  /**
   * Declared as a plain View, so only View methods, such as setting a click listener, are
   * available without a cast.
   */
  @NonNull
  public final View btnExport;

  @NonNull
  public final View c;

  @NonNull
  public final TextView d;

  @NonNull
  public final View e;

  @NonNull
  public final View f;

  @NonNull
  public final TextView layoutBeginTime;

  @NonNull
  public final TextView layoutContent;

  @NonNull
  public final TextView layoutEndTime;

  @NonNull
  public final TextView tvBeginTime;

  @NonNull
  public final TextView tvEndTime;

  /**
   * Assigns the fields in parameter order. Most parameters share the types View and TextView, so a
   * swapped argument in the subclass would compile and bind the wrong view.
   */
  protected LedgerFragmentExportBinding(Object _bindingComponent, View _root, int _localFieldCount, View a, TextView b, View btnExport, View c, TextView d, View e, View f, TextView layoutBeginTime, TextView layoutContent, TextView layoutEndTime, TextView tvBeginTime, TextView tvEndTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
    this.btnExport = btnExport;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.layoutBeginTime = layoutBeginTime;
    this.layoutContent = layoutContent;
    this.layoutEndTime = layoutEndTime;
    this.tvBeginTime = tvBeginTime;
    this.tvEndTime = tvEndTime;
  }

  @NonNull
  public static LedgerFragmentExportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. With attachToRoot true, the inflated root is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LedgerFragmentExportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The cast holds because the layout resource passed here is fixed.
    return ViewDataBinding.<LedgerFragmentExportBinding>inflateInternal(inflater, R.layout.ledger_fragment_export, root, attachToRoot, component);
  }

  @NonNull
  public static LedgerFragmentExportBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must place getRoot() in a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LedgerFragmentExportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false means no parent layout parameters are applied.
    return ViewDataBinding.<LedgerFragmentExportBinding>inflateInternal(inflater, R.layout.ledger_fragment_export, null, false, component);
  }

  public static LedgerFragmentExportBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from ledger_fragment_export instead of inflating a
    // new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LedgerFragmentExportBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding registered for this layout id.
    return (LedgerFragmentExportBinding) bind(component, view, R.layout.ledger_fragment_export);
  }
}
