/*
 * Callbacks that report edits to a QuestionItem on a page: text answers, rating changes with
 * previous and minimum values, saves and clears.
 */
package com.fennovo.course.module.questionnaire;

public interface QuestionnaireCallback {

  void onTextAnswer(Integer page, QuestionItem item, String answer);

  void onRatingChanged(Integer page, QuestionItem item, int value, int previous, int min);

  void onAnswerSaved(Integer page, QuestionItem item);

  void onAnswerCleared(Integer page, QuestionItem item);
}
