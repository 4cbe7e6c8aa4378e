/*
 * Declares the base binding type for sk_bill_month_list_user_info. Callers get an instance through
 * inflate or bind, and the layout's subclass fills the seven final view fields through the
 * protected constructor. The overloads without a component forward DataBindingUtil's default
 * component to the overloads that take one. Those overloads pass the layout id to
 * ViewDataBinding.inflateInternal, or resolve a view that was already inflated from this layout.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.facebook.drawee.view.SimpleDraweeView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.R;

/**
 * Holds the views of sk_bill_month_list_user_info that the code reaches by name.
 */
public abstract class SkBillMonthListUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView bookName;

  @NonNull
  public final TextView monthRound;

  /**
   * A Fresco drawee view, so the avatar image is loaded through Fresco rather than set as a plain
   * drawable.
   */
  @NonNull
  public final SimpleDraweeView userAvatar;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userSubTitleDays;

  @NonNull
  public final LinearLayout userSubTitleLayout;

  /**
   * Declared as a plain View, so only View methods are reachable through this field without a
   * cast.
   */
  @NonNull
  public final View vipIc;

  /**
   * Each field is assigned exactly once here, so the references stay fixed for the life of the
   * binding.
   */
  protected SkBillMonthListUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView bookName, TextView monthRound, SimpleDraweeView userAvatar, TextView userName, TextView userSubTitleDays, LinearLayout userSubTitleLayout, View vipIc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookName = bookName;
    this.monthRound = monthRound;
    this.userAvatar = userAvatar;
    this.userName = userName;
    this.userSubTitleDays = userSubTitleDays;
    this.userSubTitleLayout = userSubTitleLayout;
    this.vipIc = vipIc;
  }

  @NonNull
  public static SkBillMonthListUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root; with false, root only supplies
    // layout parameters, and a null root supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkBillMonthListUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The deprecated overload keeps the component as an untyped Object and hands it on unchanged.
    return ViewDataBinding.<SkBillMonthListUserInfoBinding>inflateInternal(inflater, R.layout.sk_bill_month_list_user_info, root, attachToRoot, component);
  }

  @NonNull
  public static SkBillMonthListUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkBillMonthListUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the returned root view is detached and has no parent layout
    // parameters.
    return ViewDataBinding.<SkBillMonthListUserInfoBinding>inflateInternal(inflater, R.layout.sk_bill_month_list_user_info, null, false, component);
  }

  public static SkBillMonthListUserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkBillMonthListUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an sk_bill_month_list_user_info tree.
    return (SkBillMonthListUserInfoBinding) bind(component, view, R.layout.sk_bill_month_list_user_info);
  }
}
