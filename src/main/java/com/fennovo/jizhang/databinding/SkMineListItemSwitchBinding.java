/*
 * Gives typed access to the four named views of the sk_mine_list_item_switch layout and to the
 * SettingToggleItem the row shows. Callers create the binding with one of the inflate methods, or
 * attach it to an existing view with bind. Both paths go through ViewDataBinding, which builds the
 * concrete subclass that fills the view fields and implements setItem. After setItem the views
 * change on the next rebind, not at once.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.module.setting.SettingToggleItem;
import androidx.appcompat.widget.SwitchCompat;

import com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView;

/**
 * Holds the views of sk_mine_list_item_switch that the code reaches by name, and the variables item it is given.
 */
public abstract class SkMineListItemSwitchBinding extends ViewDataBinding {
  /**
   * Last item passed to setItem, read back unchanged by getItem; it is null until one is set.
   */
  @Bindable
  protected SettingToggleItem mItem;

  @NonNull
  public final SkinThemeCateIconView icon;

  @NonNull
  public final TextView itemSubName;

  @NonNull
  public final LinearLayout llSwitch;

  @NonNull
  public final SwitchCompat switchView;

  /**
   * Only subclasses call this, after they have found each view in the inflated tree. The fields
   * are final, so the views stay the same for the life of the binding.
   */
  protected SkMineListItemSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount, SkinThemeCateIconView icon, TextView itemSubName, LinearLayout llSwitch, SwitchCompat switchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.itemSubName = itemSubName;
    this.llSwitch = llSwitch;
    this.switchView = switchView;
  }

  public abstract void setItem(@Nullable SettingToggleItem item);

  @Nullable
  public SettingToggleItem getItem() {
    return mItem;
  }

  @NonNull
  public static SkMineListItemSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default component, which stays null unless the app sets one through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkMineListItemSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the
    // returned root view itself.
    return ViewDataBinding.<SkMineListItemSwitchBinding>inflateInternal(inflater, R.layout.sk_mine_list_item_switch, root, attachToRoot, component);
  }

  @NonNull
  public static SkMineListItemSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkMineListItemSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the root view gets no layout parameters from a container until it is
    // added to one.
    return ViewDataBinding.<SkMineListItemSwitchBinding>inflateInternal(inflater, R.layout.sk_mine_list_item_switch, null, false, component);
  }

  public static SkMineListItemSwitchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkMineListItemSwitchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from sk_mine_list_item_switch.
    return (SkMineListItemSwitchBinding) bind(component, view, R.layout.sk_mine_list_item_switch);
  }
}
