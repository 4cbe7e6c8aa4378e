/*
 * Declares the typed handle to an sk_exam_analysisi_header_item view. It exposes no views by name
 * and carries only a question bean slot. Instances come from an inflate overload on that layout or
 * from bind on an existing root. The bean is written through the abstract setQuestion and read
 * back with getQuestion.
 */
package com.fennovo.starclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.course.data.bean.examination.SkExamAnalysisQuestionBean;
import com.fennovo.starclass.R;

/**
 * Holds the views of sk_exam_analysisi_header_item that the code reaches by name.
 * Variables: question.
 */
public abstract class SkExamAnalysisiHeaderItemBinding extends ViewDataBinding {
  /**
   * Read by the concrete binding on each pass for the two texts it writes; it stays null until
   * setQuestion is called.
   */
  @Bindable
  protected SkExamAnalysisQuestionBean mQuestion;

  /**
   * There are no view fields. The subclass keeps its text views private and fills them only from
   * the question.
   */
  protected SkExamAnalysisiHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The concrete version stores the bean and schedules the pass that writes its two texts.
   */
  public abstract void setQuestion(@Nullable SkExamAnalysisQuestionBean question);

  @Nullable
  public SkExamAnalysisQuestionBean getQuestion() {
    return mQuestion;
  }

  /**
   * Uses the default binding component. root supplies layout params and, when attachToRoot is
   * true, also receives the inflated view.
   */
  @NonNull
  public static SkExamAnalysisiHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkExamAnalysisiHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkExamAnalysisiHeaderItemBinding>inflateInternal(inflater, R.layout.sk_exam_analysisi_header_item, root, attachToRoot, component);
  }

  /**
   * No parent and not attached, so the caller must place the returned root itself.
   */
  @NonNull
  public static SkExamAnalysisiHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkExamAnalysisiHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SkExamAnalysisiHeaderItemBinding>inflateInternal(inflater, R.layout.sk_exam_analysisi_header_item, null, false, component);
  }

  /**
   * view must come from sk_exam_analysisi_header_item; the result is cast to this type.
   */
  public static SkExamAnalysisiHeaderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkExamAnalysisiHeaderItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (SkExamAnalysisiHeaderItemBinding) bind(component, view, R.layout.sk_exam_analysisi_header_item);
  }
}
