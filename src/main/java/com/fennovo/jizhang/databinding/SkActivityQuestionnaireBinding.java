/*
 * Declares the view references and the bindable QuestionnaireViewModel slot for the questionnaire
 * screen. The subclass passes resolved views into the constructor, which stores each once; the
 * subclass implements setViewModel, while getViewModel reads back the stored field.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.fennovo.jizhang.module.questionnaire.QuestionnaireViewModel;
import com.fennovo.jizhang.module.sns.common.SnsLoadErrorView;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class SkActivityQuestionnaireBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AVLoadingIndicatorView loadingView;

  @NonNull
  public final SnsLoadErrorView errorView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final View divider;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleView;

  @Bindable
  protected QuestionnaireViewModel viewModel;

  protected SkActivityQuestionnaireBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, AVLoadingIndicatorView loadingView, SnsLoadErrorView errorView,
      FrameLayout contentFrame, View divider, ProgressBar progressBar,
      RecyclerView recyclerView, TextView titleView) {
    // _localFieldCount sets how many observable fields the subclass can register listeners for;
    // the subclass passes 1.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.loadingView = loadingView;
    this.errorView = errorView;
    this.contentFrame = contentFrame;
    this.divider = divider;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }

  public abstract void setViewModel(@Nullable QuestionnaireViewModel viewModel);

  /**
   * Returns whatever setViewModel last stored, null before the first call.
   */
  @Nullable
  public QuestionnaireViewModel getViewModel() {
    return viewModel;
  }
}
