/*
 * Declares the typed handle for sc_detail_class_item_catalogues: four named views taken from the
 * constructor and two variables, catalogueHandler and detailItem, whose setters a subclass
 * supplies. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the same layout id. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.fennovo.starclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.starclass.R;
import com.fennovo.starclass.module.detail.DetailItemData;
import com.fennovo.starclass.module.detail.subview.ClassCatalogueListener;

/**
 * Holds the views of sc_detail_class_item_catalogues that the code reaches by name.
 * Variables: catalogueHandler, detailItem.
 */
public abstract class ScDetailClassItemCataloguesBinding extends ViewDataBinding {
  /**
   * Only the subclass's setter writes this field; getCatalogueHandler returns it as stored, so it
   * is null until a handler is set.
   */
  @Bindable
  protected ClassCatalogueListener mCatalogueHandler;

  @Bindable
  protected DetailItemData mDetailItem;

  @NonNull
  public final RecyclerView buyClassCataloguesListView;

  @NonNull
  public final View lookAll;

  @NonNull
  public final TextView sortBtnView;

  @NonNull
  public final TextView sortButton;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The views arrive
   * already found, in parameter order, and are stored as final fields.
   */
  protected ScDetailClassItemCataloguesBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView buyClassCataloguesListView, View lookAll, TextView sortBtnView, TextView sortButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buyClassCataloguesListView = buyClassCataloguesListView;
    this.lookAll = lookAll;
    this.sortBtnView = sortBtnView;
    this.sortButton = sortButton;
  }

  /**
   * The implementation below stores the value, sets a dirty bit and requests a rebind; the getter
   * reads the stored field directly.
   */
  public abstract void setCatalogueHandler(@Nullable ClassCatalogueListener catalogueHandler);

  @Nullable
  public ClassCatalogueListener getCatalogueHandler() {
    return mCatalogueHandler;
  }

  public abstract void setDetailItem(@Nullable DetailItemData detailItem);

  @Nullable
  public DetailItemData getDetailItem() {
    return mDetailItem;
  }

  @NonNull
  public static ScDetailClassItemCataloguesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params, and the returned binding's root
    // is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScDetailClassItemCataloguesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passing the layout id tells the runtime which layout to inflate and which binding class to
    // create for it.
    return ViewDataBinding.<ScDetailClassItemCataloguesBinding>inflateInternal(inflater, R.layout.sc_detail_class_item_catalogues, root, attachToRoot, component);
  }

  @NonNull
  public static ScDetailClassItemCataloguesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached and without parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScDetailClassItemCataloguesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ScDetailClassItemCataloguesBinding>inflateInternal(inflater, R.layout.sc_detail_class_item_catalogues, null, false, component);
  }

  public static ScDetailClassItemCataloguesBinding bind(@NonNull View view) {
    // view must be the inflated root of this layout, carrying its layout tag, for the runtime to
    // build the matching binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScDetailClassItemCataloguesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the binding created for this layout id is a subclass of this type.
    return (ScDetailClassItemCataloguesBinding) bind(component, view, R.layout.sc_detail_class_item_catalogues);
  }
}
