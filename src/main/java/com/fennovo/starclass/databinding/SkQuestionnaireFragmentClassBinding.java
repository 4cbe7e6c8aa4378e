/*
 * Gives callers a typed handle on the questionnaire class-fragment layout. The static inflate and
 * bind methods create a binding or attach one to an existing view, the rvContent field exposes the
 * layout's list, and setViewModel gives the fragment its view model. The concrete subclass
 * implements setViewModel and feeds the view model's rules into the list; getViewModel reads back
 * the stored reference.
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

import com.fennovo.starclass.R;

/**
 * Holds the views of sk_questionnaire_fragment_class that the code reaches by name.
 * Variables: viewModel.
 */
public abstract class SkQuestionnaireFragmentClassBinding extends ViewDataBinding {
  /**
   * Holds the view model last given to setViewModel. It stays null until one is set.
   */
  @Bindable
  protected com.fennovo.course.module.questionnaire.SkQuestionnaireViewModel mViewModel;

  /**
   * The layout's list, found by id and assigned once in the constructor.
   */
  @NonNull
  public final RecyclerView rvContent;

  /**
   * The subclass finds rvContent in the inflated tree before this constructor runs and passes it
   * in.
   */
  protected SkQuestionnaireFragmentClassBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvContent = rvContent;
  }

  public abstract void setViewModel(@Nullable com.fennovo.course.module.questionnaire.SkQuestionnaireViewModel viewModel);

  @Nullable
  public com.fennovo.course.module.questionnaire.SkQuestionnaireViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SkQuestionnaireFragmentClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default component from DataBindingUtil, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkQuestionnaireFragmentClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkQuestionnaireFragmentClassBinding>inflateInternal(inflater, R.layout.sk_questionnaire_fragment_class, root, attachToRoot, component);
  }

  @NonNull
  public static SkQuestionnaireFragmentClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkQuestionnaireFragmentClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached from any parent, so the caller must place the root view.
    return ViewDataBinding.<SkQuestionnaireFragmentClassBinding>inflateInternal(inflater, R.layout.sk_questionnaire_fragment_class, null, false, component);
  }

  public static SkQuestionnaireFragmentClassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkQuestionnaireFragmentClassBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from sk_questionnaire_fragment_class.
    return (SkQuestionnaireFragmentClassBinding) bind(component, view, R.layout.sk_questionnaire_fragment_class);
  }
}
