/*
 * Abstract binding for the ledger creation screen. It holds the icon, the container, the name
 * field, the color list and the save button, plus two bindable variables: an untyped handler and a
 * LedgerCreateViewModel. The Impl in this document reads the view model's color items into
 * rvColors and routes clicks on tvSave to the handler. The view model is read during
 * executeBindings, while the handler is read when the click happens. Static inflate and bind
 * factories resolve R.layout.sk_applet_ledger_create_fragment.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.ledger.add.LedgerCreateViewModel;

/**
 * Holds the views of sk_applet_ledger_create_fragment that the code reaches by name.
 * Variables: handler, viewModel.
 */
public abstract class SkAppletLedgerCreateFragmentBinding extends ViewDataBinding {
  /**
   * Typed as Object. The Impl acts on it only when it is an AddLedgerListener, so any other value,
   * or null, makes save clicks do nothing.
   */
  @Bindable
  protected Object mHandler;

  /**
   * Source of the colorItems list that the Impl hands to rvColors. If this is null, the list is
   * bound as null.
   */
  @Bindable
  protected LedgerCreateViewModel mViewModel;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final EditText etName;

  @NonNull
  public final RecyclerView rvColors;

  @NonNull
  public final TextView tvSave;

  /**
   * The Impl passes 1 for _localFieldCount because it watches one observable, the view model's
   * color list.
   */
  protected SkAppletLedgerCreateFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView actionIcon, LinearLayout container, EditText etName, RecyclerView rvColors, TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionIcon = actionIcon;
    this.container = container;
    this.etName = etName;
    this.rvColors = rvColors;
    this.tvSave = tvSave;
  }

  /**
   * Unlike setViewModel, the Impl's version raises no property change; it only sets its dirty bit
   * and requests a rebind.
   */
  public abstract void setHandler(@Nullable Object handler);

  @Nullable
  public Object getHandler() {
    return mHandler;
  }

  /**
   * The Impl marks bit 0x2 here, so the next pass re-reads the color list from the new model.
   */
  public abstract void setViewModel(@Nullable LedgerCreateViewModel viewModel);

  @Nullable
  public LedgerCreateViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SkAppletLedgerCreateFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkAppletLedgerCreateFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkAppletLedgerCreateFragmentBinding>inflateInternal(inflater, R.layout.sk_applet_ledger_create_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SkAppletLedgerCreateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkAppletLedgerCreateFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates unattached with no parent, leaving the caller to add the root to the fragment's
    // container.
    return ViewDataBinding.<SkAppletLedgerCreateFragmentBinding>inflateInternal(inflater, R.layout.sk_applet_ledger_create_fragment, null, false, component);
  }

  public static SkAppletLedgerCreateFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkAppletLedgerCreateFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already-inflated root of R.layout.sk_applet_ledger_create_fragment without
    // inflating again.
    return (SkAppletLedgerCreateFragmentBinding) bind(component, view, R.layout.sk_applet_ledger_create_fragment);
  }
}
