/*
 * Base binding for a settings list row with two image views (headerInviter and headerMember), a
 * category icon, a title and right-hand text. The views are kept in public final fields. The bound
 * SettingPayloadItem lives in the @Bindable mItem: getItem returns it, and the subclass's setItem
 * fills it. The inflate methods go through ViewDataBinding.inflateInternal, using the default
 * component or a given one.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fennovo.jizhang.module.setting.SettingPayloadItem;
import com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView;

public abstract class SkSettingListItemFamilyBillBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView headerInviter;

  @NonNull
  public final SkinThemeCateIconView categoryIconView;

  @NonNull
  public final SimpleDraweeView headerMember;

  @Bindable
  protected SettingPayloadItem mItem;

  @NonNull
  public final TextView tvRightText;

  @NonNull
  public final TextView titleView;

  /**
   * Argument order must match the subclass's casts. titleView and tvRightText are both TextView, so
   * swapping them still compiles.
   */
  protected SkSettingListItemFamilyBillBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SimpleDraweeView headerInviter, SimpleDraweeView headerMember,
      ImageView accessoryView, SkinThemeCateIconView categoryIconView, TextView titleView,
      TextView tvRightText) {
    // Of the views passed in, only the five with public fields are kept.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerInviter = headerInviter;
    this.headerMember = headerMember;
    this.categoryIconView = categoryIconView;
    this.titleView = titleView;
    this.tvRightText = tvRightText;
  }

  /**
   * Returns null until setItem is called with a non-null item.
   */
  @Nullable
  public SettingPayloadItem getItem() {
    return mItem;
  }

  /**
   * Implementations must store the item in mItem and request a rebind, or the title and right-hand
   * text keep showing the old values.
   */
  public abstract void setItem(@Nullable SettingPayloadItem item);

  @NonNull
  public static SkSettingListItemFamilyBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Relies on the default binding component, so any custom adapters must be registered there.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SkSettingListItemFamilyBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end in this call. The integer selects the layout that inflateInternal
    // inflates.
    return ViewDataBinding.<SkSettingListItemFamilyBillBinding>inflateInternal(inflater, 2131494027, root, attachToRoot, component);
  }
}
