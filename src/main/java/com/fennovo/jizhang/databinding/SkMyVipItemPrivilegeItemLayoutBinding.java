/*
 * Declares the binding for a layout driven by one variable, a SharkVipPrivilegeTypeV2 held in
 * mPrivilege; it exposes no views by name. Callers inflate or bind through the static methods,
 * then call setPrivilege, whose concrete override stores the value and schedules a rebind that
 * copies the privilege's small icon and name onto the views. The component-taking overloads are
 * marked deprecated, and the others pass DataBindingUtil's default component.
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

/**
 * Holds the views of sk_my_vip_item_privilege_item_layout that the code reaches by name.
 * Variables: privilege.
 */
public abstract class SkMyVipItemPrivilegeItemLayoutBinding extends ViewDataBinding {
  /**
   * Written by setPrivilege in the concrete binding and read back by getPrivilege and
   * executeBindings.
   */
  @Bindable
  protected com.fennovo.jizhang.module.vip.guide.SharkVipPrivilegeTypeV2 mPrivilege;

  /**
   * Only the local field count is passed on, as no named views are held.
   */
  protected SkMyVipItemPrivilegeItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Null is accepted; the concrete binding then shows icon resource 0 and null text.
   */
  public abstract void setPrivilege(@Nullable com.fennovo.jizhang.module.vip.guide.SharkVipPrivilegeTypeV2 privilege);

  @Nullable
  public com.fennovo.jizhang.module.vip.guide.SharkVipPrivilegeTypeV2 getPrivilege() {
    // Returns the last value set, or null before any call.
    return mPrivilege;
  }

  @NonNull
  public static SkMyVipItemPrivilegeItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; attachToRoot true adds the root to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkMyVipItemPrivilegeItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id and casts the binding returned for it.
    return ViewDataBinding.<SkMyVipItemPrivilegeItemLayoutBinding>inflateInternal(inflater, R.layout.sk_my_vip_item_privilege_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SkMyVipItemPrivilegeItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkMyVipItemPrivilegeItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and not attached; the caller places the root itself.
    return ViewDataBinding.<SkMyVipItemPrivilegeItemLayoutBinding>inflateInternal(inflater, R.layout.sk_my_vip_item_privilege_item_layout, null, false, component);
  }

  public static SkMyVipItemPrivilegeItemLayoutBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkMyVipItemPrivilegeItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of sk_my_vip_item_privilege_item_layout.
    return (SkMyVipItemPrivilegeItemLayoutBinding) bind(component, view, R.layout.sk_my_vip_item_privilege_item_layout);
  }
}
