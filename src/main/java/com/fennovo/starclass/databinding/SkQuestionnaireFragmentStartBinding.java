/*
 * Gives callers a typed handle on the questionnaire start layout. The static inflate and bind
 * methods create a binding or attach one to an existing view, and setViewModel gives the layout
 * its view model, whose reference getViewModel reads back. No view fields are declared, so callers
 * reach the layout's views through the root view.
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

import com.fennovo.starclass.R;

/**
 * Holds the views of sk_questionnaire_fragment_start that the code reaches by name.
 * Variables: viewModel.
 */
public abstract class SkQuestionnaireFragmentStartBinding extends ViewDataBinding {
  /**
   * Holds the view model last given to setViewModel. It stays null until one is set.
   */
  @Bindable
  protected com.fennovo.course.module.questionnaire.SkQuestionnaireViewModel mViewModel;

  /**
   * Takes no view arguments, since this layout exposes no views by name.
   */
  protected SkQuestionnaireFragmentStartBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The concrete binding returned by inflate or bind supplies the body.
   */
  public abstract void setViewModel(@Nullable com.fennovo.course.module.questionnaire.SkQuestionnaireViewModel viewModel);

  @Nullable
  public com.fennovo.course.module.questionnaire.SkQuestionnaireViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SkQuestionnaireFragmentStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default component from DataBindingUtil, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkQuestionnaireFragmentStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkQuestionnaireFragmentStartBinding>inflateInternal(inflater, R.layout.sk_questionnaire_fragment_start, root, attachToRoot, component);
  }

  @NonNull
  public static SkQuestionnaireFragmentStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkQuestionnaireFragmentStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and does not attach, so the caller adds the returned root itself.
    return ViewDataBinding.<SkQuestionnaireFragmentStartBinding>inflateInternal(inflater, R.layout.sk_questionnaire_fragment_start, null, false, component);
  }

  public static SkQuestionnaireFragmentStartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkQuestionnaireFragmentStartBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from sk_questionnaire_fragment_start.
    return (SkQuestionnaireFragmentStartBinding) bind(component, view, R.layout.sk_questionnaire_fragment_start);
  }
}
