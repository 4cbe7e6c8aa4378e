/*
 * Declares the typed binding for one row of the "more" list, with two bindable variables, item and
 * presenter. Each has a getter and an abstract setter, and the concrete subclass implements the
 * setters to schedule a rebind. The static inflate methods build the row from
 * R.layout.skc_subview_more_list_item, and bind wraps a view already inflated from that layout.
 * Each shorter overload passes DataBindingUtil's default component to its longer twin.
 */
package com.fennovo.currency.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.currency.app.R;
import com.fennovo.currency.app.module.more.MoreItem;
import com.fennovo.currency.app.module.more.MoreListener;

/**
 * Holds the views of skc_subview_more_list_item that the code reaches by name.
 * Variables: item, presenter.
 */
public abstract class SkcSubviewMoreListItemBinding extends ViewDataBinding {
  /**
   * Last value given to setItem; the getter returns it as it is, and executeBindings in the
   * subclass reads its title and version name.
   */
  @Bindable
  protected MoreItem mItem;
  /**
   * Last value given to setPresenter; the row's click listener reads this field when tapped, so a
   * new presenter works without a rebind.
   */
  @Bindable
  protected MoreListener mPresenter;

  protected SkcSubviewMoreListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable MoreItem item);

  @Nullable
  public MoreItem getItem() {
    return mItem;
  }

  public abstract void setPresenter(@Nullable MoreListener presenter);

  @Nullable
  public MoreListener getPresenter() {
    return mPresenter;
  }

  /**
   * With attachToRoot false the root only supplies layout params, so a list adapter can add the
   * row itself.
   */
  @NonNull
  public static SkcSubviewMoreListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkcSubviewMoreListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkcSubviewMoreListItemBinding>inflateInternal(inflater, R.layout.skc_subview_more_list_item, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the row has no layout params until something adds it.
   */
  @NonNull
  public static SkcSubviewMoreListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkcSubviewMoreListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SkcSubviewMoreListItemBinding>inflateInternal(inflater, R.layout.skc_subview_more_list_item, null, false, component);
  }

  /**
   * Wraps views already inflated from skc_subview_more_list_item instead of inflating new ones.
   */
  public static SkcSubviewMoreListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkcSubviewMoreListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (SkcSubviewMoreListItemBinding) bind(component, view, R.layout.skc_subview_more_list_item);
  }
}
