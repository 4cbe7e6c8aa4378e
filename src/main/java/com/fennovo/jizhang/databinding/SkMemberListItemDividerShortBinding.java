/*
 * Inflates or binds the sk_member_list_item_divider_short layout, which has no named views or
 * variables, so the binding carries only what ViewDataBinding holds. Component-free overloads
 * fetch DataBindingUtil's default component and defer to the deprecated versions, which name
 * R.layout.sk_member_list_item_divider_short.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.R;

/**
 * Holds the views of sk_member_list_item_divider_short that the code reaches by name.
 */
public abstract class SkMemberListItemDividerShortBinding extends ViewDataBinding {

  /**
   * Passes straight to ViewDataBinding; there is nothing else to store.
   */
  protected SkMemberListItemDividerShortBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SkMemberListItemDividerShortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the inflated divider to root; false keeps root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkMemberListItemDividerShortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkMemberListItemDividerShortBinding>inflateInternal(inflater, R.layout.sk_member_list_item_divider_short, root, attachToRoot, component);
  }

  @NonNull
  public static SkMemberListItemDividerShortBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkMemberListItemDividerShortBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The library call both inflates the layout and creates the binding for its root.
    return ViewDataBinding.<SkMemberListItemDividerShortBinding>inflateInternal(inflater, R.layout.sk_member_list_item_divider_short, null, false, component);
  }

  public static SkMemberListItemDividerShortBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkMemberListItemDividerShortBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from sk_member_list_item_divider_short.
    return (SkMemberListItemDividerShortBinding) bind(component, view, R.layout.sk_member_list_item_divider_short);
  }
}
