/*
 * Abstract data-binding base for sc_detail_class_item_catalogue_item. It holds a ClassCatalogue
 * entry and exposes eight views of a catalogue row to code that updates them by name: the duration
 * and item text views, the playIcon, itemRightIcon and titleDot images, rootLayout, and the plain
 * views tryRead and tryReadSound. The constructor receives the views from the implementation's
 * mapping, setItemData is left to the implementation, and getItemData returns the last stored
 * entry. Every inflate and bind overload ends in inflateInternal or the base bind with this layout
 * id, using DataBindingUtil's default component unless one is given.
 */
package com.fennovo.starclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.starclass.R;
import com.fennovo.starclass.module.detail.DetailItemData.ClassCatalogue;

/**
 * Holds the views of sc_detail_class_item_catalogue_item that the code reaches by name.
 * Variables: itemData.
 */
public abstract class ScDetailClassItemCatalogueItemBinding extends ViewDataBinding {
  @Bindable
  protected ClassCatalogue mItemData;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageView itemRightIcon;

  @NonNull
  public final TextView itemTextView;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView titleDot;

  /**
   * Typed as a plain View, so only View methods such as visibility are available without a cast.
   */
  @NonNull
  public final View tryRead;

  @NonNull
  public final View tryReadSound;

  /**
   * The argument order must match the implementation's constructor call, because each view is
   * assigned by position.
   */
  protected ScDetailClassItemCatalogueItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView duration, ImageView itemRightIcon, TextView itemTextView, ImageView playIcon, LinearLayout rootLayout, ImageView titleDot, View tryRead, View tryReadSound) {
    super(_bindingComponent, _root, _localFieldCount);
    this.duration = duration;
    this.itemRightIcon = itemRightIcon;
    this.itemTextView = itemTextView;
    this.playIcon = playIcon;
    this.rootLayout = rootLayout;
    this.titleDot = titleDot;
    this.tryRead = tryRead;
    this.tryReadSound = tryReadSound;
  }

  /**
   * The implementation stores the entry and requests a rebind; this abstract class only keeps the
   * field.
   */
  public abstract void setItemData(@Nullable ClassCatalogue itemData);

  @Nullable
  public ClassCatalogue getItemData() {
    return mItemData;
  }

  @NonNull
  public static ScDetailClassItemCatalogueItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScDetailClassItemCatalogueItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScDetailClassItemCatalogueItemBinding>inflateInternal(inflater, R.layout.sc_detail_class_item_catalogue_item, root, attachToRoot, component);
  }

  @NonNull
  public static ScDetailClassItemCatalogueItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScDetailClassItemCatalogueItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The view is created with no parent and not attached, so the caller adds the root to a
    // container.
    return ViewDataBinding.<ScDetailClassItemCatalogueItemBinding>inflateInternal(inflater, R.layout.sc_detail_class_item_catalogue_item, null, false, component);
  }

  public static ScDetailClassItemCatalogueItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScDetailClassItemCatalogueItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ScDetailClassItemCatalogueItemBinding) bind(component, view, R.layout.sc_detail_class_item_catalogue_item);
  }
}
