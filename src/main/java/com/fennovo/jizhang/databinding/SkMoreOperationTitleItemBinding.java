/*
 * Gives typed access to the five named views of sk_more_operation_title_item, with the same names
 * and types as the server item binding, and stores an item and an untyped operation value. The
 * static methods inflate or bind that layout and cast the result to this type.
 * SkMoreOperationTitleItemBindingImpl supplies the views and the setters. The getters here return
 * only what was last stored.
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
 * Holds the views of sk_more_operation_title_item that the code reaches by name.
 * Variables: item, operation.
 */
public abstract class SkMoreOperationTitleItemBinding extends ViewDataBinding {
  @Bindable
  protected ViewItem mItem;

  /**
   * Typed as Object, so setOperation accepts any value, including null, and getOperation returns
   * it unchanged for the caller to cast.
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
   * The five views are stored in the order given; the subclass passes bindings[1] to bindings[5]
   * in exactly this order.
   */
  protected SkMoreOperationTitleItemBinding(Object _bindingComponent, View _root, int _localFieldCount, SkinThemeCateIconView iconView, SimpleDraweeView primaryImage, SimpleDraweeView secondaryImage, TextView tvName, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.primaryImage = primaryImage;
    this.secondaryImage = secondaryImage;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  public abstract void setItem(@Nullable ViewItem item);

  @Nullable
  public ViewItem getItem() {
    return mItem;
  }

  /**
   * Any object may be passed; the subclass stores it and marks bit 0x2 without checking its type.
   */
  public abstract void setOperation(@Nullable Object operation);

  @Nullable
  public Object getOperation() {
    return mOperation;
  }

  /**
   * A non-null parent supplies layout parameters; only attachToRoot true adds the root view to it.
   */
  @NonNull
  public static SkMoreOperationTitleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkMoreOperationTitleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkMoreOperationTitleItemBinding>inflateInternal(inflater, R.layout.sk_more_operation_title_item, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned root is unattached and gets no layout parameters
   * from a parent.
   */
  @NonNull
  public static SkMoreOperationTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkMoreOperationTitleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SkMoreOperationTitleItemBinding>inflateInternal(inflater, R.layout.sk_more_operation_title_item, null, false, component);
  }

  /**
   * Accepts only the root view of sk_more_operation_title_item and casts the binding returned for
   * it.
   */
  public static SkMoreOperationTitleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkMoreOperationTitleItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (SkMoreOperationTitleItemBinding) bind(component, view, R.layout.sk_more_operation_title_item);
  }
}
