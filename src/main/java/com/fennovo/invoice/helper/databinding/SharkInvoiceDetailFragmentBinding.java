/*
 * Declares the binding type for the invoice detail layout. It holds three bindable variables (a
 * listener, an InvoiceDetailViewModel and an InvoiceInfo) and the title view. A concrete subclass
 * supplies the setters. Every static inflate and bind overload ends in ViewDataBinding using
 * R.layout.shark_invoice_detail_fragment, with DataBindingUtil's default component when none is
 * given.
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
import com.fennovo.invoice.helper.module.detail.InvoiceDetailViewModel;
import com.fennovo.invoice.helper.module.detail.SharkInvoiceDetailActionsListener;

public abstract class SharkInvoiceDetailFragmentBinding extends ViewDataBinding {
    /**
     * The fields are protected so a subclass's setters can store values in them; each getter
     * returns the last value stored, or null if none has been set.
     */
    @Bindable
    protected SharkInvoiceDetailActionsListener mListener;

    @Bindable
    protected InvoiceDetailViewModel mViewModel;

    @Bindable
    protected InvoiceInfo mInvoiceInfo;

    @NonNull
    public final View baseTitle;

    protected SharkInvoiceDetailFragmentBinding(Object _bindingComponent, View _root,
        int _localFieldCount, View baseTitle) {
        // The local field count is passed through to ViewDataBinding, which uses it to track
        // observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.baseTitle = baseTitle;
    }

    public abstract void setInvoiceInfo(@Nullable InvoiceInfo invoiceInfo);

    @Nullable
    public InvoiceInfo getInvoiceInfo() {
        return mInvoiceInfo;
    }

    public abstract void setListener(
        @Nullable SharkInvoiceDetailActionsListener listener);

    @Nullable
    public SharkInvoiceDetailActionsListener getListener() {
        return mListener;
    }

    public abstract void setViewModel(@Nullable InvoiceDetailViewModel viewModel);

    @Nullable
    public InvoiceDetailViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static SharkInvoiceDetailFragmentBinding inflate(
        @NonNull LayoutInflater inflater) {
        // This overload inflates with no parent and no attaching, through the four-argument form
        // below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SharkInvoiceDetailFragmentBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SharkInvoiceDetailFragmentBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // When attachToRoot is true, the inflated view is added to root; when root is null, the
        // view is inflated without a parent.
        return ViewDataBinding.<com.fennovo.invoice.helper.databinding.SharkInvoiceDetailFragmentBinding>inflateInternal(inflater, R.layout.shark_invoice_detail_fragment, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static SharkInvoiceDetailFragmentBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<com.fennovo.invoice.helper.databinding.SharkInvoiceDetailFragmentBinding>inflateInternal(inflater, R.layout.shark_invoice_detail_fragment, null, false, component);
    }

    public static SharkInvoiceDetailFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SharkInvoiceDetailFragmentBinding bind(@NonNull View view,
        @Nullable Object component) {
        // This binds a view hierarchy that already exists for the detail layout instead of
        // inflating a new one.
        return (SharkInvoiceDetailFragmentBinding)bind(component, view, R.layout.shark_invoice_detail_fragment);
    }
}
