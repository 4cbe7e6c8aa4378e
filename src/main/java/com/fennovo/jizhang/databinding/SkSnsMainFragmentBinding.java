/*
 * Abstract base for the main fragment layout's binding. It holds typed references to the
 * indicator, retry image, coordinator layout, toolbar and view pager, plus a bindable SnsCallback
 * whose setter subclasses implement.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.module.sns.SnsCallback;
import com.fennovo.jizhang.widget.viewpager.MyViewPager;
import com.shizhefei.view.indicator.FixedIndicatorView;

public abstract class SkSnsMainFragmentBinding extends ViewDataBinding {

  @Bindable
  protected SnsCallback mCallback;

  @NonNull
  public final FixedIndicatorView indicatorView;

  @NonNull
  public final ImageView retryView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final MyViewPager viewPager;

  protected SkSnsMainFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.appbar.AppBarLayout appBarLayout,
      FixedIndicatorView indicatorView, ImageView retryView,
      CoordinatorLayout coordinatorLayout, androidx.appcompat.widget.Toolbar toolbar,
      MyViewPager viewPager) {
    // The views are stored exactly as the subclass hands them in from its bindings array.
    super(_bindingComponent, _root, _localFieldCount);
    this.indicatorView = indicatorView;
    this.retryView = retryView;
    this.coordinatorLayout = coordinatorLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  /**
   * No getter is declared, so only subclasses or same-package code read mCallback.
   */
  public abstract void setCallback(@Nullable SnsCallback callback);
}
