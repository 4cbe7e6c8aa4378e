/*
 * Declares the typed handle for the plus-fragment layout: ten named views, set once by the
 * constructor, and a viewModel variable whose setter a subclass supplies. The static inflate and
 * bind factories all pass R.layout.sk_course_plus_fragment to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind and cast the result to this type. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.fennovo.starclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.fennovo.course.module.plus.PlusViewModel;
import com.fennovo.jizhang.module.sns.common.SnsLoadErrorView;
import com.fennovo.starclass.R;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Holds the views of sk_course_plus_fragment that the code reaches by name.
 * Variables: viewModel.
 */
public abstract class SkCoursePlusFragmentBinding extends ViewDataBinding {
  @Bindable
  protected PlusViewModel mViewModel;

  @NonNull
  public final TextView bbText;

  @NonNull
  public final LinearLayout bottomBarLayout;

  @NonNull
  public final TextView buyCommitText;

  @NonNull
  public final LinearLayout buyLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final SmartRefreshLayout courseListRefresh;

  @NonNull
  public final com.fennovo.jizhang.common.widget.SharkCommonLoadErrorView errorView;

  @NonNull
  public final ViewPager homeViewPager;

  @NonNull
  public final AVLoadingIndicatorView loadingIndicator;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Receives views the subclass has already found. _localFieldCount tells the base how many
   * observed fields to track; the implementation here passes 0.
   */
  protected SkCoursePlusFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView bbText, LinearLayout bottomBarLayout, TextView buyCommitText, LinearLayout buyLayout, LinearLayout contentLayout, SmartRefreshLayout courseListRefresh, com.fennovo.jizhang.common.widget.SharkCommonLoadErrorView errorView, ViewPager homeViewPager, AVLoadingIndicatorView loadingIndicator, TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bbText = bbText;
    this.bottomBarLayout = bottomBarLayout;
    this.buyCommitText = buyCommitText;
    this.buyLayout = buyLayout;
    this.contentLayout = contentLayout;
    this.courseListRefresh = courseListRefresh;
    this.errorView = errorView;
    this.homeViewPager = homeViewPager;
    this.loadingIndicator = loadingIndicator;
    this.tabLayout = tabLayout;
  }

  /**
   * SkCoursePlusFragmentBindingImpl stores the value, sets a dirty bit, raises BR.viewModel and
   * schedules a rebind.
   */
  public abstract void setViewModel(@Nullable PlusViewModel viewModel);

  @Nullable
  public PlusViewModel getViewModel() {
    // Returns null until setViewModel has been called.
    return mViewModel;
  }

  @NonNull
  public static SkCoursePlusFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form with the default component; attachToRoot decides whether the
    // new view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkCoursePlusFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds its binding, and the explicit type argument
    // casts it to this class.
    return ViewDataBinding.<SkCoursePlusFragmentBinding>inflateInternal(inflater, R.layout.sk_course_plus_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SkCoursePlusFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and root-level layout attributes get no
    // container to apply to.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkCoursePlusFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SkCoursePlusFragmentBinding>inflateInternal(inflater, R.layout.sk_course_plus_fragment, null, false, component);
  }

  public static SkCoursePlusFragmentBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from sk_course_plus_fragment, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkCoursePlusFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id passed to bind being this class's layout.
    return (SkCoursePlusFragmentBinding) bind(component, view, R.layout.sk_course_plus_fragment);
  }
}
