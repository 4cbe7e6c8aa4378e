/*
 * Creates bindings for sk_member_list_item_divider_small, which declares no named views or
 * variables. Each public entry point either inflates the layout, with or without a parent, or
 * binds an existing view. The component-free forms supply DataBindingUtil's default component
 * before delegating to the deprecated forms that name R.layout.sk_member_list_item_divider_small.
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
 * Holds the views of sk_member_list_item_divider_small that the code reaches by name.
 */
public abstract class SkMemberListItemDividerSmallBinding extends ViewDataBinding {

  /**
   * No fields beyond ViewDataBinding's, so the constructor only forwards its arguments.
   */
  protected SkMemberListItemDividerSmallBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SkMemberListItemDividerSmallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkMemberListItemDividerSmallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkMemberListItemDividerSmallBinding>inflateInternal(inflater, R.layout.sk_member_list_item_divider_small, root, attachToRoot, component);
  }

  @NonNull
  public static SkMemberListItemDividerSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkMemberListItemDividerSmallBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // One library call inflates the layout and builds its binding.
    return ViewDataBinding.<SkMemberListItemDividerSmallBinding>inflateInternal(inflater, R.layout.sk_member_list_item_divider_small, null, false, component);
  }

  public static SkMemberListItemDividerSmallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkMemberListItemDividerSmallBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from sk_member_list_item_divider_small.
    return (SkMemberListItemDividerSmallBinding) bind(component, view, R.layout.sk_member_list_item_divider_small);
  }
}
