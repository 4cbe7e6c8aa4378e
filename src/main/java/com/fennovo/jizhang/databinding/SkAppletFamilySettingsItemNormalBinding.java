/*
 * Abstract binding for one settings row: it keeps the row's icon view and the item variable, and
 * offers static inflate and bind entry points that all end in ViewDataBinding.inflateInternal or
 * bind with this row's layout id. Callers obtain an instance through these methods and then pass a
 * FamilySettingItem to setItem. SkAppletFamilySettingsItemNormalBindingImpl decides how the item
 * reaches the views.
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
 * Holds the views of sk_applet_family_settings_item_normal that the code reaches by name.
 * Variables: item.
 */
public abstract class SkAppletFamilySettingsItemNormalBinding extends ViewDataBinding {
  /**
   * The last item passed to setItem, returned as is by getItem; it stays null until setItem is
   * first called.
   */
  @Bindable
  protected com.fennovo.jizhang.family.setting.FamilySettingItem mItem;

  @NonNull
  public final com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView iconView;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks, and iconView is taken
   * from the view array the subclass builds.
   */
  protected SkAppletFamilySettingsItemNormalBinding(Object _bindingComponent, View _root, int _localFieldCount, com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
  }

  /**
   * The subclass stores the item, marks it dirty and schedules a rebind, so views change on the
   * next binding pass, not during this call.
   */
  public abstract void setItem(@Nullable com.fennovo.jizhang.family.setting.FamilySettingItem item);

  @Nullable
  public com.fennovo.jizhang.family.setting.FamilySettingItem getItem() {
    return mItem;
  }

  @NonNull
  public static SkAppletFamilySettingsItemNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes DataBindingUtil's process-wide default component, so every caller of this overload
    // shares the same component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkAppletFamilySettingsItemNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkAppletFamilySettingsItemNormalBinding>inflateInternal(inflater, R.layout.sk_applet_family_settings_item_normal, root, attachToRoot, component);
  }

  @NonNull
  public static SkAppletFamilySettingsItemNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkAppletFamilySettingsItemNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the row is inflated detached, so layout params declared on its root element
    // are not applied.
    return ViewDataBinding.<SkAppletFamilySettingsItemNormalBinding>inflateInternal(inflater, R.layout.sk_applet_family_settings_item_normal, null, false, component);
  }

  public static SkAppletFamilySettingsItemNormalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkAppletFamilySettingsItemNormalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from this same layout id.
    return (SkAppletFamilySettingsItemNormalBinding) bind(component, view, R.layout.sk_applet_family_settings_item_normal);
  }
}
