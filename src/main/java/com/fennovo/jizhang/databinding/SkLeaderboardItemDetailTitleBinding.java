/*
 * Gives typed access to the sk_leaderboard_item_detail_title layout and to the title string it
 * shows. The layout exposes three named views: the order container, the inflate view and the
 * order-type switch. Callers obtain it through inflate or bind and can reach those views directly.
 * The heading text goes through setTitle, and the subclass writes it into the layout on its next
 * binding pass.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.R;

/**
 * Holds the views of sk_leaderboard_item_detail_title that the code reaches by name, and the variables title it is given.
 */
public abstract class SkLeaderboardItemDetailTitleBinding extends ViewDataBinding {
  /**
   * Last value passed to setTitle; it is null until set and is read back by getTitle.
   */
  @Bindable
  protected String mTitle;

  @NonNull
  public final FrameLayout flOrder;

  @NonNull
  public final View inflate;

  @NonNull
  public final SwitchCompat scOrderType;

  /**
   * The three views come from the subclass, which finds them by id; they are final and stay the
   * same for the binding's life.
   */
  protected SkLeaderboardItemDetailTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flOrder, View inflate, SwitchCompat scOrderType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flOrder = flOrder;
    this.inflate = inflate;
    this.scOrderType = scOrderType;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static SkLeaderboardItemDetailTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkLeaderboardItemDetailTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated views are added to root or root only supplies
    // layout params.
    return ViewDataBinding.<SkLeaderboardItemDetailTitleBinding>inflateInternal(inflater, R.layout.sk_leaderboard_item_detail_title, root, attachToRoot, component);
  }

  @NonNull
  public static SkLeaderboardItemDetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkLeaderboardItemDetailTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach: the caller adds the returned root to a view tree itself.
    return ViewDataBinding.<SkLeaderboardItemDetailTitleBinding>inflateInternal(inflater, R.layout.sk_leaderboard_item_detail_title, null, false, component);
  }

  public static SkLeaderboardItemDetailTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkLeaderboardItemDetailTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout for the cast to hold.
    return (SkLeaderboardItemDetailTitleBinding) bind(component, view, R.layout.sk_leaderboard_item_detail_title);
  }
}
