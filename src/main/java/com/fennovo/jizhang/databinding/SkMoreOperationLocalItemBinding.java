/*
 * Gives typed access to the icon, the two SimpleDraweeView images and the two text views of
 * sk_more_operation_local_item. It also stores a MoreEntry item and an untyped operation value.
 * The static inflate and bind methods pass through ViewDataBinding, which builds the concrete
 * subclass that fills these fields and implements both setters. The getters return exactly what
 * the setters stored.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fennovo.jizhang.R;
import com.fennovo.jizhang.module.more.SkMoreOperationViewModel.ViewItem;
import com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView;

/**
 * Holds the views of sk_more_operation_local_item that the code reaches by name.
 * Variables: item, operation.
 */
public abstract class SkMoreOperationLocalItemBinding extends ViewDataBinding {
  /**
   * Entry assigned through setItem; null until then.
   */
  @Bindable
  protected com.fennovo.jizhang.module.more.SkMoreOperationViewModel.MoreEntry mItem;

  /**
   * Any object given to setOperation, kept for getOperation without any type check.
   */
  @Bindable
  protected Object mOperation;

  @NonNull
  public final SkinThemeCateIconView iconView;

  @NonNull
  public final SimpleDraweeView primaryImage;

  @NonNull
  public final SimpleDraweeView secondaryImage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called from the subclass with the views it found, in the order iconView, primaryImage,
   * secondaryImage, tvName, tvTitle. The fields are final afterwards.
   */
  protected SkMoreOperationLocalItemBinding(Object _bindingComponent, View _root, int _localFieldCount, SkinThemeCateIconView iconView, SimpleDraweeView primaryImage, SimpleDraweeView secondaryImage, TextView tvName, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.primaryImage = primaryImage;
    this.secondaryImage = secondaryImage;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  public abstract void setItem(@Nullable com.fennovo.jizhang.module.more.SkMoreOperationViewModel.MoreEntry item);

  @Nullable
  public com.fennovo.jizhang.module.more.SkMoreOperationViewModel.MoreEntry getItem() {
    return mItem;
  }

  public abstract void setOperation(@Nullable Object operation);

  @Nullable
  public Object getOperation() {
    return mOperation;
  }

  @NonNull
  public static SkMoreOperationLocalItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless the app sets one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkMoreOperationLocalItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether root becomes the parent now or only lends its layout
    // parameters.
    return ViewDataBinding.<SkMoreOperationLocalItemBinding>inflateInternal(inflater, R.layout.sk_more_operation_local_item, root, attachToRoot, component);
  }

  @NonNull
  public static SkMoreOperationLocalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkMoreOperationLocalItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the row root's layout parameters are applied only once it is added
    // to a container.
    return ViewDataBinding.<SkMoreOperationLocalItemBinding>inflateInternal(inflater, R.layout.sk_more_operation_local_item, null, false, component);
  }

  public static SkMoreOperationLocalItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkMoreOperationLocalItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from sk_more_operation_local_item; a view from another layout
    // makes the cast fail.
    return (SkMoreOperationLocalItemBinding) bind(component, view, R.layout.sk_more_operation_local_item);
  }
}
