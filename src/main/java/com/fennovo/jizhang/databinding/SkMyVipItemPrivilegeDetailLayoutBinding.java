/*
 * Gives typed access to the icon, description text and title text of the
 * sk_my_vip_item_privilege_detail_layout layout. The static inflate and bind methods hand that
 * layout id to ViewDataBinding, which creates the concrete binding and sets the three final fields
 * through the protected constructor. Overloads without a component argument use DataBindingUtil's
 * default component, and the ones taking a component are marked deprecated.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.R;

/**
 * Holds the views of sk_my_vip_item_privilege_detail_layout that the code reaches by name.
 */
public abstract class SkMyVipItemPrivilegeDetailLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * The view arguments come in the order of slots 1 to 3 in the concrete binding's mapped array.
   */
  protected SkMyVipItemPrivilegeDetailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageIcon, TextView tvDesc, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageIcon = imageIcon;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static SkMyVipItemPrivilegeDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; attachToRoot true adds the inflated root to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkMyVipItemPrivilegeDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout by id and casts the binding that ViewDataBinding returns.
    return ViewDataBinding.<SkMyVipItemPrivilegeDetailLayoutBinding>inflateInternal(inflater, R.layout.sk_my_vip_item_privilege_detail_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SkMyVipItemPrivilegeDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkMyVipItemPrivilegeDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent and not attached, so the caller must add the root to a container.
    return ViewDataBinding.<SkMyVipItemPrivilegeDetailLayoutBinding>inflateInternal(inflater, R.layout.sk_my_vip_item_privilege_detail_layout, null, false, component);
  }

  public static SkMyVipItemPrivilegeDetailLayoutBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkMyVipItemPrivilegeDetailLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of sk_my_vip_item_privilege_detail_layout.
    return (SkMyVipItemPrivilegeDetailLayoutBinding) bind(component, view, R.layout.sk_my_vip_item_privilege_detail_layout);
  }
}
