/*
 * Exposes the SwitchCompat of the sk_wx_subscribe_item_switch layout and declares one bound
 * variable, a WxServiceSwitch. Its setter is left to SkWxSubscribeItemSwitchBindingImpl, where the
 * variable's status sets the switch's checked state. The static inflate and bind methods create or
 * attach the binding through ViewDataBinding.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.common.user.JiZhangUserInfo.WxServiceSwitch;

/**
 * Holds the views of sk_wx_subscribe_item_switch that the code reaches by name.
 * Variables: wxServiceSwitch.
 */
public abstract class SkWxSubscribeItemSwitchBinding extends ViewDataBinding {
  /**
   * Last value given to setWxServiceSwitch; a null value leaves the switch unchecked on the next
   * rebind.
   */
  @Bindable
  protected WxServiceSwitch mWxServiceSwitch;

  /**
   * The subclass writes its checked state on each rebind, so a user toggle is overwritten the next
   * time the variable is set or the bindings are invalidated.
   */
  @NonNull
  public final SwitchCompat switchCompat;

  /**
   * _localFieldCount is 0, because the variable is not observed for field changes.
   */
  protected SkWxSubscribeItemSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount, SwitchCompat switchCompat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchCompat = switchCompat;
  }

  /**
   * Implemented by the subclass, which marks bit 0x1 and schedules a rebind.
   */
  public abstract void setWxServiceSwitch(@Nullable WxServiceSwitch wxServiceSwitch);

  @Nullable
  public WxServiceSwitch getWxServiceSwitch() {
    return mWxServiceSwitch;
  }

  /**
   * root lets the root's layout params be resolved against a parent, such as a list; attachToRoot
   * decides whether the view is also added to it.
   */
  @NonNull
  public static SkWxSubscribeItemSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkWxSubscribeItemSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkWxSubscribeItemSwitchBinding>inflateInternal(inflater, R.layout.sk_wx_subscribe_item_switch, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static SkWxSubscribeItemSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkWxSubscribeItemSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SkWxSubscribeItemSwitchBinding>inflateInternal(inflater, R.layout.sk_wx_subscribe_item_switch, null, false, component);
  }

  /**
   * The view must come from sk_wx_subscribe_item_switch, whose layout id drives the lookup.
   */
  public static SkWxSubscribeItemSwitchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkWxSubscribeItemSwitchBinding bind(@NonNull View view, @Nullable Object component) {
    return (SkWxSubscribeItemSwitchBinding) bind(component, view, R.layout.sk_wx_subscribe_item_switch);
  }
}
