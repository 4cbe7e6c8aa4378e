/*
 * Gives typed access to the five named views of sk_more_operation_server_item and stores the item
 * and operation values set on it. The static inflate and bind methods create or attach a binding
 * for that layout through the data binding library and cast the result to this type.
 * SkMoreOperationServerItemBindingImpl assigns the views through the protected constructor and
 * implements both setters. The getters here only return what those setters last stored.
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
 * Holds the views of sk_more_operation_server_item that the code reaches by name.
 * Variables: item, operation.
 */
public abstract class SkMoreOperationServerItemBinding extends ViewDataBinding {
  /**
   * Written only by the subclass's setItem and read back by getItem; it is null until setItem is
   * first called.
   */
  @Bindable
  protected ViewItem mItem;

  /**
   * Holds the last value passed to setOperation, or null; in this class only getOperation reads
   * it.
   */
  @Bindable
  protected com.fennovo.jizhang.net.resp.MoreOperation.Operation mOperation;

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
   * Each view argument is stored in the field of the same name, so the subclass must pass them in
   * this order; _localFieldCount goes to the parent unchanged.
   */
  protected SkMoreOperationServerItemBinding(Object _bindingComponent, View _root, int _localFieldCount, SkinThemeCateIconView iconView, SimpleDraweeView primaryImage, SimpleDraweeView secondaryImage, TextView tvName, TextView tvTitle) {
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

  public abstract void setOperation(@Nullable com.fennovo.jizhang.net.resp.MoreOperation.Operation operation);

  @Nullable
  public com.fennovo.jizhang.net.resp.MoreOperation.Operation getOperation() {
    return mOperation;
  }

  /**
   * With attachToRoot false the parent only lends layout parameters, and the caller must add the
   * returned root view itself.
   */
  @NonNull
  public static SkMoreOperationServerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkMoreOperationServerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkMoreOperationServerItemBinding>inflateInternal(inflater, R.layout.sk_more_operation_server_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view comes back unattached and without layout parameters
   * from a parent.
   */
  @NonNull
  public static SkMoreOperationServerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkMoreOperationServerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SkMoreOperationServerItemBinding>inflateInternal(inflater, R.layout.sk_more_operation_server_item, null, false, component);
  }

  /**
   * The view must be the root of sk_more_operation_server_item; the binding found for it is cast
   * to this type.
   */
  public static SkMoreOperationServerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkMoreOperationServerItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (SkMoreOperationServerItemBinding) bind(component, view, R.layout.sk_more_operation_server_item);
  }
}
