/*
 * Declares the typed handle to the inflated sk_exam_analysis_fragment layout: its error view and
 * analysis list as final fields, plus a slot for the analysis view model. Callers get an instance
 * from an inflate overload or attach one to an already inflated root with bind. Both routes end in
 * the library's lookup for R.layout.sk_exam_analysis_fragment, which builds the concrete subclass.
 * The view model is written through the abstract setViewModel and read back with getViewModel.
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
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.course.widgets.LoadErrorView;
import com.fennovo.starclass.R;

/**
 * Holds the views of sk_exam_analysis_fragment that the code reaches by name.
 * Variables: viewModel.
 */
public abstract class SkExamAnalysisFragmentBinding extends ViewDataBinding {
  /**
   * Read by the concrete binding on each pass to take the items and the error flag; it stays null
   * until setViewModel is called.
   */
  @Bindable
  protected com.fennovo.course.module.examination.analysis.SkExamAnalysisViewModel mViewModel;

  @NonNull
  public final LoadErrorView errorView;

  @NonNull
  public final RecyclerView rvAnalysis;

  /**
   * The subclass passes the views it found by id. _localFieldCount is the number of observable
   * slots the base class keeps for change listeners, which is 2 here.
   */
  protected SkExamAnalysisFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, LoadErrorView errorView, RecyclerView rvAnalysis) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorView = errorView;
    this.rvAnalysis = rvAnalysis;
  }

  /**
   * The concrete version stores the model, marks it dirty, notifies observers and schedules a
   * binding pass.
   */
  public abstract void setViewModel(@Nullable com.fennovo.course.module.examination.analysis.SkExamAnalysisViewModel viewModel);

  @Nullable
  public com.fennovo.course.module.examination.analysis.SkExamAnalysisViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. root supplies layout params and, when attachToRoot is
   * true, also receives the inflated view.
   */
  @NonNull
  public static SkExamAnalysisFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkExamAnalysisFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkExamAnalysisFragmentBinding>inflateInternal(inflater, R.layout.sk_exam_analysis_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root
   * itself.
   */
  @NonNull
  public static SkExamAnalysisFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkExamAnalysisFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SkExamAnalysisFragmentBinding>inflateInternal(inflater, R.layout.sk_exam_analysis_fragment, null, false, component);
  }

  /**
   * view must be the root of an inflated sk_exam_analysis_fragment layout; the result is cast to
   * this type.
   */
  public static SkExamAnalysisFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkExamAnalysisFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (SkExamAnalysisFragmentBinding) bind(component, view, R.layout.sk_exam_analysis_fragment);
  }
}
