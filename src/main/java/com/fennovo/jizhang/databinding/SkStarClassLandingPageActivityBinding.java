/*
 * Declares the binding for a course landing page. It exposes the loading, error, empty, list and
 * text views, and holds a view model and a tap callback whose setters the subclass implements. The
 * view model drives texts, visibility and list contents, and the callback receives taps; only the
 * view model has a getter.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.jizhang.common.widget.SharkCommonLoadErrorView;
import com.fennovo.jizhang.module.starclass.StarClassCallback;
import com.fennovo.jizhang.module.starclass.StarClassLandingPageViewModel;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class SkStarClassLandingPageActivityBinding extends ViewDataBinding {
  @NonNull
  public final AVLoadingIndicatorView loadingView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final SharkCommonLoadErrorView errorView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView footerView;

  @NonNull
  public final TextView classOriPrice;

  @NonNull
  public final TextView countDownTextView;

  /**
   * View model whose observable fields the subclass watches; replacing it makes the next pass
   * re-read every field.
   */
  @Bindable
  protected StarClassLandingPageViewModel viewModel;

  /**
   * Tap target; it has no getter and is read only when a tap arrives.
   */
  @Bindable
  protected StarClassCallback listener;

  protected SkStarClassLandingPageActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AVLoadingIndicatorView loadingView, TextView titleView,
      TextView subtitleView, LinearLayout contentLayout, SharkCommonLoadErrorView errorView,
      LinearLayout emptyLayout, RecyclerView recyclerView, TextView footerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingView = loadingView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.contentLayout = contentLayout;
    this.errorView = errorView;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.footerView = footerView;
    // These two views are looked up by id on the root instead of coming from the slot array;
    // findViewById returns null when the inflated layout has no view with that id.
    this.classOriPrice = _root.findViewById(com.fennovo.jizhang.R.id.classOriPrice);
    this.countDownTextView = _root.findViewById(com.fennovo.jizhang.R.id.countDownTextView);
  }

  public abstract void setViewModel(@Nullable StarClassLandingPageViewModel viewModel);

  /**
   * Returns the view model last passed to setViewModel, or null if none has been set.
   */
  @Nullable
  public StarClassLandingPageViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setListener(@Nullable StarClassCallback listener);
}
