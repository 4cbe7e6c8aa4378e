/*
 * Declares the typed view holder for the submit layout: it exposes the tvSubmit view and the
 * exercise variable, and a subclass supplies the view and writes the exercise into it. Instances
 * come from an inflate method, each ending in ViewDataBinding.inflateInternal with
 * R.layout.sk_exercises_submit, or from bind on an inflated view.
 */
package com.fennovo.starclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.course.data.bean.exercises.SkExercisesBean;
import com.fennovo.starclass.R;

/**
 * Holds the views of sk_exercises_submit that the code reaches by name.
 * Variables: exercise.
 */
public abstract class SkExercisesSubmitBinding extends ViewDataBinding {
  /**
   * Set by setExercise and returned by getExercise; it is null until the first call.
   */
  @Bindable
  protected SkExercisesBean mExercise;

  /**
   * Reachable by name, but each binding pass rewrites its text from the exercise.
   */
  @NonNull
  public final TextView tvSubmit;

  /**
   * The subclass hands over the view it found at id tv_submit.
   */
  protected SkExercisesSubmitBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSubmit = tvSubmit;
  }

  /**
   * Implementations store the exercise and schedule a rebind instead of writing at once.
   */
  public abstract void setExercise(@Nullable SkExercisesBean exercise);

  @Nullable
  public SkExercisesBean getExercise() {
    return mExercise;
  }

  @NonNull
  public static SkExercisesSubmitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkExercisesSubmitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkExercisesSubmitBinding>inflateInternal(inflater, R.layout.sk_exercises_submit, root, attachToRoot, component);
  }

  @NonNull
  public static SkExercisesSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkExercisesSubmitBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the caller places the returned root itself.
    return ViewDataBinding.<SkExercisesSubmitBinding>inflateInternal(inflater, R.layout.sk_exercises_submit, null, false, component);
  }

  public static SkExercisesSubmitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkExercisesSubmitBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever ViewDataBinding.bind returns for this layout id.
    return (SkExercisesSubmitBinding) bind(component, view, R.layout.sk_exercises_submit);
  }
}
