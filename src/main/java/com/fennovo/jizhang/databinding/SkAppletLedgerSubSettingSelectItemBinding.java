/*
 * Declares the binding for one row of the sub-selection list, whose only variable is a
 * LedgerSubSelectItem.Normal. It exposes no views, and its inflate methods create the concrete
 * binding from the row layout.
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

import com.fennovo.jizhang.ledger.setting.LedgerSubSelectItem;

public abstract class SkAppletLedgerSubSettingSelectItemBinding extends ViewDataBinding {
  /**
   * Set by the subclass's setItem and returned by getItem.
   */
  @Bindable
  protected LedgerSubSelectItem.Normal mItem;

  protected SkAppletLedgerSubSettingSelectItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable LedgerSubSelectItem.Normal item);

  @Nullable
  public LedgerSubSelectItem.Normal getItem() {
    return mItem;
  }

  @NonNull
  public static SkAppletLedgerSubSettingSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkAppletLedgerSubSettingSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the row layout by its resource id and returns its binding.
    return ViewDataBinding.<SkAppletLedgerSubSettingSelectItemBinding>inflateInternal(inflater, 2131493541, root, attachToRoot, component);
  }
}
