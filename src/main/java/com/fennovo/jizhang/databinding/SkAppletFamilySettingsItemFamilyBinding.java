/*
 * Declares the binding for the sk_applet_family_settings_item_family row: it keeps a
 * FamilySettingItem in a @Bindable field and exposes the row's iconView. A subclass implements
 * setItem. The static inflate methods create a new row, either attached to a parent or detached,
 * and bind wraps a row that is already inflated. Each overload without a component argument
 * supplies DataBindingUtil's default component and delegates to its deprecated counterpart.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.R;

/**
 * Holds the views of sk_applet_family_settings_item_family that the code reaches by name.
 * Variables: item.
 */
public abstract class SkAppletFamilySettingsItemFamilyBinding extends ViewDataBinding {
  @Bindable
  protected com.fennovo.jizhang.family.setting.FamilySettingItem mItem;

  /**
   * Arrives from binding slot 1. The implementation in this package binds no data to it, so any
   * icon must be set by the calling code.
   */
  @NonNull
  public final com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView iconView;

  protected SkAppletFamilySettingsItemFamilyBinding(Object _bindingComponent, View _root, int _localFieldCount, com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
  }

  /**
   * The implementation in this package stores the item, sets dirty bit 0x1 and requests a rebind,
   * which rewrites the row's text.
   */
  public abstract void setItem(@Nullable com.fennovo.jizhang.family.setting.FamilySettingItem item);

  @Nullable
  public com.fennovo.jizhang.family.setting.FamilySettingItem getItem() {
    return mItem;
  }

  @NonNull
  public static SkAppletFamilySettingsItemFamilyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, so any custom adapters come from the app-wide
    // DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkAppletFamilySettingsItemFamilyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkAppletFamilySettingsItemFamilyBinding>inflateInternal(inflater, R.layout.sk_applet_family_settings_item_family, root, attachToRoot, component);
  }

  @NonNull
  public static SkAppletFamilySettingsItemFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkAppletFamilySettingsItemFamilyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the row is returned unattached, which suits adapters that
    // add it themselves.
    return ViewDataBinding.<SkAppletFamilySettingsItemFamilyBinding>inflateInternal(inflater, R.layout.sk_applet_family_settings_item_family, null, false, component);
  }

  public static SkAppletFamilySettingsItemFamilyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkAppletFamilySettingsItemFamilyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on bind returning the binding type generated for this layout id.
    return (SkAppletFamilySettingsItemFamilyBinding) bind(component, view, R.layout.sk_applet_family_settings_item_family);
  }
}
