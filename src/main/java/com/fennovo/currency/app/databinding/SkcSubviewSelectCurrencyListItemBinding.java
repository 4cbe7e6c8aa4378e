/*
 * Declares the typed binding for one row of the currency picker, with a single bindable variable,
 * currencyEntry. It has a getter and an abstract setter, which the concrete subclass implements to
 * schedule a rebind. The static inflate methods build the row from
 * R.layout.skc_subview_select_currency_list_item, and bind wraps views already inflated from it.
 * The shorter overloads forward with DataBindingUtil's default component.
 */
package com.fennovo.currency.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.currency.app.R;
import com.fennovo.currency.app.module.select.CurrencyEntry;

/**
 * Holds the views of skc_subview_select_currency_list_item that the code reaches by name.
 * Variables: currencyEntry.
 */
public abstract class SkcSubviewSelectCurrencyListItemBinding extends ViewDataBinding {
  /**
   * The entry last passed to setCurrencyEntry; executeBindings reads its flag, shown name and
   * selected state from here.
   */
  @Bindable
  protected CurrencyEntry mCurrencyEntry;

  protected SkcSubviewSelectCurrencyListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setCurrencyEntry(@Nullable CurrencyEntry currencyEntry);

  @Nullable
  public CurrencyEntry getCurrencyEntry() {
    return mCurrencyEntry;
  }

  /**
   * With attachToRoot false, root only lends layout params, so a RecyclerView adapter can attach
   * the row itself.
   */
  @NonNull
  public static SkcSubviewSelectCurrencyListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkcSubviewSelectCurrencyListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkcSubviewSelectCurrencyListItemBinding>inflateInternal(inflater, R.layout.skc_subview_select_currency_list_item, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the row gets layout params only when something adds it.
   */
  @NonNull
  public static SkcSubviewSelectCurrencyListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkcSubviewSelectCurrencyListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SkcSubviewSelectCurrencyListItemBinding>inflateInternal(inflater, R.layout.skc_subview_select_currency_list_item, null, false, component);
  }

  /**
   * Wraps views already inflated from this layout instead of inflating new ones.
   */
  public static SkcSubviewSelectCurrencyListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkcSubviewSelectCurrencyListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (SkcSubviewSelectCurrencyListItemBinding) bind(component, view, R.layout.skc_subview_select_currency_list_item);
  }
}
