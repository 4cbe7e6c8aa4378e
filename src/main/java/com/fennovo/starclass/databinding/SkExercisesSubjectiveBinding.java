/*
 * Declares the typed view holder for the subjective exercise layout, keeping the etContent and
 * tvCount views and the exercise variable for code that reads them. Instances come from an inflate
 * method, each ending in ViewDataBinding.inflateInternal with R.layout.sk_exercises_subjective, or
 * from bind on an inflated view. A subclass supplies the views through the constructor and
 * implements setExercise.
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
 * Holds the views of sk_exercises_subjective that the code reaches by name.
 * Variables: exercise.
 */
public abstract class SkExercisesSubjectiveBinding extends ViewDataBinding {
  /**
   * Holds the value from setExercise; getExercise returns it, and it is null until set.
   */
  @Bindable
  protected SkExercisesBean mExercise;

  /**
   * Exposed as a plain TextView; the binding writes nothing into it, so its content is left to the
   * caller.
   */
  @NonNull
  public final TextView etContent;

  @NonNull
  public final TextView tvCount;

  /**
   * The subclass passes the views it found in the inflated layout, in the order etContent then
   * tvCount.
   */
  protected SkExercisesSubjectiveBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView etContent, TextView tvCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.tvCount = tvCount;
  }

  public abstract void setExercise(@Nullable SkExercisesBean exercise);

  @Nullable
  public SkExercisesBean getExercise() {
    return mExercise;
  }

  @NonNull
  public static SkExercisesSubjectiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkExercisesSubjectiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkExercisesSubjectiveBinding>inflateInternal(inflater, R.layout.sk_exercises_subjective, root, attachToRoot, component);
  }

  @NonNull
  public static SkExercisesSubjectiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkExercisesSubjectiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root.
    return ViewDataBinding.<SkExercisesSubjectiveBinding>inflateInternal(inflater, R.layout.sk_exercises_subjective, null, false, component);
  }

  public static SkExercisesSubjectiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkExercisesSubjectiveBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding.bind returns for this layout id.
    return (SkExercisesSubjectiveBinding) bind(component, view, R.layout.sk_exercises_subjective);
  }
}
