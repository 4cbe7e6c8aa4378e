/*
 * Declares the binding for the theme fragment layout: two view fields set once in the constructor,
 * and a viewModel variable whose setter the subclass supplies. The static inflate overloads
 * without a component pass DataBindingUtil's default component to the overloads that take one.
 * Those overloads inflate R.layout.sk_applet_ledger_theme_fragment. The bind overloads wrap a view
 * already inflated from that layout in the same way.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.ledger.theme.LedgerThemeViewModel;

/**
 * Holds the views of sk_applet_ledger_theme_fragment that the code reaches by name.
 * Variables: viewModel.
 */
public abstract class SkAppletLedgerThemeFragmentBinding extends ViewDataBinding {
  @Bindable
  protected LedgerThemeViewModel mViewModel;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView rvThemeList;

  protected SkAppletLedgerThemeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout contentLayout, RecyclerView rvThemeList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.rvThemeList = rvThemeList;
  }

  /**
   * The subclass implementation also marks the binding dirty and requests a rebind, so the list is
   * re-read.
   */
  public abstract void setViewModel(@Nullable LedgerThemeViewModel viewModel);

  @Nullable
  public LedgerThemeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SkAppletLedgerThemeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkAppletLedgerThemeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkAppletLedgerThemeFragmentBinding>inflateInternal(inflater, R.layout.sk_applet_ledger_theme_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SkAppletLedgerThemeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkAppletLedgerThemeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent the root is not attached, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<SkAppletLedgerThemeFragmentBinding>inflateInternal(inflater, R.layout.sk_applet_ledger_theme_fragment, null, false, component);
  }

  public static SkAppletLedgerThemeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkAppletLedgerThemeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout, since bind looks up the binding
    // class by the layout id.
    return (SkAppletLedgerThemeFragmentBinding) bind(component, view, R.layout.sk_applet_ledger_theme_fragment);
  }
}
