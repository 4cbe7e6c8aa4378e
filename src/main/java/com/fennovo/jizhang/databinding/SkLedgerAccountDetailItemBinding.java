/*
 * Gives typed access to the sk_ledger_account_detail_item layout: an account text, a skin-theme
 * category icon and an item text, plus a ConfirmItem. Callers obtain it from inflate or bind and
 * pass the item through setItem, which the concrete subclass implements; getItem returns the last
 * value stored. It has the same view names and variable as the date item binding, but a different
 * icon type and layout.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.ledger.add.LedgerDelConfirmViewModel.ConfirmItem;
import com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView;

/**
 * Holds the views of sk_ledger_account_detail_item that the code reaches by name.
 * Variables: item.
 */
public abstract class SkLedgerAccountDetailItemBinding extends ViewDataBinding {
  /**
   * Last ConfirmItem given to setItem; it is null until then and may be set back to null.
   */
  @Bindable
  protected ConfirmItem mItem;

  @NonNull
  public final TextView account;

  @NonNull
  public final SkinThemeCateIconView iconView;

  @NonNull
  public final TextView itemText;

  /**
   * The subclass finds the three views and passes them in; the fields are final, so a binding
   * always points at the same views.
   */
  protected SkLedgerAccountDetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView account, SkinThemeCateIconView iconView, TextView itemText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.account = account;
    this.iconView = iconView;
    this.itemText = itemText;
  }

  public abstract void setItem(@Nullable ConfirmItem item);

  @Nullable
  public ConfirmItem getItem() {
    return mItem;
  }

  @NonNull
  public static SkLedgerAccountDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkLedgerAccountDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new views are added to root or root only supplies layout
    // params.
    return ViewDataBinding.<SkLedgerAccountDetailItemBinding>inflateInternal(inflater, R.layout.sk_ledger_account_detail_item, root, attachToRoot, component);
  }

  @NonNull
  public static SkLedgerAccountDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkLedgerAccountDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach: the caller must add the returned root to a view tree itself.
    return ViewDataBinding.<SkLedgerAccountDetailItemBinding>inflateInternal(inflater, R.layout.sk_ledger_account_detail_item, null, false, component);
  }

  public static SkLedgerAccountDetailItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkLedgerAccountDetailItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of this layout.
    return (SkLedgerAccountDetailItemBinding) bind(component, view, R.layout.sk_ledger_account_detail_item);
  }
}
