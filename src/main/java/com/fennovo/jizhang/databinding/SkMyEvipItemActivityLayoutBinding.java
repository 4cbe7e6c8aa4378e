/*
 * Gives typed access to five named views of sk_my_evip_item_activity_layout and stores one
 * VipNewView value, vipItem. The static methods inflate or bind that layout and cast to this type.
 * SkMyEvipItemActivityLayoutBindingImpl supplies the views and implements setVipItem. It also
 * reads the stored value when one of three entries is tapped, so the value set here decides what a
 * later tap reaches.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.module.vipnew.VipNewView;

/**
 * Holds the views of sk_my_evip_item_activity_layout that the code reaches by name.
 * Variables: vipItem.
 */
public abstract class SkMyEvipItemActivityLayoutBinding extends ViewDataBinding {
  /**
   * Set by setVipItem and read by getVipItem and by the subclass's click handler at tap time;
   * while it is null, taps do nothing.
   */
  @Bindable
  protected VipNewView mVipItem;

  @NonNull
  public final TextView llContent;

  @NonNull
  public final LinearLayout llEvipActivity;

  @NonNull
  public final LinearLayout llEvipExchange;

  @NonNull
  public final LinearLayout llEvipInvite;

  @NonNull
  public final TextView tvTitle;

  /**
   * Fields are assigned in argument order; llContent is a TextView while the other ll fields are
   * LinearLayouts, and the subclass casts to match.
   */
  protected SkMyEvipItemActivityLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView llContent, LinearLayout llEvipActivity, LinearLayout llEvipExchange, LinearLayout llEvipInvite, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContent = llContent;
    this.llEvipActivity = llEvipActivity;
    this.llEvipExchange = llEvipExchange;
    this.llEvipInvite = llEvipInvite;
    this.tvTitle = tvTitle;
  }

  /**
   * Changing the value later needs no rebinding of listeners, because the subclass reads the field
   * when a tap arrives.
   */
  public abstract void setVipItem(@Nullable VipNewView vipItem);

  @Nullable
  public VipNewView getVipItem() {
    return mVipItem;
  }

  /**
   * Uses the default component; attachToRoot decides whether the inflated root is added to root.
   */
  @NonNull
  public static SkMyEvipItemActivityLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkMyEvipItemActivityLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkMyEvipItemActivityLayoutBinding>inflateInternal(inflater, R.layout.sk_my_evip_item_activity_layout, root, attachToRoot, component);
  }

  /**
   * Returns an unattached root, inflated without a parent.
   */
  @NonNull
  public static SkMyEvipItemActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkMyEvipItemActivityLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SkMyEvipItemActivityLayoutBinding>inflateInternal(inflater, R.layout.sk_my_evip_item_activity_layout, null, false, component);
  }

  /**
   * The view must be the root of sk_my_evip_item_activity_layout.
   */
  public static SkMyEvipItemActivityLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkMyEvipItemActivityLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (SkMyEvipItemActivityLayoutBinding) bind(component, view, R.layout.sk_my_evip_item_activity_layout);
  }
}
