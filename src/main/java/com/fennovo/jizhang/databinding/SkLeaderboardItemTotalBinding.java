/*
 * Gives typed access to the sk_leaderboard_item_total layout and holds the total value it shows.
 * The value is typed Object, so any object can be given through setTotal, and the subclass decides
 * at binding time whether it can display it. No views are exposed by name, and the factories only
 * inflate or attach to this layout.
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

/**
 * Holds the views of sk_leaderboard_item_total that the code reaches by name, and the variables total it is given.
 */
public abstract class SkLeaderboardItemTotalBinding extends ViewDataBinding {
  /**
   * Last value passed to setTotal, of any type or null; it is read back by getTotal.
   */
  @Bindable
  protected Object mTotal;

  protected SkLeaderboardItemTotalBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass stores the value, marks it dirty and asks for a rebind.
   */
  public abstract void setTotal(@Nullable Object total);

  @Nullable
  public Object getTotal() {
    return mTotal;
  }

  @NonNull
  public static SkLeaderboardItemTotalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkLeaderboardItemTotalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new views are added to root or root only supplies layout
    // params.
    return ViewDataBinding.<SkLeaderboardItemTotalBinding>inflateInternal(inflater, R.layout.sk_leaderboard_item_total, root, attachToRoot, component);
  }

  @NonNull
  public static SkLeaderboardItemTotalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkLeaderboardItemTotalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<SkLeaderboardItemTotalBinding>inflateInternal(inflater, R.layout.sk_leaderboard_item_total, null, false, component);
  }

  public static SkLeaderboardItemTotalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkLeaderboardItemTotalBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout for the cast to succeed.
    return (SkLeaderboardItemTotalBinding) bind(component, view, R.layout.sk_leaderboard_item_total);
  }
}
