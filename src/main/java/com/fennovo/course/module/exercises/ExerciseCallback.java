/*
 * Callback interface that passes SkExercisesBean items to its implementer when an exercise is
 * opened, selected or answered.
 */
package com.fennovo.course.module.exercises;

import com.fennovo.course.data.bean.exercises.SkExercisesBean;

public interface ExerciseCallback {

  void onExerciseOpen(SkExercisesBean item);

  void onExerciseSelect(int position, SkExercisesBean item);

  void onExerciseAnswer(int pagerPosition, SkExercisesBean item, String answer);

}
