/*
 * Declares the typed binding of shark_invoice_add_fragment. It holds eight views as final fields
 * and three bindable variables, and their setters are supplied by the implementation subclass. The
 * static inflate and bind methods create it; the overloads without a component use
 * DataBindingUtil's default component. Each getter returns whatever its setter last stored, and
 * that value is null until a setter runs.
 */
package com.fennovo.invoice.helper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.invoice.helper.R;
import com.fennovo.invoice.helper.data.InvoiceInfo;
import com.fennovo.invoice.helper.module.add.SharkInvoiceAddListener;
import com.fennovo.invoice.helper.module.add.SharkInvoiceAddViewModel;
import com.fennovo.invoice.helper.widget.BandCardEditText;

/**
 * Holds the views of shark_invoice_add_fragment in the order SharkInvoiceAddFragmentBindingImpl
 * passes them.
 * Variables: invoiceInfo, listener, viewModel.
 */
public abstract class SharkInvoiceAddFragmentBinding extends ViewDataBinding {
  @Bindable
  protected InvoiceInfo mInvoiceInfo;

  @Bindable
  protected SharkInvoiceAddListener mListener;

  @Bindable
  protected SharkInvoiceAddViewModel mViewModel;

  @NonNull
  public final EditText address;

  /**
   * The field shows the account in groups of four, so its text contains spaces that readers must
   * strip.
   */
  @NonNull
  public final BandCardEditText bankAccount;

  @NonNull
  public final EditText bankName;

  /**
   * The field is typed only as View, so anything beyond View needs a cast by the caller.
   */
  @NonNull
  public final View baseTitle;

  @NonNull
  public final EditText companyName;

  @NonNull
  public final TextView saveBtn;

  @NonNull
  public final EditText taxID;

  @NonNull
  public final EditText tel;

  /**
   * ViewDataBinding uses _localFieldCount to size its observable-field bookkeeping. The views must
   * arrive in exactly this order, because the constructor assigns them by position.
   */
  protected SharkInvoiceAddFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText address, BandCardEditText bankAccount, EditText bankName, View baseTitle, EditText companyName, TextView saveBtn, EditText taxID, EditText tel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.bankAccount = bankAccount;
    this.bankName = bankName;
    this.baseTitle = baseTitle;
    this.companyName = companyName;
    this.saveBtn = saveBtn;
    this.taxID = taxID;
    this.tel = tel;
  }

  public abstract void setInvoiceInfo(@Nullable InvoiceInfo invoiceInfo);

  @Nullable
  public InvoiceInfo getInvoiceInfo() {
    return mInvoiceInfo;
  }

  public abstract void setListener(@Nullable SharkInvoiceAddListener listener);

  @Nullable
  public SharkInvoiceAddListener getListener() {
    return mListener;
  }

  public abstract void setViewModel(@Nullable SharkInvoiceAddViewModel viewModel);

  @Nullable
  public SharkInvoiceAddViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SharkInvoiceAddFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, a non-null root only supplies layout params for the inflated root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SharkInvoiceAddFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding, cast to this type.
    return ViewDataBinding.<SharkInvoiceAddFragmentBinding>inflateInternal(inflater, R.layout.shark_invoice_add_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SharkInvoiceAddFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SharkInvoiceAddFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Here there is no parent, so LayoutInflater ignores the layout_* attributes of the XML root.
    return ViewDataBinding.<SharkInvoiceAddFragmentBinding>inflateInternal(inflater, R.layout.shark_invoice_add_fragment, null, false, component);
  }

  public static SharkInvoiceAddFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SharkInvoiceAddFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be a root inflated from shark_invoice_add_fragment, since the lookup uses that
    // layout id.
    return (SharkInvoiceAddFragmentBinding) bind(component, view, R.layout.shark_invoice_add_fragment);
  }
}
