/*
 * Declares the typed view holder for the single-choice exercise layout: it keeps the four named
 * views and the exercise variable, and a subclass fills the views and does the binding. Callers
 * get an instance from an inflate method or from bind on a view that is already inflated, then
 * call setExercise to push data into the views. Every inflate method ends in
 * ViewDataBinding.inflateInternal with R.layout.sk_exercises_single_choice.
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

import com.fennovo.course.data.bean.exercises.SkExercisesBean;
import com.fennovo.starclass.R;

/**
 * Holds the views of sk_exercises_single_choice that the code reaches by name.
 * Variables: exercise.
 */
public abstract class SkExercisesSingleChoiceBinding extends ViewDataBinding {
  /**
   * The last exercise passed to setExercise, read back by getExercise and by the subclass when it
   * writes the views; it is null until set.
   */
  @Bindable
  protected SkExercisesBean mExercise;

  @NonNull
  public final LinearLayout llAnalysis;

  @NonNull
  public final LinearLayout llOptions;

  @NonNull
  public final TextView tvAnalysis;

  @NonNull
  public final TextView tvAnswerType;

  /**
   * Receives the views the subclass has already found in the inflated layout; _localFieldCount is
   * the number of observable fields the subclass may register.
   */
  protected SkExercisesSingleChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llAnalysis, LinearLayout llOptions, TextView tvAnalysis, TextView tvAnswerType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAnalysis = llAnalysis;
    this.llOptions = llOptions;
    this.tvAnalysis = tvAnalysis;
    this.tvAnswerType = tvAnswerType;
  }

  /**
   * Implementations store the value and schedule a rebind, so the views change on the next binding
   * pass rather than at once.
   */
  public abstract void setExercise(@Nullable SkExercisesBean exercise);

  @Nullable
  public SkExercisesBean getExercise() {
    return mExercise;
  }

  @NonNull
  public static SkExercisesSingleChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default DataBindingComponent so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkExercisesSingleChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkExercisesSingleChoiceBinding>inflateInternal(inflater, R.layout.sk_exercises_single_choice, root, attachToRoot, component);
  }

  @NonNull
  public static SkExercisesSingleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkExercisesSingleChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned root is not attached and the caller must add
    // it to a view hierarchy.
    return ViewDataBinding.<SkExercisesSingleChoiceBinding>inflateInternal(inflater, R.layout.sk_exercises_single_choice, null, false, component);
  }

  public static SkExercisesSingleChoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkExercisesSingleChoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id through ViewDataBinding.bind and casts it to this
    // type.
    return (SkExercisesSingleChoiceBinding) bind(component, view, R.layout.sk_exercises_single_choice);
  }
}
