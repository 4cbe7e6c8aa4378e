/*
 * Declares the typed handle for sc_detail_class_item_top: three named views, a TextView, a
 * SimpleDraweeView and a FrameLayout, and two variables, topActions of type DetailSubView and
 * topItem of type DetailHeader, whose setters a subclass supplies. The static inflate and bind
 * overloads all pass R.layout.sc_detail_class_item_top to the binding runtime, and the ones
 * without a component use DataBindingUtil.getDefaultComponent().
 */
package com.fennovo.starclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fennovo.starclass.R;
import com.fennovo.starclass.module.detail.DetailItemData.DetailHeader;
import com.fennovo.starclass.module.detail.subview.DetailSubView;

/**
 * Holds the views of sc_detail_class_item_top in the order ScDetailClassItemTopBindingImpl passes
 * them.
 * Variables: topActions, topItem.
 */
public abstract class ScDetailClassItemTopBinding extends ViewDataBinding {
  /**
   * Null until setTopActions runs; getTopActions returns the stored value.
   */
  @Bindable
  protected DetailSubView mTopActions;

  /**
   * Holds the header data last given to setTopItem, or null before that.
   */
  @Bindable
  protected DetailHeader mTopItem;

  @NonNull
  public final TextView currencyText;

  /**
   * SimpleDraweeView is the Fresco image view, which loads its image from a URI set on it.
   */
  @NonNull
  public final SimpleDraweeView icon;

  /**
   * The FrameLayout of the layout, stored like the other views as a final field set once in the
   * constructor.
   */
  @NonNull
  public final FrameLayout detailClassTopLayout;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the views arrive
   * already found, in parameter order.
   */
  protected ScDetailClassItemTopBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView currencyText, SimpleDraweeView icon, FrameLayout detailClassTopLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currencyText = currencyText;
    this.icon = icon;
    this.detailClassTopLayout = detailClassTopLayout;
  }

  /**
   * Declared abstract so the subclass can mark its own dirty bit and schedule a rebind.
   */
  public abstract void setTopActions(@Nullable DetailSubView topActions);

  @Nullable
  public DetailSubView getTopActions() {
    return mTopActions;
  }

  /**
   * Same contract as setTopActions, for the header item.
   */
  public abstract void setTopItem(@Nullable DetailHeader topItem);

  @Nullable
  public DetailHeader getTopItem() {
    return mTopItem;
  }

  @NonNull
  public static ScDetailClassItemTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot false means root only supplies layout params; the new root is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScDetailClassItemTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScDetailClassItemTopBinding>inflateInternal(inflater, R.layout.sc_detail_class_item_top, root, attachToRoot, component);
  }

  @NonNull
  public static ScDetailClassItemTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScDetailClassItemTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent and not attached, so the root has no parent layout params.
    return ViewDataBinding.<ScDetailClassItemTopBinding>inflateInternal(inflater, R.layout.sc_detail_class_item_top, null, false, component);
  }

  public static ScDetailClassItemTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScDetailClassItemTopBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime builds the binding for the view's layout tag; the cast holds for the root of
    // this layout.
    return (ScDetailClassItemTopBinding) bind(component, view, R.layout.sc_detail_class_item_top);
  }
}
