/*
 * Holds one assessment exercise: the question fields handed up to SkQuestionBean, plus course,
 * chapter, correct-answer and user-answer fields, from which it derives whether the item is
 * answered and whether the chosen option is right.
 */
package com.fennovo.course.data.bean.exercises

import com.fennovo.course.data.bean.questionnaire.SkQuestionBean
import com.fennovo.course.data.bean.questionnaire.SkQuestionOptionBean

/**
 * 评估练习 题目基础类
 */
open class SkExercisesBean(
    // 题目类型 ：1：单选题 ；3：主观题 。
    question_type: Int = 1,
    // 问题 id
    question_id: Int = 0,
    // 问题文本描述
    question_txt: String = "",
    // 答案选项列表
    options: List<SkQuestionOptionBean>? = null,
    var course_id: Int = 0,
    var chapter_id: Int = 0,
    // 正确答案文本
    var answer_txt: String = "",
    // 正确答案，选项 id
    var answer_option_id: String = "",
    // 用户填写的答案 文本
    var user_answer_txt: String = "",
    // 用户选择的答案，选项 id
    var user_answer_option_id: String = "",
    var userAnswer: String = "",
    var allDone: Boolean = false
) : SkQuestionBean(question_type, question_id, question_txt, options) {

    companion object {
        const val TYPE_SINGLE_CHOICE = 1
        const val TYPE_SUBJECTIVE = 3

        /**
         * These codes fall outside 1 and 3, so isDone counts them as answered and isCorrect judges
         * them only by option id.
         */
        const val TYPE_SUBMIT = 90000
        const val TYPE_ACHIEVEMENT = 90001
        const val TYPE_NEXT_CHAPTER = 90002
    }

    // 主观题
    val isSubjective: Boolean
        get() = question_type == TYPE_SUBJECTIVE

    // 是否该题目已作答
    val isDone: Boolean
        get() {
            // Answered means the matching user field is non-empty; a single-choice item with
            // user_answer_option_id "12" is done.
            if (question_type == TYPE_SUBJECTIVE) {
                // 主观题目看有没有输入文本
                return user_answer_txt.isNotEmpty()
            } else if (question_type == TYPE_SINGLE_CHOICE) {
                // 单选题看有没有选答案
                return user_answer_option_id.isNotEmpty()
            }
            return true
        }

    // 是否答案是否正确
    val isCorrect: Boolean
        get() {
            // Subjective answers are never graded here, so they count as incorrect even when text
            // was entered.
            if (question_type == TYPE_SUBJECTIVE) {
                return false
            }
            // An empty pick is wrong even if answer_option_id is also empty, since two empty
            // strings would otherwise match.
            if (user_answer_option_id.isEmpty()) {
                return false
            }
            if (user_answer_option_id == answer_option_id) {
                return true
            }
            return false
        }
}
