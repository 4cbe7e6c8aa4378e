/*
 * Abstract base for the profile screen's binding. It holds typed references to the app bar,
 * loading and error views, content layout, tab strip, view pager and an included profile-info
 * binding, plus two bindable variables: a ProfileInfo and a SnsUserProfileActivityViewModel. The
 * constructor stores the views handed in by the subclass, links the included binding, and then
 * looks up four title-bar views by id under the root. Subclasses implement both setters, and the
 * getters return the stored fields.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.fennovo.jizhang.module.sns.common.SnsLoadErrorView;
import com.fennovo.jizhang.module.sns.profile.SnsUserProfileActivityViewModel;
import com.fennovo.jizhang.module.sns.profile.SnsUserProfileItem;
import com.fennovo.jizhang.module.sns.widget.ViewPageTabView;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class SkSnsMyProfileActivityBinding extends ViewDataBinding {

  @Bindable
  protected SnsUserProfileItem.ProfileInfo mProfileInfo;
  @Bindable
  protected SnsUserProfileActivityViewModel mViewModel;

  @NonNull
  public final SkSnsUserProfileInfoLayoutBinding profileInfoLayout;

  @NonNull
  public final Space spacer;

  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBarLayout;

  @NonNull
  public final com.wang.avi.AVLoadingIndicatorView loadingView;

  @NonNull
  public final SnsLoadErrorView errorView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final ViewPageTabView tabView;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final ViewPager viewPager;

  /** Views of the title bar and the action bar, found by id. */
  @NonNull
  public final TextView toolBarTitle;

  @NonNull
  public final TextView rightTitleBtn;

  @NonNull
  public final ImageView rightTitleBtnImage;

  @NonNull
  public final LinearLayout llActionBar;

  protected SkSnsMyProfileActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Space spacer, com.google.android.material.appbar.AppBarLayout appBarLayout,
      AVLoadingIndicatorView loadingView, CoordinatorLayout coordinatorLayout,
      SnsLoadErrorView errorView, LinearLayout contentLayout, TextView nameText, ImageView headerImage,
      ViewPageTabView tabView, TextView infoText,
      androidx.appcompat.widget.Toolbar toolbar, FrameLayout topContainer,
      SkSnsUserProfileInfoLayoutBinding profileInfoLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.profileInfoLayout = profileInfoLayout;
    // The field must be assigned first, because setContainedBinding is given the stored reference
    // and makes this binding the include's containing binding, so the include's rebinds are driven
    // from here.
    setContainedBinding(this.profileInfoLayout);
    this.spacer = spacer;
    this.appBarLayout = appBarLayout;
    this.loadingView = loadingView;
    this.errorView = errorView;
    this.contentLayout = contentLayout;
    this.nameText = nameText;
    this.headerImage = headerImage;
    this.tabView = tabView;
    this.infoText = infoText;
    this.viewPager = viewPager;
    // These lookups run after the bindings-array views are stored. findViewById searches the whole
    // tree under _root and returns null when no view has the id.
    this.toolBarTitle = _root.findViewById(com.fennovo.jizhang.R.id.toolBarTitle);
    this.rightTitleBtn = _root.findViewById(com.fennovo.jizhang.R.id.rightTitleBtn);
    this.rightTitleBtnImage = _root.findViewById(com.fennovo.jizhang.R.id.rightTitleBtnImage);
    this.llActionBar = _root.findViewById(com.fennovo.jizhang.R.id.llActionBar);
  }

  /**
   * The subclass decides whether setting ProfileInfo marks the binding dirty and triggers a
   * rebind.
   */
  public abstract void setProfileInfo(@Nullable SnsUserProfileItem.ProfileInfo profileInfo);

  @Nullable
  public SnsUserProfileItem.ProfileInfo getProfileInfo() {
    return mProfileInfo;
  }

  /**
   * The subclass decides whether storing the view model schedules any rebind; getViewModel only
   * returns the field.
   */
  public abstract void setViewModel(@Nullable SnsUserProfileActivityViewModel viewModel);

  @Nullable
  public SnsUserProfileActivityViewModel getViewModel() {
    return mViewModel;
  }
}
