/*
 * Declares the typed handle for sc_detail_class_item_other: one named LinearLayout, otherContent,
 * and one variable, detailItem, whose setter a subclass supplies. The static inflate and bind
 * overloads all pass R.layout.sc_detail_class_item_other to the binding runtime, and the ones
 * without a component use DataBindingUtil.getDefaultComponent().
 */
package com.fennovo.starclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.starclass.R;
import com.fennovo.starclass.module.detail.DetailItemData;

/**
 * Holds the views of sc_detail_class_item_other that the code reaches by name.
 * Variables: detailItem.
 */
public abstract class ScDetailClassItemOtherBinding extends ViewDataBinding {
  /**
   * Null until setDetailItem runs; getDetailItem returns whatever the last setter call stored.
   */
  @Bindable
  protected DetailItemData mDetailItem;

  @NonNull
  public final LinearLayout otherContent;

  /**
   * otherContent arrives already found by the subclass and is kept as a final field.
   */
  protected ScDetailClassItemOtherBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout otherContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.otherContent = otherContent;
  }

  public abstract void setDetailItem(@Nullable DetailItemData detailItem);

  @Nullable
  public DetailItemData getDetailItem() {
    return mDetailItem;
  }

  @NonNull
  public static ScDetailClassItemOtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot false means root only supplies layout params; the new root is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScDetailClassItemOtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id selects both the layout to inflate and the binding class the runtime creates.
    return ViewDataBinding.<ScDetailClassItemOtherBinding>inflateInternal(inflater, R.layout.sc_detail_class_item_other, root, attachToRoot, component);
  }

  @NonNull
  public static ScDetailClassItemOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScDetailClassItemOtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent and not attached, so the root has no parent layout params.
    return ViewDataBinding.<ScDetailClassItemOtherBinding>inflateInternal(inflater, R.layout.sc_detail_class_item_other, null, false, component);
  }

  public static ScDetailClassItemOtherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScDetailClassItemOtherBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime builds the binding for the view's layout tag; the cast holds for the root of
    // this layout.
    return (ScDetailClassItemOtherBinding) bind(component, view, R.layout.sc_detail_class_item_other);
  }
}
