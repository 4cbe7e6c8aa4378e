/*
 * Gives code typed access to four views of sk_course_question_list_fragment: the empty image, the
 * LoadErrorView, the SmartRefreshLayout and the RecyclerView. It also holds the
 * SkCourseQuestionListViewModel variable. The subclass constructor passes the four views in,
 * already cast from its bindings array. The static inflate and bind overloads without a component
 * get DataBindingUtil.getDefaultComponent() and forward it, ending in inflateInternal or bind with
 * R.layout.sk_course_question_list_fragment. setViewModel is abstract; the subclass writes
 * mViewModel and notifies listeners.
 */
package com.fennovo.starclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.course.module.content.question.SkCourseQuestionListViewModel;
import com.fennovo.course.widgets.LoadErrorView;
import com.fennovo.starclass.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the views of sk_course_question_list_fragment that the code reaches by name.
 * Variables: viewModel.
 */
public abstract class SkCourseQuestionListFragmentBinding extends ViewDataBinding {
  @Bindable
  protected SkCourseQuestionListViewModel mViewModel;

  @NonNull
  public final ImageView emptyImage;

  /**
   * The subclass sets this view's visibility from the view model's getEmpty() flag on each pass.
   */
  @NonNull
  public final LoadErrorView errorView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The subclass hands the view model's items to this list's adapter only when that adapter is a
   * BaseRecycleViewAdapter. The adapter must therefore be in place before a rebind for the items
   * to reach it.
   */
  @NonNull
  public final RecyclerView rvQuestion;

  /**
   * The arguments arrive in the order the subclass reads bindings[1] to bindings[4], which matches
   * the ids it maps to those indices.
   */
  protected SkCourseQuestionListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView emptyImage, LoadErrorView errorView, SmartRefreshLayout refreshLayout, RecyclerView rvQuestion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyImage = emptyImage;
    this.errorView = errorView;
    this.refreshLayout = refreshLayout;
    this.rvQuestion = rvQuestion;
  }

  public abstract void setViewModel(@Nullable SkCourseQuestionListViewModel viewModel);

  @Nullable
  public SkCourseQuestionListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * root and attachToRoot have the same meaning they have for LayoutInflater.inflate.
   */
  @NonNull
  public static SkCourseQuestionListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkCourseQuestionListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Forwards the component unchanged; the layout id fixes which layout is inflated.
    return ViewDataBinding.<SkCourseQuestionListFragmentBinding>inflateInternal(inflater, R.layout.sk_course_question_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SkCourseQuestionListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkCourseQuestionListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes null and false, so the new root has no parent.
    return ViewDataBinding.<SkCourseQuestionListFragmentBinding>inflateInternal(inflater, R.layout.sk_course_question_list_fragment, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, without inflating again.
   */
  public static SkCourseQuestionListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkCourseQuestionListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from R.layout.sk_course_question_list_fragment.
    return (SkCourseQuestionListFragmentBinding) bind(component, view, R.layout.sk_course_question_list_fragment);
  }
}
