package com.fennovo.course.data.bean.questionnaire

/**
 * Defaults give a single-choice question with id 0 and null options.
 */
open class SkQuestionBean(
    // 题目类型 ：1：单选题 ；3：主观题 。
    var question_type: Int = 1,
    // 问题 id
    var question_id: Int = 0,
    // 问题文本描述
    var question_txt: String = "",
    // 答案选项列表
    var options: List<SkQuestionOptionBean>? = null
)
