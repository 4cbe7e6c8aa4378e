/*
 * Pairs a questionnaire title with its list of questions.
 */
package com.fennovo.course.data.bean.questionnaire

class SkQuestionnaireBean(
    var question_title: String,
    var question_list: List<SkQuestionBean>
)
