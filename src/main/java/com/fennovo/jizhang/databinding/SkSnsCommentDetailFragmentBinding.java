/*
 * Declares the abstract binding that connects a comment detail layout to its data. It keeps final,
 * non-null references to ten views from the inflated layout, and two bindable variables: a view
 * model and a click listener. A concrete subclass passes the views in through the protected
 * constructor and implements both setters, which store the value and schedule a rebind. Only the
 * view model has a getter here. Code that holds the binding reaches the views directly through the
 * public fields.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.fennovo.jizhang.module.sns.comment.CommentActionListener;
import com.fennovo.jizhang.module.sns.comment.SnsCommentDetailActivityViewModel;
import com.fennovo.jizhang.module.sns.comment.SnsCommentDetailItemView;
import com.fennovo.jizhang.module.sns.common.SnsCommonNoDataView;
import com.fennovo.jizhang.module.sns.common.SnsLoadErrorView;
import com.fennovo.jizhang.module.sns.detail.SnsPostDetailCommentLayout;
import com.fennovo.jizhang.widget.MySmartRefreshLayout;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class SkSnsCommentDetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AVLoadingIndicatorView loadingIndicator;

  @NonNull
  public final TextView sendButton;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  @NonNull
  public final SnsCommentDetailItemView detailItemView;

  @NonNull
  public final SnsLoadErrorView errorView;

  @NonNull
  public final SnsPostDetailCommentLayout commentLayout;

  /**
   * Bindable state that the concrete subclass reads when it rebinds. It is assigned only through
   * setViewModel, so that each change also marks the bindings dirty.
   */
  @Bindable
  protected SnsCommentDetailActivityViewModel viewModel;

  /**
   * Used for click handling. The subclass reads this field at the moment of each tap, so a
   * replacement listener takes effect on the next click without a rebind.
   */
  @Bindable
  protected CommentActionListener listener;

  /**
   * Receives each view already cast by the subclass. _localFieldCount tells the base class how
   * many observable slots to reserve for change tracking.
   */
  protected SkSnsCommentDetailFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, AVLoadingIndicatorView loadingIndicator,
      TextView sendButton, FrameLayout container, RecyclerView recyclerView, TextView titleText,
      CoordinatorLayout rootLayout, MySmartRefreshLayout refreshLayout,
      SnsCommentDetailItemView detailItemView, SnsCommonNoDataView noDataText,
      SnsLoadErrorView errorView, SnsPostDetailCommentLayout commentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.loadingIndicator = loadingIndicator;
    this.sendButton = sendButton;
    this.container = container;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.refreshLayout = refreshLayout;
    this.detailItemView = detailItemView;
    this.errorView = errorView;
    this.commentLayout = commentLayout;
  }

  @Nullable
  public SnsCommentDetailActivityViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Implementations must mark the bindings dirty, so that the new model's fields are read and
   * registered on the next pass.
   */
  public abstract void setViewModel(@Nullable SnsCommentDetailActivityViewModel viewModel);

  public abstract void setListener(@Nullable CommentActionListener listener);
}
