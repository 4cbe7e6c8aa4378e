/*
 * Defines the typed handle for the sk_ledger_template_item layout. The static inflate and bind
 * entry points go through ViewDataBinding and return a SkLedgerTemplateItemBindingImpl. The
 * constructor stores the two named views, and the item variable sits in mItem, written by the
 * subclass's setItem and read back by getItem(). Each overload without a component argument
 * forwards to its component twin, passing DataBindingUtil.getDefaultComponent().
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

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.ledger.template.LedgerTemplateItem;
import com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView;

/**
 * Holds the views of sk_ledger_template_item that the code reaches by name.
 * Variables: item.
 */
public abstract class SkLedgerTemplateItemBinding extends ViewDataBinding {
  /**
   * Backing value for the item variable; it is null until setItem runs, so getItem() can return
   * null.
   */
  @Bindable
  protected LedgerTemplateItem mItem;

  /**
   * The view with id getItem; it shares its name with the getItem() accessor, which Java allows
   * because fields and methods live in separate namespaces.
   */
  @NonNull
  public final View getItem;

  @NonNull
  public final SkinThemeCateIconView iconView;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the binding tracks. Each
   * view argument is stored once here and never reassigned.
   */
  protected SkLedgerTemplateItemBinding(Object _bindingComponent, View _root, int _localFieldCount, View getItem, SkinThemeCateIconView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.getItem = getItem;
    this.iconView = iconView;
  }

  public abstract void setItem(@Nullable LedgerTemplateItem item);

  @Nullable
  public LedgerTemplateItem getItem() {
    return mItem;
  }

  @NonNull
  public static SkLedgerTemplateItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkLedgerTemplateItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkLedgerTemplateItemBinding>inflateInternal(inflater, R.layout.sk_ledger_template_item, root, attachToRoot, component);
  }

  @NonNull
  public static SkLedgerTemplateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkLedgerTemplateItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return ViewDataBinding.<SkLedgerTemplateItemBinding>inflateInternal(inflater, R.layout.sk_ledger_template_item, null, false, component);
  }

  public static SkLedgerTemplateItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkLedgerTemplateItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds a binding over a view that was already inflated; the layout id selects the
    // implementation, and the cast assumes the view came from sk_ledger_template_item.
    return (SkLedgerTemplateItemBinding) bind(component, view, R.layout.sk_ledger_template_item);
  }
}
