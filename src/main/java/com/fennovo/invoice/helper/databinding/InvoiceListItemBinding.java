/*
 * Binds the invoice_list_item layout to one InvoiceInfo. The static inflate and bind methods
 * create a binding or attach one to an existing view, and a subclass supplies setInvoiceInfo. Each
 * overload without a component passes the default component from DataBindingUtil.
 */
package com.fennovo.invoice.helper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.invoice.helper.R;
import com.fennovo.invoice.helper.data.InvoiceInfo;

/**
 * Holds the views of invoice_list_item that the code reaches by name.
 * Variables: invoiceInfo.
 */
public abstract class InvoiceListItemBinding extends ViewDataBinding {
  /**
   * Holds the value that was last set; getInvoiceInfo returns it, and it is null until it is set.
   */
  @Bindable
  protected InvoiceInfo mInvoiceInfo;

  protected InvoiceListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setInvoiceInfo(@Nullable InvoiceInfo invoiceInfo);

  @Nullable
  public InvoiceInfo getInvoiceInfo() {
    return mInvoiceInfo;
  }

  @NonNull
  public static InvoiceListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InvoiceListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates invoice_list_item and adds it to root only when attachToRoot is true.
    return ViewDataBinding.<InvoiceListItemBinding>inflateInternal(inflater, R.layout.invoice_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static InvoiceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InvoiceListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root view is inflated detached, so the caller must add it where it is
    // needed.
    return ViewDataBinding.<InvoiceListItemBinding>inflateInternal(inflater, R.layout.invoice_list_item, null, false, component);
  }

  public static InvoiceListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InvoiceListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from this layout; the cast assumes the view came from
    // invoice_list_item.
    return (InvoiceListItemBinding) bind(component, view, R.layout.invoice_list_item);
  }
}
