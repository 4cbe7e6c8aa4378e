/*
 * Declares the typed handle to the sk_exercises_fragment layout: the error view and the exercises
 * list as final fields, plus a slot for the exercises view model. Callers get it from an inflate
 * overload or bind it to an existing root. The concrete subclass observes the model's items and
 * error flag and drives both views from them.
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

import com.fennovo.course.module.exercises.SkExercisesViewModel;
import com.fennovo.course.widgets.LoadErrorView;
import com.fennovo.starclass.R;

/**
 * Holds the views of sk_exercises_fragment that the code reaches by name.
 * Variables: viewModel.
 */
public abstract class SkExercisesFragmentBinding extends ViewDataBinding {
  /**
   * Set through setViewModel; the concrete binding reads its items and errorVisible on each pass.
   */
  @Bindable
  protected SkExercisesViewModel mViewModel;

  @NonNull
  public final LoadErrorView errorView;

  @NonNull
  public final RecyclerView rvExercises;

  /**
   * The subclass passes 2 for _localFieldCount: one observable slot for the items and one for the
   * error flag.
   */
  protected SkExercisesFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, LoadErrorView errorView, RecyclerView rvExercises) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorView = errorView;
    this.rvExercises = rvExercises;
  }

  /**
   * Stores the model, notifies observers and schedules a pass that re-reads both observables.
   */
  public abstract void setViewModel(@Nullable SkExercisesViewModel viewModel);

  @Nullable
  public SkExercisesViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. root supplies layout params and, when attachToRoot is
   * true, also receives the inflated view.
   */
  @NonNull
  public static SkExercisesFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkExercisesFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkExercisesFragmentBinding>inflateInternal(inflater, R.layout.sk_exercises_fragment, root, attachToRoot, component);
  }

  /**
   * No parent and not attached, so the caller must add the returned root itself.
   */
  @NonNull
  public static SkExercisesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkExercisesFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SkExercisesFragmentBinding>inflateInternal(inflater, R.layout.sk_exercises_fragment, null, false, component);
  }

  /**
   * view must be the root of an inflated sk_exercises_fragment layout; the result is cast to this
   * type.
   */
  public static SkExercisesFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkExercisesFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (SkExercisesFragmentBinding) bind(component, view, R.layout.sk_exercises_fragment);
  }
}
