/*
 * Declares the binding for the widget configuration screen: an ImageView, the book list
 * RecyclerView and a viewModel variable. The constructor stores the two views the subclass finds.
 * setViewModel is left to the subclass, which stores into mViewModel, and getViewModel reads it
 * back. The inflate overloads without a component forward DataBindingUtil's default component to
 * the ones that inflate R.layout.sk_applet_ledger_widget_config_activity. The bind overloads wrap
 * a view already inflated from that layout.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.ledger.appwidget.LedgerWidgetConfigViewModel;

/**
 * Holds the views of sk_applet_ledger_widget_config_activity that the code reaches by name.
 * Variables: viewModel.
 */
public abstract class SkAppletLedgerWidgetConfigActivityBinding extends ViewDataBinding {
  /**
   * Null until setViewModel is called. While it is null, the subclass's pass hands a null list to
   * the adapter.
   */
  @Bindable
  protected LedgerWidgetConfigViewModel mViewModel;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView rvBookList;

  protected SkAppletLedgerWidgetConfigActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, RecyclerView rvBookList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.rvBookList = rvBookList;
  }

  /**
   * The subclass stores the value, marks it dirty and requests a rebind, so the book list is
   * refreshed.
   */
  public abstract void setViewModel(@Nullable LedgerWidgetConfigViewModel viewModel);

  @Nullable
  public LedgerWidgetConfigViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SkAppletLedgerWidgetConfigActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkAppletLedgerWidgetConfigActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params. The inflated view joins root only when attachToRoot is true.
    return ViewDataBinding.<SkAppletLedgerWidgetConfigActivityBinding>inflateInternal(inflater, R.layout.sk_applet_ledger_widget_config_activity, root, attachToRoot, component);
  }

  @NonNull
  public static SkAppletLedgerWidgetConfigActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkAppletLedgerWidgetConfigActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the caller places the returned root, for example with
    // setContentView.
    return ViewDataBinding.<SkAppletLedgerWidgetConfigActivityBinding>inflateInternal(inflater, R.layout.sk_applet_ledger_widget_config_activity, null, false, component);
  }

  public static SkAppletLedgerWidgetConfigActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkAppletLedgerWidgetConfigActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout, since bind looks up the binding
    // class by the layout id.
    return (SkAppletLedgerWidgetConfigActivityBinding) bind(component, view, R.layout.sk_applet_ledger_widget_config_activity);
  }
}
