/*
 * Exposes one category row of the label settings list: its arrow, its category icon, a nested
 * RecyclerView rvLabel, and the CategoryItem from SkLabelSettingViewModel that the row displays.
 * The static inflate and bind overloads all resolve to ViewDataBinding.inflateInternal or bind
 * with sk_label_setting_item_layout. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent(). The subclass implements setItem, which stores the item in
 * mItem and schedules the row's name to be rewritten. The views are fixed once the constructor
 * runs.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.module.label.SkLabelSettingViewModel.CategoryItem;
import com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView;

/**
 * Holds the views of sk_label_setting_item_layout that the code reaches by name.
 * Variables: item.
 */
public abstract class SkLabelSettingItemLayoutBinding extends ViewDataBinding {
  /**
   * Read by getItem and by the subclass's rebind; it is null until setItem is called.
   */
  @Bindable
  protected CategoryItem mItem;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final SkinThemeCateIconView icon;

  @NonNull
  public final RecyclerView rvLabel;

  /**
   * The view arguments arrive from slots 1, 2 and 3 of the subclass's view map, so their order
   * here has to match that map; a swapped order would fail the casts or assign the wrong views.
   */
  protected SkLabelSettingItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView arrow, SkinThemeCateIconView icon, RecyclerView rvLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.icon = icon;
    this.rvLabel = rvLabel;
  }

  public abstract void setItem(@Nullable CategoryItem item);

  @Nullable
  public CategoryItem getItem() {
    return mItem;
  }

  @NonNull
  public static SkLabelSettingItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkLabelSettingItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkLabelSettingItemLayoutBinding>inflateInternal(inflater, R.layout.sk_label_setting_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SkLabelSettingItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkLabelSettingItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SkLabelSettingItemLayoutBinding>inflateInternal(inflater, R.layout.sk_label_setting_item_layout, null, false, component);
  }

  public static SkLabelSettingItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkLabelSettingItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view is the root of a sk_label_setting_item_layout.
    return (SkLabelSettingItemLayoutBinding) bind(component, view, R.layout.sk_label_setting_item_layout);
  }
}
