/*
 * Exposes the views of sk_sns_post_theme_list_fragment and holds two bindable variables: the
 * handler, a ThemeSearchListener, and the view model, a SnsTopicThemeListViewModel. The protected
 * constructor stores thirteen views handed in by the subclass and then looks up five more from the
 * root by id, so those five are ready only after the constructor finishes. The getters return the
 * stored variables directly, while the setters stay abstract for the subclass to implement. The
 * static inflate and bind factories resolve the default component and name the layout id.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fennovo.jizhang.R;
import com.fennovo.jizhang.module.sns.theme.SnsTopicThemeListViewModel;
import com.fennovo.jizhang.module.sns.theme.ThemeSearchListener;
import com.google.android.material.appbar.AppBarLayout;
import com.shizhefei.view.indicator.RecyclerIndicatorView;

/**
 * Holds the views of sk_sns_post_theme_list_fragment in the order
 * SkSnsPostThemeListFragmentBindingImpl passes them.
 * The views the Impl does not pass (llContainer, toolbarLayout, tabRecyclerLayout, appBar,
 * vDivider) are found by their ids.
 * Variables: handler, viewModel.
 */
public abstract class SkSnsPostThemeListFragmentBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setHandler and returned as is by getHandler.
   */
  @Bindable
  protected ThemeSearchListener mHandler;

  /**
   * Same pattern as mHandler, for the view model.
   */
  @Bindable
  protected SnsTopicThemeListViewModel mViewModel;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout tvThemeDesc;

  @NonNull
  public final LinearLayout dummyView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RecyclerIndicatorView indicator;

  @NonNull
  public final SimpleDraweeView coverImage;

  /**
   * Public despite its slot-style name; it is passed in like the other views rather than looked up
   * by id.
   */
  @NonNull
  public final SimpleDraweeView mboundView1;

  @NonNull
  public final TextView toolBarTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout clearButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View view;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout toolbarLayout;

  @NonNull
  public final com.shizhefei.view.indicator.RecyclerIndicatorView tabRecyclerLayout;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final View vDivider;

  protected SkSnsPostThemeListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBarLayout, CoordinatorLayout tvThemeDesc, LinearLayout dummyView, ImageView backButton, RecyclerIndicatorView indicator, SimpleDraweeView coverImage, SimpleDraweeView mboundView1, TextView toolBarTitle, Toolbar toolbar, FrameLayout clearButton, TextView subtitleText, View view, ViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.tvThemeDesc = tvThemeDesc;
    this.dummyView = dummyView;
    this.backButton = backButton;
    this.indicator = indicator;
    this.coverImage = coverImage;
    this.mboundView1 = mboundView1;
    this.toolBarTitle = toolBarTitle;
    this.toolbar = toolbar;
    this.clearButton = clearButton;
    this.subtitleText = subtitleText;
    this.view = view;
    this.pager = pager;
    // These lookups run on _root after the passed views are assigned. findViewById searches _root
    // and its descendants and returns null for an id it cannot find, so any of these five fields
    // is null in that case.
    this.llContainer = _root.findViewById(R.id.ll_container);
    this.toolbarLayout = _root.findViewById(R.id.toolbarLayout);
    this.tabRecyclerLayout = _root.findViewById(R.id.tabRecyclerLayout);
    this.appBar = _root.findViewById(R.id.appBar);
    this.vDivider = _root.findViewById(R.id.v_divider);
  }

  /**
   * Abstract, so the subclass supplies the store-and-rebind step; the getter below only reads the
   * field.
   */
  public abstract void setHandler(@Nullable ThemeSearchListener handler);

  @Nullable
  public ThemeSearchListener getHandler() {
    return mHandler;
  }

  /**
   * Abstract like setHandler; getViewModel only reads mViewModel.
   */
  public abstract void setViewModel(@Nullable SnsTopicThemeListViewModel viewModel);

  @Nullable
  public SnsTopicThemeListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SkSnsPostThemeListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, so the deprecated overload performs the
    // inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkSnsPostThemeListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated root is added to root; if false, root is used only for
    // layout params.
    return ViewDataBinding.<SkSnsPostThemeListFragmentBinding>inflateInternal(inflater, R.layout.sk_sns_post_theme_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SkSnsPostThemeListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless variant, forwarded with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkSnsPostThemeListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false attach: the view is returned detached.
    return ViewDataBinding.<SkSnsPostThemeListFragmentBinding>inflateInternal(inflater, R.layout.sk_sns_post_theme_list_fragment, null, false, component);
  }

  public static SkSnsPostThemeListFragmentBinding bind(@NonNull View view) {
    // Binds to an existing view instead of inflating.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkSnsPostThemeListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to create for the view, and the result is
    // cast to this abstract type.
    return (SkSnsPostThemeListFragmentBinding) bind(component, view, R.layout.sk_sns_post_theme_list_fragment);
  }
}
