/*
 * Declares the binding for the home layout. It exposes the title view and the invoice RecyclerView
 * and holds the @Bindable listener and view model, which the subclass's setters fill. Every
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.shark_invoice_home_fragment. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.invoice.helper.R;
import com.fennovo.invoice.helper.module.home.InvoiceHomeActionsListener;
import com.fennovo.invoice.helper.module.home.InvoiceHomeViewModel;

public abstract class SharkInvoiceHomeFragmentBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so no title-specific API is available through this field.
   */
  @NonNull
  public final View baseTitle;

  @NonNull
  public final RecyclerView invoiceListView;

  /**
   * Written only by the subclass setters; getListener returns whatever was last set, possibly
   * null.
   */
  @Bindable
  protected InvoiceHomeActionsListener mListener;

  @Bindable
  protected InvoiceHomeViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass may register for change
   * tracking.
   */
  protected SharkInvoiceHomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View baseTitle, RecyclerView invoiceListView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseTitle = baseTitle;
    this.invoiceListView = invoiceListView;
  }

  public abstract void setListener(@Nullable InvoiceHomeActionsListener listener);

  @Nullable
  public InvoiceHomeActionsListener getListener() {
    return mListener;
  }

  public abstract void setViewModel(@Nullable InvoiceHomeViewModel viewModel);

  @Nullable
  public InvoiceHomeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true, the inflated layout is added to root; otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static SharkInvoiceHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SharkInvoiceHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (SharkInvoiceHomeFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.shark_invoice_home_fragment, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent, so the returned root view is not attached anywhere.
   */
  @NonNull
  public static SharkInvoiceHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SharkInvoiceHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (SharkInvoiceHomeFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.shark_invoice_home_fragment, null, false, bindingComponent);
  }

  /**
   * Wraps a view that is already inflated from this layout instead of inflating a new one.
   */
  public static SharkInvoiceHomeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SharkInvoiceHomeFragmentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (SharkInvoiceHomeFragmentBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.shark_invoice_home_fragment);
  }
}
