/*
 * Gives typed access to the one named view of sk_my_vip_item_ad_privilege_layout, rootLayout; the
 * layout has no variables. Each static inflate and bind method resolves through ViewDataBinding to
 * the concrete binding for R.layout.sk_my_vip_item_ad_privilege_layout and returns it cast to this
 * type.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.R;

/**
 * Holds the views of sk_my_vip_item_ad_privilege_layout that the code reaches by name.
 */
public abstract class SkMyVipItemAdPrivilegeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * rootLayout is the view found under R.id.rootLayout. It is not the layout's root view, which
   * the implementation holds separately.
   */
  protected SkMyVipItemAdPrivilegeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  /**
   * Uses the default DataBindingComponent. With a non-null root and attachToRoot false, root
   * supplies layout params but the view is not added to it.
   */
  @NonNull
  public static SkMyVipItemAdPrivilegeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkMyVipItemAdPrivilegeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When root is null, attachToRoot has no effect and the view gets no layout params from a
    // container.
    return ViewDataBinding.<SkMyVipItemAdPrivilegeLayoutBinding>inflateInternal(inflater, R.layout.sk_my_vip_item_ad_privilege_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SkMyVipItemAdPrivilegeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkMyVipItemAdPrivilegeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<SkMyVipItemAdPrivilegeLayoutBinding>inflateInternal(inflater, R.layout.sk_my_vip_item_ad_privilege_layout, null, false, component);
  }

  /**
   * view must be the root of an inflated sk_my_vip_item_ad_privilege_layout, because the lookup is
   * keyed by that layout id.
   */
  public static SkMyVipItemAdPrivilegeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkMyVipItemAdPrivilegeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (SkMyVipItemAdPrivilegeLayoutBinding) bind(component, view, R.layout.sk_my_vip_item_ad_privilege_layout);
  }
}
