/*
 * Typed binding for sk_mine_list_item_divider, which has no named views but carries one bindable
 * variable, a SettingItem. setItem is abstract so the subclass can record the change and request a
 * rebind. getItem returns whatever was last set, or null before any call. The inflate and bind
 * overloads pass the layout id to inflateInternal or bind, using the library's default component
 * unless one is given.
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
import com.fennovo.jizhang.module.setting.SettingItem;

/**
 * Holds the views of sk_mine_list_item_divider that the code reaches by name, and the variables item it is given.
 */
public abstract class SkMineListItemDividerBinding extends ViewDataBinding {
  /**
   * Written only through the subclass's setItem; no view in the layout reads it, so it serves code
   * that calls getItem, for example to tell which setting row this divider belongs to.
   */
  @Bindable
  protected SettingItem mItem;

  protected SkMineListItemDividerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass marks the item dirty, fires a property change for the item id and requests a
   * rebind.
   */
  public abstract void setItem(@Nullable SettingItem item);

  @Nullable
  public SettingItem getItem() {
    return mItem;
  }

  @NonNull
  public static SkMineListItemDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkMineListItemDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the divider is added to root as part of inflating.
    return ViewDataBinding.<SkMineListItemDividerBinding>inflateInternal(inflater, R.layout.sk_mine_list_item_divider, root, attachToRoot, component);
  }

  @NonNull
  public static SkMineListItemDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkMineListItemDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so no parent layout params are applied.
    return ViewDataBinding.<SkMineListItemDividerBinding>inflateInternal(inflater, R.layout.sk_mine_list_item_divider, null, false, component);
  }

  public static SkMineListItemDividerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkMineListItemDividerBinding bind(@NonNull View view, @Nullable Object component) {
    return (SkMineListItemDividerBinding) bind(component, view, R.layout.sk_mine_list_item_divider);
  }
}
