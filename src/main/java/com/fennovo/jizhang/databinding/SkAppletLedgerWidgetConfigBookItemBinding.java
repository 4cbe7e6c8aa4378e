package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.R;

/**
 * Holds the views of sk_applet_ledger_widget_config_book_item that the code reaches by name.
 */
public abstract class SkAppletLedgerWidgetConfigBookItemBinding extends ViewDataBinding {
  @NonNull
  public final View book;

  protected SkAppletLedgerWidgetConfigBookItemBinding(Object _bindingComponent, View _root, int _localFieldCount, View book) {
    super(_bindingComponent, _root, _localFieldCount);
    this.book = book;
  }

  @NonNull
  public static SkAppletLedgerWidgetConfigBookItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkAppletLedgerWidgetConfigBookItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkAppletLedgerWidgetConfigBookItemBinding>inflateInternal(inflater, R.layout.sk_applet_ledger_widget_config_book_item, root, attachToRoot, component);
  }

  @NonNull
  public static SkAppletLedgerWidgetConfigBookItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkAppletLedgerWidgetConfigBookItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SkAppletLedgerWidgetConfigBookItemBinding>inflateInternal(inflater, R.layout.sk_applet_ledger_widget_config_book_item, null, false, component);
  }

  public static SkAppletLedgerWidgetConfigBookItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkAppletLedgerWidgetConfigBookItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (SkAppletLedgerWidgetConfigBookItemBinding) bind(component, view, R.layout.sk_applet_ledger_widget_config_book_item);
  }
}
