/*
 * Gives typed access to the title view of the sk_mine_list_item_tip layout and holds the
 * SettingItem assigned to the row. The static inflate and bind methods hand off to
 * ViewDataBinding. That returns the concrete subclass for this layout, which fills title and
 * implements setItem.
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

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.module.setting.SettingItem;

/**
 * Holds the views of sk_mine_list_item_tip that the code reaches by name, and the variables item it is given.
 */
public abstract class SkMineListItemTipBinding extends ViewDataBinding {
  /**
   * Holds whatever setItem last received, null until then; getItem returns it unchanged.
   */
  @Bindable
  protected SettingItem mItem;

  @NonNull
  public final TextView title;

  /**
   * Called by the subclass once title has been found in the inflated views.
   */
  protected SkMineListItemTipBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  public abstract void setItem(@Nullable SettingItem item);

  @Nullable
  public SettingItem getItem() {
    return mItem;
  }

  @NonNull
  public static SkMineListItemTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Shares the default component held by DataBindingUtil, which is null unless the app installs
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkMineListItemTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot true adds the inflated row to root at once; false only borrows root's
    // layout parameters.
    return ViewDataBinding.<SkMineListItemTipBinding>inflateInternal(inflater, R.layout.sk_mine_list_item_tip, root, attachToRoot, component);
  }

  @NonNull
  public static SkMineListItemTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkMineListItemTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SkMineListItemTipBinding>inflateInternal(inflater, R.layout.sk_mine_list_item_tip, null, false, component);
  }

  public static SkMineListItemTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkMineListItemTipBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from sk_mine_list_item_tip, or the cast of the found binding fails.
    return (SkMineListItemTipBinding) bind(component, view, R.layout.sk_mine_list_item_tip);
  }
}
