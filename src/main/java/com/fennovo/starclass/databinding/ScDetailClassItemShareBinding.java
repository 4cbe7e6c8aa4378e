/*
 * Declares the typed handle for sc_detail_class_item_share, which names no views and holds two
 * variables, detailItem and shareActions, whose setters a subclass supplies. The static inflate
 * and bind overloads all pass R.layout.sc_detail_class_item_share to the binding runtime, and the
 * ones without a component use DataBindingUtil.getDefaultComponent().
 */
package com.fennovo.starclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.starclass.R;
import com.fennovo.starclass.module.detail.DetailItemData;
import com.fennovo.starclass.module.detail.subview.RefreshListener;

/**
 * Holds the views of sc_detail_class_item_share that the code reaches by name.
 * Variables: detailItem, shareActions.
 */
public abstract class ScDetailClassItemShareBinding extends ViewDataBinding {
  /**
   * Null until setDetailItem runs; the getter returns the stored value.
   */
  @Bindable
  protected DetailItemData mDetailItem;

  /**
   * The subclass reads this field at click time, so whatever is stored when the root is tapped is
   * what gets called.
   */
  @Bindable
  protected RefreshListener mShareActions;

  /**
   * Only the root is mapped, so no view parameters follow the local field count.
   */
  protected ScDetailClassItemShareBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setDetailItem(@Nullable DetailItemData detailItem);

  @Nullable
  public DetailItemData getDetailItem() {
    return mDetailItem;
  }

  /**
   * The implementation below stores the value and sets a dirty bit without rebinding the click
   * listener.
   */
  public abstract void setShareActions(@Nullable RefreshListener shareActions);

  @Nullable
  public RefreshListener getShareActions() {
    return mShareActions;
  }

  @NonNull
  public static ScDetailClassItemShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot false means root only supplies layout params; the new root is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScDetailClassItemShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScDetailClassItemShareBinding>inflateInternal(inflater, R.layout.sc_detail_class_item_share, root, attachToRoot, component);
  }

  @NonNull
  public static ScDetailClassItemShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScDetailClassItemShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent and not attached, so the root has no parent layout params.
    return ViewDataBinding.<ScDetailClassItemShareBinding>inflateInternal(inflater, R.layout.sc_detail_class_item_share, null, false, component);
  }

  public static ScDetailClassItemShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScDetailClassItemShareBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime builds the binding for the view's layout tag; the cast holds for the root of
    // this layout.
    return (ScDetailClassItemShareBinding) bind(component, view, R.layout.sc_detail_class_item_share);
  }
}
