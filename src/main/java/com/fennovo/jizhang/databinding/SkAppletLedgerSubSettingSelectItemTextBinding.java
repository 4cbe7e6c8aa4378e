/*
 * Abstract binding for one text row in a ledger sub-setting list. It exposes a View field named
 * getItem, a TextView tvContent and an untyped bindable item. The subclass supplies both views
 * through the constructor and implements setItem, while the getItem() method returns the stored
 * item. Static inflate and bind factories resolve
 * R.layout.sk_applet_ledger_sub_setting_select_item_text and use DataBindingUtil's default
 * component unless one is given.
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

/**
 * Holds the views of sk_applet_ledger_sub_setting_select_item_text that the code reaches by name.
 * Variables: item.
 */
public abstract class SkAppletLedgerSubSettingSelectItemTextBinding extends ViewDataBinding {
  /**
   * Untyped, so any object can be bound. getItem() returns it as Object, and callers must cast it
   * themselves.
   */
  @Bindable
  protected Object mItem;

  /**
   * A field and a method can both be named getItem because Java keeps field and method names
   * apart. binding.getItem is this View, while binding.getItem() is the bound item.
   */
  @NonNull
  public final View getItem;

  @NonNull
  public final TextView tvContent;

  /**
   * The two views are stored in the order the subclass passes them.
   */
  protected SkAppletLedgerSubSettingSelectItemTextBinding(Object _bindingComponent, View _root, int _localFieldCount, View getItem, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.getItem = getItem;
    this.tvContent = tvContent;
  }

  /**
   * getItem() reads mItem, so the implementing setter has to assign that field for the two to
   * agree.
   */
  public abstract void setItem(@Nullable Object item);

  @Nullable
  public Object getItem() {
    return mItem;
  }

  @NonNull
  public static SkAppletLedgerSubSettingSelectItemTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; root lends layout params even when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkAppletLedgerSubSettingSelectItemTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkAppletLedgerSubSettingSelectItemTextBinding>inflateInternal(inflater, R.layout.sk_applet_ledger_sub_setting_select_item_text, root, attachToRoot, component);
  }

  @NonNull
  public static SkAppletLedgerSubSettingSelectItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkAppletLedgerSubSettingSelectItemTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates unattached with no parent, leaving the caller to add the row's root.
    return ViewDataBinding.<SkAppletLedgerSubSettingSelectItemTextBinding>inflateInternal(inflater, R.layout.sk_applet_ledger_sub_setting_select_item_text, null, false, component);
  }

  public static SkAppletLedgerSubSettingSelectItemTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkAppletLedgerSubSettingSelectItemTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by R.layout.sk_applet_ledger_sub_setting_select_item_text, so the view
    // must be the root inflated from that layout.
    return (SkAppletLedgerSubSettingSelectItemTextBinding) bind(component, view, R.layout.sk_applet_ledger_sub_setting_select_item_text);
  }
}
