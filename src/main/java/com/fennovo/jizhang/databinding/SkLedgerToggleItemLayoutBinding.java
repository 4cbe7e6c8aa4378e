/*
 * Defines the typed handle for the sk_ledger_toggle_item_layout layout. The static inflate and
 * bind entry points go through ViewDataBinding and return a SkLedgerToggleItemLayoutBindingImpl.
 * The constructor keeps five named views, and the item variable sits in mItem behind setItem and
 * getItem(). Overloads without a component forward to their component twins, passing
 * DataBindingUtil.getDefaultComponent().
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.ledger.toggle.LedgerToggleItem;

/**
 * Holds the views of sk_ledger_toggle_item_layout that the code reaches by name.
 * Variables: item.
 */
public abstract class SkLedgerToggleItemLayoutBinding extends ViewDataBinding {
  /**
   * The layout binds no expression to this value, so setting it changes no view; getItem() only
   * hands it back.
   */
  @Bindable
  protected LedgerToggleItem mItem;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final TextView tvAccountCount;

  /**
   * Found through layout id tv_title.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * Each view is stored once and never reassigned. _localFieldCount is the number of observable
   * fields tracked, and the subclass passes 0.
   */
  protected SkLedgerToggleItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView firstIcon, ImageView ivSelected, ImageView secondIcon, TextView tvAccountCount, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstIcon = firstIcon;
    this.ivSelected = ivSelected;
    this.secondIcon = secondIcon;
    this.tvAccountCount = tvAccountCount;
    this.tvTitle = tvTitle;
  }

  public abstract void setItem(@Nullable LedgerToggleItem item);

  @Nullable
  public LedgerToggleItem getItem() {
    return mItem;
  }

  @NonNull
  public static SkLedgerToggleItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkLedgerToggleItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated row is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<SkLedgerToggleItemLayoutBinding>inflateInternal(inflater, R.layout.sk_ledger_toggle_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SkLedgerToggleItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkLedgerToggleItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds getRoot() to a container.
    return ViewDataBinding.<SkLedgerToggleItemLayoutBinding>inflateInternal(inflater, R.layout.sk_ledger_toggle_item_layout, null, false, component);
  }

  public static SkLedgerToggleItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkLedgerToggleItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from sk_ledger_toggle_item_layout; the layout id selects the
    // implementation.
    return (SkLedgerToggleItemLayoutBinding) bind(component, view, R.layout.sk_ledger_toggle_item_layout);
  }
}
