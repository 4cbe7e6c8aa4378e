package com.fennovo.course.data.bean.questionnaire

/**
 * Only the two answer fields have defaults; both start empty.
 */
class SkAnswerItem(
    // 题目类型 ：1：单选题 ；3：主观题 。
    var question_type: Int,
    var question_id: Int,
    // 用户填写的答案 文本
    var user_answer_txt: String = "",
    // 用户选择的答案，选项 id
    var user_answer_option_id: String = ""
)
