/*
 * Declares the typed handle to an sk_exam_analysis_item view. It exposes the analysis and options
 * containers and the analysis and answer-type text views as final fields, plus a question bean
 * slot. Instances come from an inflate overload on R.layout.sk_exam_analysis_item or from bind on
 * an existing root. The bean is written through the abstract setQuestion and read back with
 * getQuestion.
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

import com.fennovo.course.data.bean.examination.SkExamAnalysisQuestionBean;
import com.fennovo.starclass.R;

/**
 * Holds the views of sk_exam_analysis_item that the code reaches by name.
 * Variables: question.
 */
public abstract class SkExamAnalysisItemBinding extends ViewDataBinding {
  /**
   * Read by the concrete binding on each pass to fill the question text; it stays null until
   * setQuestion is called.
   */
  @Bindable
  protected SkExamAnalysisQuestionBean mQuestion;

  @NonNull
  public final LinearLayout llAnalysis;

  @NonNull
  public final LinearLayout llOptions;

  @NonNull
  public final TextView tvAnalysis;

  @NonNull
  public final TextView tvAnswerType;

  /**
   * The subclass passes the four views it found by id. _localFieldCount is 0 there, because this
   * view observes no values.
   */
  protected SkExamAnalysisItemBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llAnalysis, LinearLayout llOptions, TextView tvAnalysis, TextView tvAnswerType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAnalysis = llAnalysis;
    this.llOptions = llOptions;
    this.tvAnalysis = tvAnalysis;
    this.tvAnswerType = tvAnswerType;
  }

  /**
   * The concrete version stores the bean and schedules a pass that rewrites the question text.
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
  public static SkExamAnalysisItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflation goes through the library so that the concrete binding for this layout is built and
   * attached to the new views.
   */
  @NonNull
  @Deprecated
  public static SkExamAnalysisItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkExamAnalysisItemBinding>inflateInternal(inflater, R.layout.sk_exam_analysis_item, root, attachToRoot, component);
  }

  /**
   * No parent and not attached, so the caller must add the returned root itself.
   */
  @NonNull
  public static SkExamAnalysisItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkExamAnalysisItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SkExamAnalysisItemBinding>inflateInternal(inflater, R.layout.sk_exam_analysis_item, null, false, component);
  }

  /**
   * view must be the root of a view inflated from sk_exam_analysis_item; the result is cast to
   * this type.
   */
  public static SkExamAnalysisItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkExamAnalysisItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (SkExamAnalysisItemBinding) bind(component, view, R.layout.sk_exam_analysis_item);
  }
}
