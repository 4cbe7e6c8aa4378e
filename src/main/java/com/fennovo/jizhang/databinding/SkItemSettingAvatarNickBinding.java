/*
 * Declares the typed handle for the avatar-and-nickname settings row: two image views plus two
 * bindable variables, an SnsListItem and a ListRetryListener. The subclass stores the variables
 * through setItem and setPresenter and schedules a rebind, and the getters return the stored
 * references. Every inflate overload ends in inflateInternal with the same layout resource.
 * Overloads without a component pass DataBindingUtil's default one. bind attaches to a view tree
 * that is already inflated instead of creating one.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.fennovo.jizhang.R;
import com.fennovo.jizhang.module.sns.common.SnsListItem;
import com.fennovo.jizhang.module.sns.list.viewholder.ListRetryListener;

/**
 * Holds the views of sk_item_setting_avatar_nick that the code reaches by name.
 * Variables: item, presenter.
 */
public abstract class SkItemSettingAvatarNickBinding extends ViewDataBinding {
  @Bindable
  protected SnsListItem mItem;

  @Bindable
  protected ListRetryListener mPresenter;

  @NonNull
  public final SimpleDraweeView avatarView;

  @NonNull
  public final SimpleDraweeView thumbView;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The two views come
   * from the array the subclass builds, in slot order.
   */
  protected SkItemSettingAvatarNickBinding(Object _bindingComponent, View _root, int _localFieldCount, SimpleDraweeView avatarView, SimpleDraweeView thumbView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.thumbView = thumbView;
  }

  public abstract void setItem(@Nullable SnsListItem item);

  @Nullable
  public SnsListItem getItem() {
    return mItem;
  }

  public abstract void setPresenter(@Nullable ListRetryListener presenter);

  @Nullable
  public ListRetryListener getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static SkItemSettingAvatarNickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root still supplies layout params, but the new view is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkItemSettingAvatarNickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Both forms that take a parent end here, so the parent and attachToRoot decide both the
    // layout params and whether the tree joins root.
    return ViewDataBinding.<SkItemSettingAvatarNickBinding>inflateInternal(inflater, R.layout.sk_item_setting_avatar_nick, root, attachToRoot, component);
  }

  @NonNull
  public static SkItemSettingAvatarNickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkItemSettingAvatarNickBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout params from a container and is
    // returned detached.
    return ViewDataBinding.<SkItemSettingAvatarNickBinding>inflateInternal(inflater, R.layout.sk_item_setting_avatar_nick, null, false, component);
  }

  public static SkItemSettingAvatarNickBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkItemSettingAvatarNickBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout resource id tells the lookup which layout the view tree must come from.
    return (SkItemSettingAvatarNickBinding) bind(component, view, R.layout.sk_item_setting_avatar_nick);
  }
}
