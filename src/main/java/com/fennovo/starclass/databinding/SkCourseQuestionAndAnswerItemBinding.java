/*
 * Gives code typed access to the answerImage view of sk_course_question_and_answer_item and to its
 * SkCourseQABean variable, and creates the binding through ViewDataBinding. Each overload that
 * takes no component gets DataBindingUtil.getDefaultComponent() and passes it on. The overloads
 * that take a component call inflateInternal or bind with
 * R.layout.sk_course_question_and_answer_item. setQaBean is abstract; the subclass writes mQaBean,
 * which getQaBean returns.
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
 * Holds the views of sk_course_question_and_answer_item that the code reaches by name.
 */
public abstract class SkCourseQuestionAndAnswerItemBinding extends ViewDataBinding {
  /**
   * Protected so that the subclass setter can write it; the getter only reads it.
   */
  @androidx.databinding.Bindable
  protected com.fennovo.course.data.bean.SkCourseQABean mQaBean;

  @NonNull
  public final android.widget.ImageView answerImage;

  /**
   * answerImage is not passed in by the subclass; it is looked up here on _root by
   * R.id.answerImage with findViewById, so the lookup happens once, while the binding is built.
   */
  protected SkCourseQuestionAndAnswerItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answerImage = _root.findViewById(R.id.answerImage);
  }

  public abstract void setQaBean(@Nullable com.fennovo.course.data.bean.SkCourseQABean qaBean);

  @Nullable
  public com.fennovo.course.data.bean.SkCourseQABean getQaBean() {
    return mQaBean;
  }

  @NonNull
  public static SkCourseQuestionAndAnswerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkCourseQuestionAndAnswerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot have the same meaning they have for LayoutInflater.inflate.
    return ViewDataBinding.<SkCourseQuestionAndAnswerItemBinding>inflateInternal(inflater, R.layout.sk_course_question_and_answer_item, root, attachToRoot, component);
  }

  @NonNull
  public static SkCourseQuestionAndAnswerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkCourseQuestionAndAnswerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root is created detached.
    return ViewDataBinding.<SkCourseQuestionAndAnswerItemBinding>inflateInternal(inflater, R.layout.sk_course_question_and_answer_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, without inflating again.
   */
  public static SkCourseQuestionAndAnswerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkCourseQuestionAndAnswerItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (SkCourseQuestionAndAnswerItemBinding) bind(component, view, R.layout.sk_course_question_and_answer_item);
  }
}
