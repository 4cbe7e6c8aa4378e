/*
 * Exposes the tvContent TextView of sk_sub_setting_select_item_layout and holds one bindable
 * variable, item, of type SettingItem2.SwitchContent, whose text the subclass shows in tvContent.
 * The static inflate and bind factories fill in the default component and name the layout id.
 * setItem stays abstract so the subclass can pair storing the item with a rebind.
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
 * Holds the views of sk_sub_setting_select_item_layout that the code reaches by name.
 * Variables: item.
 */
public abstract class SkSubSettingSelectItemLayoutBinding extends ViewDataBinding {
  /**
   * Returned unchanged by getItem; the subclass's executeBindings reads its text.
   */
  @Bindable
  protected com.fennovo.jizhang.module.setting.SettingItem2.SwitchContent mItem;

  @NonNull
  public final TextView tvContent;

  /**
   * tvContent comes from the subclass's slot 1 and is the only view kept as a field.
   */
  protected SkSubSettingSelectItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
  }

  public abstract void setItem(@Nullable com.fennovo.jizhang.module.setting.SettingItem2.SwitchContent item);

  @Nullable
  public com.fennovo.jizhang.module.setting.SettingItem2.SwitchContent getItem() {
    return mItem;
  }

  @NonNull
  public static SkSubSettingSelectItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Routes through the overload below with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkSubSettingSelectItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root joins root or only borrows its layout params.
    return ViewDataBinding.<SkSubSettingSelectItemLayoutBinding>inflateInternal(inflater, R.layout.sk_sub_setting_select_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SkSubSettingSelectItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkSubSettingSelectItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the result is detached.
    return ViewDataBinding.<SkSubSettingSelectItemLayoutBinding>inflateInternal(inflater, R.layout.sk_sub_setting_select_item_layout, null, false, component);
  }

  public static SkSubSettingSelectItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkSubSettingSelectItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding that ViewDataBinding returns for this layout id is cast to this type.
    return (SkSubSettingSelectItemLayoutBinding) bind(component, view, R.layout.sk_sub_setting_select_item_layout);
  }
}
