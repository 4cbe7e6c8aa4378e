/*
 * Holds the views of sk_course_my_question_fragment for the question-list screen: a RecyclerView,
 * a loading indicator, an empty-state layout, a SmartRefreshLayout and a load-error view. Each is
 * stored once from the subclass's constructor arguments. The mViewModel field holds the bound
 * MyQuestionViewModel; the subclass's setViewModel writes it and getViewModel reads it back.
 * Static inflate and bind methods create or attach the binding through ViewDataBinding with this
 * layout's id.
 */
package com.fennovo.starclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.course.module.myquestion.MyQuestionViewModel;
import com.fennovo.starclass.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Holds the views of sk_course_my_question_fragment that the code reaches by name.
 * Variables: viewModel.
 */
public abstract class SkCourseMyQuestionFragmentBinding extends ViewDataBinding {
  @Bindable
  protected MyQuestionViewModel mViewModel;

  @NonNull
  public final RecyclerView MyOrderRlv;

  @NonNull
  public final AVLoadingIndicatorView avLoading;

  @NonNull
  public final RelativeLayout orderEmptyRl;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final com.fennovo.jizhang.common.widget.SharkCommonLoadErrorView sharkCommonLoadErrorView;

  /**
   * Parameter order is list, loading, empty layout, refresh layout, error view. It must match the
   * subclass's casts, since each is stored as passed.
   */
  protected SkCourseMyQuestionFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView MyOrderRlv, AVLoadingIndicatorView avLoading, RelativeLayout orderEmptyRl, SmartRefreshLayout refreshLayout, com.fennovo.jizhang.common.widget.SharkCommonLoadErrorView sharkCommonLoadErrorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.MyOrderRlv = MyOrderRlv;
    this.avLoading = avLoading;
    this.orderEmptyRl = orderEmptyRl;
    this.refreshLayout = refreshLayout;
    this.sharkCommonLoadErrorView = sharkCommonLoadErrorView;
  }

  public abstract void setViewModel(@Nullable MyQuestionViewModel viewModel);

  @Nullable
  public MyQuestionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SkCourseMyQuestionFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkCourseMyQuestionFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the null-parent overload below, and both pass
    // R.layout.sk_course_my_question_fragment.
    return ViewDataBinding.<SkCourseMyQuestionFragmentBinding>inflateInternal(inflater, R.layout.sk_course_my_question_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SkCourseMyQuestionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkCourseMyQuestionFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent, the root's XML layout parameters are not applied until the caller adds it
    // to a container.
    return ViewDataBinding.<SkCourseMyQuestionFragmentBinding>inflateInternal(inflater, R.layout.sk_course_my_question_fragment, null, false, component);
  }

  public static SkCourseMyQuestionFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkCourseMyQuestionFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding already kept for this view if there is one. Otherwise it binds the view
    // to this layout.
    return (SkCourseMyQuestionFragmentBinding) bind(component, view, R.layout.sk_course_my_question_fragment);
  }
}
