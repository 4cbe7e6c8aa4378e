/*
 * Extends SkQuestionBean with a course id and the user's chosen option id, both empty by default.
 */
package com.fennovo.course.data.bean.examination

import com.fennovo.course.data.bean.questionnaire.SkQuestionBean

class SkExamQuestionBean(
    var course_id: Int = 0,
    var userAnswerOptionId: String = ""
) : SkQuestionBean()
