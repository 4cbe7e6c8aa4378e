/*
 * Binds the submit layout to an exercise. Construction collects the root and tvSubmit, and
 * setExercise or invalidateAll sets a dirty bit and asks for a rebind. The next executeBindings
 * pass takes and clears the bits under the lock and, when any bit is set, writes the exercise's
 * question text into tvSubmit.
 */
package com.fennovo.starclass.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennovo.starclass.R;

/**
 * Finds the views of sk_exercises_submit: the root carries the tag layout/sk_exercises_submit_0,
 * the other views are found by their ids. The layout has no expressions; the variables are kept for
 * the code that reads them.
 */
public class SkExercisesSubmitBindingImpl extends SkExercisesSubmitBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // tvSubmit goes to slot 1; slot 0 is the root.
    sViewsWithIds.put(R.id.tv_submit, 1);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * All bits are set at the start so the first pass writes the view.
   */
  private long mDirtyFlags = -1L;

  public SkExercisesSubmitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: the root and tvSubmit.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private SkExercisesSubmitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the lookup tag once the root has been found.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the full-refresh bit and 0x1 the exercise bit; either one passes the 0x3 test in
      // executeBindings.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for every id; only setExercise sets the exercise.
    return false;
  }

  @Override
  public void setExercise(@Nullable com.fennovo.course.data.bean.exercises.SkExercisesBean exercise) {
    this.mExercise = exercise;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags in one locked step means a bit set during the pass is kept
      // for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.fennovo.course.data.bean.exercises.SkExercisesBean exercise = mExercise;
    java.lang.String exerciseQuestionTxt = null;
    if ((dirtyFlags & 0x3L) != 0) {
      if (exercise != null) {
        // read exercise.question_txt
        exerciseQuestionTxt = exercise.getQuestion_txt();
      }
      // Overwrites any text other code put on tvSubmit whenever the exercise changes or everything
      // is invalidated; with a null exercise the text becomes empty.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubmit, exerciseQuestionTxt);
    }
  }
}
