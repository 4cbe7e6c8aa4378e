/*
 * Declares the typed handle to the sk_exam_fragment layout: an options container, a load-error
 * view and four text views as final fields, plus a view model slot. Callers inflate it through one
 * of the inflate overloads or attach it to an existing root with bind. Each route ends in the
 * library's lookup for R.layout.sk_exam_fragment. The concrete binding writes none of these views,
 * so they change only when code holding the fields sets them.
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

import com.fennovo.course.widgets.LoadErrorView;
import com.fennovo.starclass.R;

/**
 * Holds the views of sk_exam_fragment that the code reaches by name.
 * Variables: viewModel.
 */
public abstract class SkExamFragmentBinding extends ViewDataBinding {
  /**
   * Kept for code that calls getViewModel; the binding's own pass does not read it.
   */
  @Bindable
  protected com.fennovo.course.module.examination.SkExamViewModel mViewModel;

  @NonNull
  public final LinearLayout llOptions;

  @NonNull
  public final LoadErrorView loadErrorView;

  @NonNull
  public final TextView tvIndicator;

  @NonNull
  public final TextView tvLast;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvSubmit;

  /**
   * The subclass passes the six views in the order of its id table. _localFieldCount is 0 there,
   * since nothing is observed.
   */
  protected SkExamFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llOptions, LoadErrorView loadErrorView, TextView tvIndicator, TextView tvLast, TextView tvQuestion, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llOptions = llOptions;
    this.loadErrorView = loadErrorView;
    this.tvIndicator = tvIndicator;
    this.tvLast = tvLast;
    this.tvQuestion = tvQuestion;
    this.tvSubmit = tvSubmit;
  }

  /**
   * The concrete version stores the model, notifies observers of the property and schedules a
   * pass.
   */
  public abstract void setViewModel(@Nullable com.fennovo.course.module.examination.SkExamViewModel viewModel);

  @Nullable
  public com.fennovo.course.module.examination.SkExamViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. root supplies layout params and, when attachToRoot is
   * true, also receives the inflated view.
   */
  @NonNull
  public static SkExamFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkExamFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkExamFragmentBinding>inflateInternal(inflater, R.layout.sk_exam_fragment, root, attachToRoot, component);
  }

  /**
   * No parent and not attached, so the caller must add the returned root itself.
   */
  @NonNull
  public static SkExamFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkExamFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SkExamFragmentBinding>inflateInternal(inflater, R.layout.sk_exam_fragment, null, false, component);
  }

  /**
   * view must be the root of an inflated sk_exam_fragment layout; the result is cast to this type.
   */
  public static SkExamFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkExamFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (SkExamFragmentBinding) bind(component, view, R.layout.sk_exam_fragment);
  }
}
