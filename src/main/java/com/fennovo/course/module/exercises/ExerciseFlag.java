/*
 * Final class with one boolean-taking constructor and no fields or methods.
 */
package com.fennovo.course.module.exercises;

public final class ExerciseFlag {

  public ExerciseFlag(boolean exerciseFlag) {
  }
}
