/*
 * Declares the typed view holder for the sk_applet_settings_item_info layout: the views the
 * implementation finds, two LedgerSettingItem variables with getters and abstract setters, and
 * static inflate and bind entry points. The overloads without a component pass DataBindingUtil's
 * default component to the deprecated ones. Those hand the layout id to ViewDataBinding, which
 * returns the implementation registered for this layout.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.ledger.setting.LedgerSettingItem;

/**
 * Holds the views of sk_applet_settings_item_info that the code reaches by name.
 * Variables: item, settingItem.
 */
public abstract class SkAppletSettingsItemInfoBinding extends ViewDataBinding {
  /**
   * Item variable, set by the implementation's setItem and returned by getItem(); null until set.
   */
  @Bindable
  protected LedgerSettingItem mItem;

  @Bindable
  protected LedgerSettingItem mSettingItem;

  @NonNull
  public final TextView ItemNameText;

  /**
   * A View field with the same name as the getItem() method; Java keeps fields and methods in
   * separate namespaces, so the two do not clash.
   */
  @NonNull
  public final View getItem;

  @NonNull
  public final View getSettingItem;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final SwitchCompat switchView;

  @NonNull
  public final TextView tvDel;

  /**
   * Only stores the found views; the implementation passes zero for _localFieldCount because it
   * observes no fields.
   */
  protected SkAppletSettingsItemInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView ItemNameText, View getItem, View getSettingItem, ImageView iconView, ImageView ivArrow, ImageView rightIcon, SwitchCompat switchView, TextView tvDel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ItemNameText = ItemNameText;
    this.getItem = getItem;
    this.getSettingItem = getSettingItem;
    this.iconView = iconView;
    this.ivArrow = ivArrow;
    this.rightIcon = rightIcon;
    this.switchView = switchView;
    this.tvDel = tvDel;
  }

  /**
   * Abstract so the implementation can record a dirty bit and schedule a rebind along with the
   * assignment.
   */
  public abstract void setItem(@Nullable LedgerSettingItem item);

  @Nullable
  public LedgerSettingItem getItem() {
    return mItem;
  }

  public abstract void setSettingItem(@Nullable LedgerSettingItem settingItem);

  @Nullable
  public LedgerSettingItem getSettingItem() {
    return mSettingItem;
  }

  @NonNull
  public static SkAppletSettingsItemInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkAppletSettingsItemInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a parent and attachToRoot false, the parent only supplies layout parameters and the row
    // comes back unattached.
    return ViewDataBinding.<SkAppletSettingsItemInfoBinding>inflateInternal(inflater, R.layout.sk_applet_settings_item_info, root, attachToRoot, component);
  }

  @NonNull
  public static SkAppletSettingsItemInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkAppletSettingsItemInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false give a row with no parent layout parameters that is not attached
    // anywhere.
    return ViewDataBinding.<SkAppletSettingsItemInfoBinding>inflateInternal(inflater, R.layout.sk_applet_settings_item_info, null, false, component);
  }

  public static SkAppletSettingsItemInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkAppletSettingsItemInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from sk_applet_settings_item_info, because the
    // layout id selects the binding class.
    return (SkAppletSettingsItemInfoBinding) bind(component, view, R.layout.sk_applet_settings_item_info);
  }
}
