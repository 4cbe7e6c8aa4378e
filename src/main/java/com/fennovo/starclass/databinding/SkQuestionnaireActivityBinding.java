/*
 * Gives callers a typed handle on the questionnaire screen layout. The static inflate and bind
 * methods create a binding or attach one to an existing view, the errorView field exposes the
 * load-error widget, and setViewModel gives the screen its view model. The concrete subclass
 * implements setViewModel and drives errorView's visibility from that view model; getViewModel
 * reads back the stored reference.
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

import com.fennovo.course.widgets.LoadErrorView;
import com.fennovo.starclass.R;

/**
 * Holds the views of sk_questionnaire_activity that the code reaches by name.
 * Variables: viewModel.
 */
public abstract class SkQuestionnaireActivityBinding extends ViewDataBinding {
  /**
   * Holds the view model last given to setViewModel. It stays null until one is set.
   */
  @Bindable
  protected com.fennovo.course.module.questionnaire.SkQuestionnaireViewModel mViewModel;

  /**
   * The load-error widget, found in the layout by its id and assigned once in the constructor.
   */
  @NonNull
  public final LoadErrorView errorView;

  /**
   * The subclass finds errorView in the inflated view tree before this constructor runs and then
   * passes it in.
   */
  protected SkQuestionnaireActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, LoadErrorView errorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorView = errorView;
  }

  public abstract void setViewModel(@Nullable com.fennovo.course.module.questionnaire.SkQuestionnaireViewModel viewModel);

  @Nullable
  public com.fennovo.course.module.questionnaire.SkQuestionnaireViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SkQuestionnaireActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default component from DataBindingUtil, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkQuestionnaireActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkQuestionnaireActivityBinding>inflateInternal(inflater, R.layout.sk_questionnaire_activity, root, attachToRoot, component);
  }

  @NonNull
  public static SkQuestionnaireActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkQuestionnaireActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent, so the result is a detached view that the caller must add itself.
    return ViewDataBinding.<SkQuestionnaireActivityBinding>inflateInternal(inflater, R.layout.sk_questionnaire_activity, null, false, component);
  }

  public static SkQuestionnaireActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkQuestionnaireActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from sk_questionnaire_activity.
    return (SkQuestionnaireActivityBinding) bind(component, view, R.layout.sk_questionnaire_activity);
  }
}
