/*
 * Holds the views of sk_achievement_fragment plus the viewModel variable for the achievement
 * screen. Seven views come from the subclass in constructor order and are stored as given. Two
 * more, sharePanel and rootLayout, are looked up under the root by id during construction. Inflate
 * and bind go through ViewDataBinding with this layout id. The subclass supplies setViewModel,
 * which stores the model that getViewModel returns.
 */
package com.fennovo.starclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fennovo.course.module.achievement.SkAchievementViewModel;
import com.fennovo.course.widgets.LoadErrorView;
import com.fennovo.jizhang.common.share.ShareHorizontalPanel;
import com.fennovo.jizhang.module.bill.subview.BillHorizontalBar;
import com.fennovo.starclass.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Holds the views of sk_achievement_fragment in the order SkAchievementFragmentBindingImpl passes
 * them.
 * The views the Impl does not pass (sharePanel, rootLayout) are found by their ids.
 * Variables: viewModel.
 */
public abstract class SkAchievementFragmentBinding extends ViewDataBinding {
  @Bindable
  protected SkAchievementViewModel viewModel;

  @NonNull
  public final RelativeLayout achievementBottomRl;

  @NonNull
  public final SimpleDraweeView imageView;

  @NonNull
  public final AVLoadingIndicatorView loadingView;

  @NonNull
  public final LoadErrorView errorView;

  @NonNull
  public final LinearLayout resultRl;

  @NonNull
  public final ShareHorizontalPanel shareHorizontalPanel;

  @NonNull
  public final RelativeLayout sharePic;

  /**
   * Looked up after super returns, so it is the view with R.id.sharePanel anywhere under the root.
   * findViewById yields null if the tree has none.
   */
  @NonNull
  public final com.fennovo.jizhang.common.share.ShareHorizontalPanel sharePanel;

  /**
   * Typed as BillHorizontalBar, so the view with R.id.rootLayout must be of that class. Otherwise
   * the assignment throws a ClassCastException during construction.
   */
  @NonNull
  public final BillHorizontalBar rootLayout;

  /**
   * Arguments must follow the subclass's order: bottom bar, image, loading, error, result, share
   * panel, share picture. The two RelativeLayouts share a type, so swapping them would mis-assign
   * them without any error.
   */
  protected SkAchievementFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout achievementBottomRl, SimpleDraweeView imageView, AVLoadingIndicatorView loadingView, LoadErrorView errorView, LinearLayout resultRl, ShareHorizontalPanel shareHorizontalPanel, RelativeLayout sharePic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.achievementBottomRl = achievementBottomRl;
    this.imageView = imageView;
    this.loadingView = loadingView;
    this.errorView = errorView;
    this.resultRl = resultRl;
    this.shareHorizontalPanel = shareHorizontalPanel;
    this.sharePic = sharePic;
    // Runs after the passed views are stored. findViewById searches the whole tree under the root,
    // not only its direct children.
    this.sharePanel = _root.findViewById(R.id.sharePanel);
    this.rootLayout = _root.findViewById(R.id.rootLayout);
  }

  public abstract void setViewModel(@Nullable SkAchievementViewModel viewModel);

  @Nullable
  public SkAchievementViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static SkAchievementFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkAchievementFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkAchievementFragmentBinding>inflateInternal(inflater, R.layout.sk_achievement_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SkAchievementFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkAchievementFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SkAchievementFragmentBinding>inflateInternal(inflater, R.layout.sk_achievement_fragment, null, false, component);
  }

  public static SkAchievementFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkAchievementFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (SkAchievementFragmentBinding) bind(component, view, R.layout.sk_achievement_fragment);
  }
}
