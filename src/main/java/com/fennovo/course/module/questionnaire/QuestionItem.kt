/*
 * Holds one questionnaire row: fixed question and option data plus a mutable answer and checked
 * flag, with predicates that classify the row by its integer type code.
 */
package com.fennovo.course.module.questionnaire

class QuestionItem(
    val type: Int,
    val questionId: Int,
    val questionText: String,
    val score: Int,
    val optionText: String,
    optionIndex: String,
    var userAnswer: String,
    var isChecked: Boolean,
    val order: Int
) {
    fun isSingleChoice(): Boolean {
        return type == 2
    }

    /**
     * True for type 1, 2 or 4; every other type gives false.
     */
    fun isChoiceOrInput(): Boolean {
        return isSingleChoice() || isTextOrDate()
    }

    fun isDate(): Boolean {
        return type == 4
    }

    fun isTextOrDate(): Boolean {
        return type == 1 || type == 4
    }
}
