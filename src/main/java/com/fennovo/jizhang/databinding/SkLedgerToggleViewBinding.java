/*
 * Defines the typed handle for the sk_ledger_toggle_view panel. The static inflate and bind entry
 * points go through ViewDataBinding and return a SkLedgerToggleViewBindingImpl. The constructor
 * stores six named views, including the ledger list, and the viewModel variable sits in mViewModel
 * behind setViewModel and getViewModel(). Overloads without a component forward to their component
 * twins, passing DataBindingUtil.getDefaultComponent().
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.ledger.toggle.LedgerToggleViewModel;

/**
 * Holds the views of sk_ledger_toggle_view that the code reaches by name.
 * Variables: viewModel.
 */
public abstract class SkLedgerToggleViewBinding extends ViewDataBinding {
  /**
   * Written by setViewModel; the subclass reads its items list on each binding pass.
   */
  @Bindable
  protected LedgerToggleViewModel mViewModel;

  @NonNull
  public final TextView actionView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final View divider;

  /**
   * Found through layout id ll_content and typed as a TextView.
   */
  @NonNull
  public final TextView llContent;

  /**
   * During binding, this list's adapter receives a copy of viewModel.items, but only when the
   * adapter is a LedgerToggleAdapter.
   */
  @NonNull
  public final RecyclerView rvLedgerList;

  @NonNull
  public final TextView titleView;

  /**
   * Takes the six views in the order the subclass casts them from its bindings array.
   * _localFieldCount reserves the observable slots the subclass tracks.
   */
  protected SkLedgerToggleViewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView actionView, ConstraintLayout containerLayout, View divider, TextView llContent, RecyclerView rvLedgerList, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionView = actionView;
    this.containerLayout = containerLayout;
    this.divider = divider;
    this.llContent = llContent;
    this.rvLedgerList = rvLedgerList;
    this.titleView = titleView;
  }

  public abstract void setViewModel(@Nullable LedgerToggleViewModel viewModel);

  @Nullable
  public LedgerToggleViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SkLedgerToggleViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkLedgerToggleViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the panel is added to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<SkLedgerToggleViewBinding>inflateInternal(inflater, R.layout.sk_ledger_toggle_view, root, attachToRoot, component);
  }

  @NonNull
  public static SkLedgerToggleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkLedgerToggleViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds getRoot() to a container.
    return ViewDataBinding.<SkLedgerToggleViewBinding>inflateInternal(inflater, R.layout.sk_ledger_toggle_view, null, false, component);
  }

  public static SkLedgerToggleViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkLedgerToggleViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from sk_ledger_toggle_view; the layout id selects the
    // implementation.
    return (SkLedgerToggleViewBinding) bind(component, view, R.layout.sk_ledger_toggle_view);
  }
}
