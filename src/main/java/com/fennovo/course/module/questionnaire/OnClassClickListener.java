/*
 * No-argument click callback with a single onClick method.
 */
package com.fennovo.course.module.questionnaire;

public interface OnClassClickListener {

  void onClick();
}
