/*
 * Gives code typed access to the views of the sk_leaderboard_item_detail layout and to the
 * category item it shows. Callers get an instance from one of the inflate or bind factories, then
 * pass a ChartData2.CategoryItem through setItem. The concrete subclass stores it in mItem and
 * writes its texts into the layout on a later binding pass. The two named views are handed in by
 * the subclass constructor and stay fixed for the binding's life.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.module.chart.ChartData2;
import com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView;

/**
 * Holds the views of sk_leaderboard_item_detail that the code reaches by name, and the variables item it is given.
 */
public abstract class SkLeaderboardItemDetailBinding extends ViewDataBinding {
  /**
   * Last item given to setItem, read back by getItem and by the subclass when it fills the texts;
   * it is null until set, and null is allowed.
   */
  @Bindable
  protected ChartData2.CategoryItem mItem;

  @NonNull
  public final SkinThemeCateIconView iconView;

  @NonNull
  public final View inflate;

  protected SkLeaderboardItemDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, SkinThemeCateIconView iconView, View inflate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.inflate = inflate;
  }

  /**
   * Overridden by the subclass, which also marks the binding dirty so the views are refreshed.
   */
  public abstract void setItem(@Nullable ChartData2.CategoryItem item);

  @Nullable
  public ChartData2.CategoryItem getItem() {
    return mItem;
  }

  @NonNull
  public static SkLeaderboardItemDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot true the new views are added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkLeaderboardItemDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkLeaderboardItemDetailBinding>inflateInternal(inflater, R.layout.sk_leaderboard_item_detail, root, attachToRoot, component);
  }

  @NonNull
  public static SkLeaderboardItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the returned root to a view tree itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkLeaderboardItemDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SkLeaderboardItemDetailBinding>inflateInternal(inflater, R.layout.sk_leaderboard_item_detail, null, false, component);
  }

  public static SkLeaderboardItemDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkLeaderboardItemDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a sk_leaderboard_item_detail layout for the cast to yield this
    // type.
    return (SkLeaderboardItemDetailBinding) bind(component, view, R.layout.sk_leaderboard_item_detail);
  }
}
