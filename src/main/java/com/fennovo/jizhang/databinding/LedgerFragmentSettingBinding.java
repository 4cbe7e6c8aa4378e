/*
 * Declares the typed handle for the settings layout. It exposes one RecyclerView by name and holds
 * two bindable variables: an untyped listener and a LedgerSettingViewModel. Both variables are
 * written only through the abstract setters. Instances come from inflate, which inflates
 * R.layout.ledger_fragment_setting, or from bind on an existing view; the overloads without a
 * component use DataBindingUtil's default component.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.ledger.setting.LedgerSettingViewModel;

/**
 * Holds the views of ledger_fragment_setting that the code reaches by name.
 * Variables: listener, viewModel.
 */
public abstract class LedgerFragmentSettingBinding extends ViewDataBinding {
  /**
   * Typed as Object, so setListener accepts any value without a cast.
   */
  @Bindable
  protected Object mListener;

  @Bindable
  protected LedgerSettingViewModel mViewModel;

  /**
   * Receives the view model's items list from the subclass's executeBindings.
   */
  @NonNull
  public final RecyclerView settingListView;

  protected LedgerFragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView settingListView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.settingListView = settingListView;
  }

  /**
   * Abstract so the subclass can store the value, set its dirty bit and schedule a rebind.
   */
  public abstract void setListener(@Nullable Object listener);

  @Nullable
  public Object getListener() {
    return mListener;
  }

  /**
   * Abstract for the same reason; in the subclass a new view model re-reads the items list on the
   * next pass.
   */
  public abstract void setViewModel(@Nullable LedgerSettingViewModel viewModel);

  @Nullable
  public LedgerSettingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LedgerFragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LedgerFragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The caller's root and attachToRoot are passed straight through to the inflater.
    return ViewDataBinding.<LedgerFragmentSettingBinding>inflateInternal(inflater, R.layout.ledger_fragment_setting, root, attachToRoot, component);
  }

  @NonNull
  public static LedgerFragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LedgerFragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is not attached anywhere.
    return ViewDataBinding.<LedgerFragmentSettingBinding>inflateInternal(inflater, R.layout.ledger_fragment_setting, null, false, component);
  }

  public static LedgerFragmentSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LedgerFragmentSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result; the view is expected to be the root of an inflated
    // ledger_fragment_setting layout.
    return (LedgerFragmentSettingBinding) bind(component, view, R.layout.ledger_fragment_setting);
  }
}
