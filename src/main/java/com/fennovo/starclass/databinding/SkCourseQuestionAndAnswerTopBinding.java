/*
 * Declares the binding type for sk_course_question_and_answer_top, which holds one SkCourseSummary
 * variable and exposes no view by name. The static inflate and bind overloads without a component
 * get DataBindingUtil.getDefaultComponent() and forward it to the overloads that take one. Those
 * call inflateInternal or bind with R.layout.sk_course_question_and_answer_top. setSummary is
 * abstract; the subclass stores into mSummary, which getSummary returns.
 */
package com.fennovo.starclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.starclass.R;

/**
 * Holds the views of sk_course_question_and_answer_top that the code reaches by name.
 */
public abstract class SkCourseQuestionAndAnswerTopBinding extends ViewDataBinding {
  /**
   * Protected so that the subclass setter can write it; getSummary only returns it.
   */
  @androidx.databinding.Bindable
  protected com.fennovo.course.module.content.question.SkCourseQuestionListViewModel.SkCourseSummary mSummary;

  /**
   * Takes no view arguments, because this type exposes no view as a field; the subclass keeps its
   * TextViews private.
   */
  protected SkCourseQuestionAndAnswerTopBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setSummary(@Nullable com.fennovo.course.module.content.question.SkCourseQuestionListViewModel.SkCourseSummary summary);

  @Nullable
  public com.fennovo.course.module.content.question.SkCourseQuestionListViewModel.SkCourseSummary getSummary() {
    return mSummary;
  }

  /**
   * root and attachToRoot have the same meaning they have for LayoutInflater.inflate.
   */
  @NonNull
  public static SkCourseQuestionAndAnswerTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkCourseQuestionAndAnswerTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Forwards the component unchanged; the layout id fixes which layout is inflated.
    return ViewDataBinding.<SkCourseQuestionAndAnswerTopBinding>inflateInternal(inflater, R.layout.sk_course_question_and_answer_top, root, attachToRoot, component);
  }

  @NonNull
  public static SkCourseQuestionAndAnswerTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkCourseQuestionAndAnswerTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes null and false, so the new root has no parent.
    return ViewDataBinding.<SkCourseQuestionAndAnswerTopBinding>inflateInternal(inflater, R.layout.sk_course_question_and_answer_top, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, without inflating again.
   */
  public static SkCourseQuestionAndAnswerTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkCourseQuestionAndAnswerTopBinding bind(@NonNull View view, @Nullable Object component) {
    return (SkCourseQuestionAndAnswerTopBinding) bind(component, view, R.layout.sk_course_question_and_answer_top);
  }
}
