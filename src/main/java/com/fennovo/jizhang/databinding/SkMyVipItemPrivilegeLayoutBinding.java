/*
 * Exposes eight views of the privilege section layout as typed fields and carries one bindable
 * variable, a VipItem.PrivilegeSection held in mItem. Callers get an instance from inflate or
 * bind, reach the title, detail and action texts, the icons and the rvItems list directly, and
 * hand the section in through setItem. The concrete setItem stores the item, notifies listeners of
 * the item property and requests a rebind, but the layout reads nothing from the item, so view
 * content is set through the named fields.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.jizhang.R;

/**
 * Holds the views of sk_my_vip_item_privilege_layout that the code reaches by name.
 * Variables: item.
 */
public abstract class SkMyVipItemPrivilegeLayoutBinding extends ViewDataBinding {
  /**
   * Set through setItem and read back by getItem.
   */
  @Bindable
  protected com.fennovo.jizhang.module.vipnew.VipItem.PrivilegeSection mItem;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView ivDetail;

  @NonNull
  public final ImageView leftIcon;

  /**
   * A child view with the id rootLayout, not the binding's root returned by getRoot.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvTitle;

  /**
   * The eight view arguments follow slot indexes 1 to 8 of the concrete binding's mapped array.
   */
  protected SkMyVipItemPrivilegeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout contentLayout, ImageView ivDetail, ImageView leftIcon, LinearLayout rootLayout, RecyclerView rvItems, TextView tvAction, TextView tvDetail, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.ivDetail = ivDetail;
    this.leftIcon = leftIcon;
    this.rootLayout = rootLayout;
    this.rvItems = rvItems;
    this.tvAction = tvAction;
    this.tvDetail = tvDetail;
    this.tvTitle = tvTitle;
  }

  /**
   * Null is accepted and stored as is.
   */
  public abstract void setItem(@Nullable com.fennovo.jizhang.module.vipnew.VipItem.PrivilegeSection item);

  @Nullable
  public com.fennovo.jizhang.module.vipnew.VipItem.PrivilegeSection getItem() {
    // Returns the last item set, or null before any call.
    return mItem;
  }

  @NonNull
  public static SkMyVipItemPrivilegeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; attachToRoot true adds the root to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkMyVipItemPrivilegeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id and casts the binding ViewDataBinding returns.
    return ViewDataBinding.<SkMyVipItemPrivilegeLayoutBinding>inflateInternal(inflater, R.layout.sk_my_vip_item_privilege_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SkMyVipItemPrivilegeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkMyVipItemPrivilegeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and not attached, so the caller adds the root to a container.
    return ViewDataBinding.<SkMyVipItemPrivilegeLayoutBinding>inflateInternal(inflater, R.layout.sk_my_vip_item_privilege_layout, null, false, component);
  }

  public static SkMyVipItemPrivilegeLayoutBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkMyVipItemPrivilegeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of sk_my_vip_item_privilege_layout.
    return (SkMyVipItemPrivilegeLayoutBinding) bind(component, view, R.layout.sk_my_vip_item_privilege_layout);
  }
}
