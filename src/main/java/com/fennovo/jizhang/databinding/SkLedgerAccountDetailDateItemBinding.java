/*
 * Gives typed access to the sk_ledger_account_detail_date_item layout: an account text, an icon
 * image and an item text, plus a ConfirmItem from the ledger delete-confirm view model. Callers
 * obtain it through inflate or bind and pass the item through setItem. The account and icon views
 * are public for direct use. Of the three views, the subclass fills only the item text from the
 * item.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.ledger.add.LedgerDelConfirmViewModel.ConfirmItem;

/**
 * Holds the views of sk_ledger_account_detail_date_item that the code reaches by name.
 * Variables: item.
 */
public abstract class SkLedgerAccountDetailDateItemBinding extends ViewDataBinding {
  /**
   * Last ConfirmItem given to setItem; it is null until set and is read back by getItem.
   */
  @Bindable
  protected ConfirmItem mItem;

  @NonNull
  public final TextView account;

  /**
   * A plain ImageView here, while the account detail item layout uses a skin-theme icon view under
   * the same name.
   */
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView itemText;

  /**
   * The views arrive already found by the subclass and stay fixed for the binding's life.
   */
  protected SkLedgerAccountDetailDateItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView account, ImageView iconView, TextView itemText) {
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
  public static SkLedgerAccountDetailDateItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkLedgerAccountDetailDateItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new views are added to root or root only supplies layout
    // params.
    return ViewDataBinding.<SkLedgerAccountDetailDateItemBinding>inflateInternal(inflater, R.layout.sk_ledger_account_detail_date_item, root, attachToRoot, component);
  }

  @NonNull
  public static SkLedgerAccountDetailDateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkLedgerAccountDetailDateItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach: the caller adds the returned root to a view tree itself.
    return ViewDataBinding.<SkLedgerAccountDetailDateItemBinding>inflateInternal(inflater, R.layout.sk_ledger_account_detail_date_item, null, false, component);
  }

  public static SkLedgerAccountDetailDateItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkLedgerAccountDetailDateItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of this layout.
    return (SkLedgerAccountDetailDateItemBinding) bind(component, view, R.layout.sk_ledger_account_detail_date_item);
  }
}
