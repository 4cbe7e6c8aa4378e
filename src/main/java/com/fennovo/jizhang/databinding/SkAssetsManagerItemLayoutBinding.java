/*
 * Wraps one inflated sk_assets_manager_item_layout row and the Assets shown in it. The static
 * inflate and bind methods create or attach the binding through ViewDataBinding, and the
 * constructor stores the seven views the subclass finds. A caller then hands an Assets to
 * setAssets, which the subclass implements by storing it in mAssets and scheduling a rebind;
 * getAssets returns that same stored object. Every overload without a component passes
 * DataBindingUtil.getDefaultComponent().
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fennovo.jizhang.R;

/**
 * Holds the views of sk_assets_manager_item_layout that the code reaches by name.
 * Variables: assets.
 */
public abstract class SkAssetsManagerItemLayoutBinding extends ViewDataBinding {
  /**
   * Written only by the subclass's setAssets. Null is allowed, and in that case the subclass
   * writes a null title.
   */
  @Bindable
  protected com.fennovo.jizhang.db.bean.Assets mAssets;

  @NonNull
  public final SimpleDraweeView avatarView;

  @NonNull
  public final ImageView dragIcon;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvCcFlag;

  @NonNull
  public final TextView tvEmptyMsg;

  @NonNull
  public final TextView tvTitle;

  /**
   * Each view argument is stored once in a final field, and _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected SkAssetsManagerItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, SimpleDraweeView avatarView, ImageView dragIcon, ImageView ivAdd, ImageView ivDelete, TextView tvCcFlag, TextView tvEmptyMsg, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.dragIcon = dragIcon;
    this.ivAdd = ivAdd;
    this.ivDelete = ivDelete;
    this.tvCcFlag = tvCcFlag;
    this.tvEmptyMsg = tvEmptyMsg;
    this.tvTitle = tvTitle;
  }

  public abstract void setAssets(@Nullable com.fennovo.jizhang.db.bean.Assets assets);

  @Nullable
  public com.fennovo.jizhang.db.bean.Assets getAssets() {
    return mAssets;
  }

  /**
   * With attachToRoot true the new row is added to root. With false, root is used only for layout
   * parameters, the same way LayoutInflater treats it.
   */
  @NonNull
  public static SkAssetsManagerItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkAssetsManagerItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkAssetsManagerItemLayoutBinding>inflateInternal(inflater, R.layout.sk_assets_manager_item_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the row is not attached and gets no parent layout parameters.
   */
  @NonNull
  public static SkAssetsManagerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkAssetsManagerItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SkAssetsManagerItemLayoutBinding>inflateInternal(inflater, R.layout.sk_assets_manager_item_layout, null, false, component);
  }

  /**
   * Attaches to a view that already holds this layout instead of inflating a new one, and casts
   * the result to this type.
   */
  public static SkAssetsManagerItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkAssetsManagerItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (SkAssetsManagerItemLayoutBinding) bind(component, view, R.layout.sk_assets_manager_item_layout);
  }
}
