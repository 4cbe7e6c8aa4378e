/*
 * Connects the single-choice layout to its exercise. Construction collects the views into an
 * array, and each setExercise or invalidateAll call sets a dirty bit and asks for a rebind. The
 * next executeBindings pass takes and clears the bits under the object lock. If a relevant bit was
 * set, it writes the exercise's question text into the text view found by its tag.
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
 * Finds the views of sk_exercises_single_choice: the root carries the tag
 * layout/sk_exercises_single_choice_0, the question text (binding_5) shows the exercise's question,
 * the other views are found by their ids.
 */
public class SkExercisesSingleChoiceBindingImpl extends SkExercisesSingleChoiceBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to its slot in the array that mapBindings returns; slot 0 is the root and
    // slot 5 is reached through its tag, so neither is listed here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_analysis, 1);
    sViewsWithIds.put(R.id.ll_options, 2);
    sViewsWithIds.put(R.id.tv_analysis, 3);
    sViewsWithIds.put(R.id.tv_answer_type, 4);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView5;
  /**
   * Starts with every bit set so the first binding pass writes all views.
   */
  private long mDirtyFlags = -1L;

  public SkExercisesSingleChoiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root, the four id-mapped views and the tagged question text.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private SkExercisesSingleChoiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the lookup tag once the view has been found.
    this.mboundView0.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x1 marks the exercise as changed and 0x2 forces a full refresh; assigning instead of
      // or-ing is enough because 0x2 alone passes the 0x3 test.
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
    // Accepts no variable id, so the exercise can only be set through setExercise.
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
      // Copying and clearing inside the lock lets a concurrent setExercise record a new bit for
      // the next pass instead of losing it.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.fennovo.course.data.bean.exercises.SkExercisesBean exercise = mExercise;
    java.lang.String exerciseQuestionTxt = null;
    // 0x3 covers both bits. After setExercise the flags are 0x1, and 0x1 & 0x3 is 1, so the text
    // is written; a null exercise leaves the text null, which empties the view.
    if ((dirtyFlags & 0x3L) != 0) {
      if (exercise != null) {
        // read exercise.question_txt
        exerciseQuestionTxt = exercise.getQuestion_txt();
      }
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, exerciseQuestionTxt);
    }
  }
}
