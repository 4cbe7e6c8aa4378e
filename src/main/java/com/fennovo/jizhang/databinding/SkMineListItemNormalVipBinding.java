/*
 * Declares the VIP row of the mine list: it exposes the icon and itemBadge views by name and
 * stores the bound SettingItem and its OnItemClickListener, leaving both setters to a subclass.
 * The static inflate methods build the row from R.layout.sk_mine_list_item_normal_vip and bind
 * wraps a view that is already inflated, with the default component used when none is given.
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
import com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView;
import com.fennovo.jizhang.widget.BadgeLayout;

/**
 * Holds the views of sk_mine_list_item_normal_vip that the code reaches by name, and the variables item it is given.
 */
public abstract class SkMineListItemNormalVipBinding extends ViewDataBinding {
  @Bindable
  protected SettingItem mItem;

  /**
   * Has no getter here, so only subclasses read the listener from this field.
   */
  @Bindable
  protected SettingItem.OnItemClickListener mListener;

  @NonNull
  public final SkinThemeCateIconView icon;

  @NonNull
  public final BadgeLayout itemBadge;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding; icon and itemBadge are assigned by
   * position, so the caller must pass them in this order.
   */
  protected SkMineListItemNormalVipBinding(Object _bindingComponent, View _root, int _localFieldCount, SkinThemeCateIconView icon, BadgeLayout itemBadge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.itemBadge = itemBadge;
  }

  /**
   * Abstract, so the concrete binding decides how the item and listener are stored and when the
   * row is refreshed.
   */
  public abstract void setItem(@Nullable SettingItem item);

  public abstract void setListener(@Nullable SettingItem.OnItemClickListener listener);

  @Nullable
  public SettingItem getItem() {
    return mItem;
  }

  @NonNull
  public static SkMineListItemNormalVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, which stays null unless one has been set on
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkMineListItemNormalVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaches it to root only when attachToRoot is true, and
    // returns the binding created for it.
    return ViewDataBinding.<SkMineListItemNormalVipBinding>inflateInternal(inflater, R.layout.sk_mine_list_item_normal_vip, root, attachToRoot, component);
  }

  @NonNull
  public static SkMineListItemNormalVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkMineListItemNormalVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the row is not attached and gets no layout params from a
    // parent.
    return ViewDataBinding.<SkMineListItemNormalVipBinding>inflateInternal(inflater, R.layout.sk_mine_list_item_normal_vip, null, false, component);
  }

  public static SkMineListItemNormalVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkMineListItemNormalVipBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id with the view; the cast expects a binding built for
    // sk_mine_list_item_normal_vip.
    return (SkMineListItemNormalVipBinding) bind(component, view, R.layout.sk_mine_list_item_normal_vip);
  }
}
