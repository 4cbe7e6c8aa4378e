/*
 * Declares the binding for a single-list settings layout, holding the view model and the rvData
 * RecyclerView. Its inflate methods create the concrete binding from a layout resource, and the
 * subclass supplies setViewModel and the rebinding logic.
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

import com.fennovo.jizhang.ledger.setting.LedgerSubSelectSettingViewModel;

public abstract class SkAppletLedgerSubSelectSettingFragmentBinding extends ViewDataBinding {
  /**
   * Set by the subclass's setViewModel and read back both by getViewModel and by executeBindings.
   */
  @Bindable
  protected LedgerSubSelectSettingViewModel mViewModel;

  @NonNull
  public final RecyclerView rvData;

  /**
   * _localFieldCount is the number of observable slots the subclass registers.
   */
  protected SkAppletLedgerSubSelectSettingFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvData = recyclerView;
  }

  public abstract void setViewModel(@Nullable LedgerSubSelectSettingViewModel viewModel);

  @Nullable
  public LedgerSubSelectSettingViewModel getViewModel() {
      return mViewModel;
  }

  @NonNull
  public static SkAppletLedgerSubSelectSettingFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with DataBindingUtil's default component, which may be
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkAppletLedgerSubSelectSettingFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates the layout by its resource id and returns the binding that data binding creates for
    // it. attachToRoot follows LayoutInflater's rule.
    return ViewDataBinding.<SkAppletLedgerSubSelectSettingFragmentBinding>inflateInternal(inflater, 2131493540, root, attachToRoot, component);
  }
}
