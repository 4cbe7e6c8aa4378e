/*
 * Declares the subtitle row of the mine list: it exposes the themeIcon view by name and stores the
 * bound SettingItem and its OnItemClickListener, leaving the two setters to a subclass. The static
 * inflate methods build the row from R.layout.sk_mine_list_item_normal_subtitle and bind wraps a
 * view that is already inflated, with the default component used when none is given.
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

/**
 * Holds the views of sk_mine_list_item_normal_subtitle that the code reaches by name, and the variables item it is given.
 */
public abstract class SkMineListItemNormalSubtitleBinding extends ViewDataBinding {
  @Bindable
  protected SettingItem mItem;

  /**
   * Has no getter here, so only subclasses read the listener from this field.
   */
  @Bindable
  protected SettingItem.OnItemClickListener mListener;

  @NonNull
  public final SkinThemeCateIconView themeIcon;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding; themeIcon is the one view the caller must
   * supply.
   */
  protected SkMineListItemNormalSubtitleBinding(Object _bindingComponent, View _root, int _localFieldCount, SkinThemeCateIconView themeIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.themeIcon = themeIcon;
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
  public static SkMineListItemNormalSubtitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, which stays null unless one has been set on
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkMineListItemNormalSubtitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaches it to root only when attachToRoot is true, and
    // returns the binding created for it.
    return ViewDataBinding.<SkMineListItemNormalSubtitleBinding>inflateInternal(inflater, R.layout.sk_mine_list_item_normal_subtitle, root, attachToRoot, component);
  }

  @NonNull
  public static SkMineListItemNormalSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkMineListItemNormalSubtitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the row is not attached and gets no layout params from a
    // parent.
    return ViewDataBinding.<SkMineListItemNormalSubtitleBinding>inflateInternal(inflater, R.layout.sk_mine_list_item_normal_subtitle, null, false, component);
  }

  public static SkMineListItemNormalSubtitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkMineListItemNormalSubtitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id with the view; the cast expects a binding built for
    // sk_mine_list_item_normal_subtitle.
    return (SkMineListItemNormalSubtitleBinding) bind(component, view, R.layout.sk_mine_list_item_normal_subtitle);
  }
}
