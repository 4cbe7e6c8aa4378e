/*
 * Gives callers a typed handle on the questionnaire fragment layout. The static inflate and bind
 * methods create a binding or attach one to an existing view. Public fields expose the progress
 * bar, the rvContent list, the tvLast and tvNext text views and the vBg view, and setViewModel
 * gives the fragment its view model. The concrete subclass implements setViewModel and feeds the
 * view model's items into the list; getViewModel returns the stored reference.
 */
package com.fennovo.starclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.starclass.R;

/**
 * Holds the views of sk_questionnaire_fragment that the code reaches by name.
 * Variables: viewModel.
 */
public abstract class SkQuestionnaireFragmentBinding extends ViewDataBinding {
  /**
   * Holds the view model last given to setViewModel. It stays null until one is set.
   */
  @Bindable
  protected com.fennovo.course.module.questionnaire.SkQuestionnaireViewModel mViewModel;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvLast;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final View vBg;

  /**
   * The subclass looks up all five views before calling this constructor, and each is stored here
   * once. The fields are final, so they keep the same views for the binding's whole life.
   */
  protected SkQuestionnaireFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progressBar, RecyclerView rvContent, TextView tvLast, TextView tvNext, View vBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.rvContent = rvContent;
    this.tvLast = tvLast;
    this.tvNext = tvNext;
    this.vBg = vBg;
  }

  public abstract void setViewModel(@Nullable com.fennovo.course.module.questionnaire.SkQuestionnaireViewModel viewModel);

  @Nullable
  public com.fennovo.course.module.questionnaire.SkQuestionnaireViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SkQuestionnaireFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default component from DataBindingUtil, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkQuestionnaireFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkQuestionnaireFragmentBinding>inflateInternal(inflater, R.layout.sk_questionnaire_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SkQuestionnaireFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkQuestionnaireFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and does not attach, so the caller adds the returned root to a container
    // itself.
    return ViewDataBinding.<SkQuestionnaireFragmentBinding>inflateInternal(inflater, R.layout.sk_questionnaire_fragment, null, false, component);
  }

  public static SkQuestionnaireFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkQuestionnaireFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from sk_questionnaire_fragment.
    return (SkQuestionnaireFragmentBinding) bind(component, view, R.layout.sk_questionnaire_fragment);
  }
}
