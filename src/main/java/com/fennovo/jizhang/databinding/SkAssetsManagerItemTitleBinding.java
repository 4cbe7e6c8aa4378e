/*
 * Wraps an inflated sk_assets_manager_item_title view. tvTitle arrives from the subclass
 * constructor, and the other six views are looked up by id under the root when the binding is
 * built. The static inflate methods create the binding through ViewDataBinding, and bind wraps a
 * view that already has the layout; the overloads without a component use
 * DataBindingUtil.getDefaultComponent(). There are no bindable variables, so callers set each
 * view's content directly.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.fennovo.jizhang.R;

/**
 * Holds the views of sk_assets_manager_item_title in the order SkAssetsManagerItemTitleBindingImpl
 * passes them.
 * The views the Impl does not pass (tvEmptyMsg, ivAdd, ivDelete, dragIcon, avatarView, tvCcFlag)
 * are found by their ids.
 */
public abstract class SkAssetsManagerItemTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvEmptyMsg;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView dragIcon;

  @NonNull
  public final SimpleDraweeView avatarView;

  @NonNull
  public final TextView tvCcFlag;

  /**
   * The six lookups run once, here, so they see only the views in the root's tree at that moment.
   * The ivDelete field is found under the id iv_delete.
   */
  protected SkAssetsManagerItemTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.tvEmptyMsg = _root.findViewById(R.id.tvEmptyMsg);
    this.ivAdd = _root.findViewById(R.id.ivAdd);
    this.ivDelete = _root.findViewById(R.id.iv_delete);
    this.dragIcon = _root.findViewById(R.id.dragIcon);
    this.avatarView = _root.findViewById(R.id.avatarView);
    this.tvCcFlag = _root.findViewById(R.id.tvCcFlag);
  }

  /**
   * Adds the new view to root only when attachToRoot is true; otherwise root at most supplies
   * layout parameters.
   */
  @NonNull
  public static SkAssetsManagerItemTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkAssetsManagerItemTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkAssetsManagerItemTitleBinding>inflateInternal(inflater, R.layout.sk_assets_manager_item_title, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so nothing is attached.
   */
  @NonNull
  public static SkAssetsManagerItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkAssetsManagerItemTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SkAssetsManagerItemTitleBinding>inflateInternal(inflater, R.layout.sk_assets_manager_item_title, null, false, component);
  }

  /**
   * Wraps an existing view of this layout instead of inflating a new one, and casts the result to
   * this type.
   */
  public static SkAssetsManagerItemTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkAssetsManagerItemTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (SkAssetsManagerItemTitleBinding) bind(component, view, R.layout.sk_assets_manager_item_title);
  }
}
