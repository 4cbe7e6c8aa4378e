package com.fennovo.course.data.bean.examination

import com.fennovo.course.data.bean.questionnaire.SkQuestionBean

class SkExamAnalysisQuestionBean(
    var answer_status: Int = 0, //答题情况0：未作答 1：答对 2：答错
    var answer_txt: String = "", // String 正确答案
    var user_answer_option_id: String = "", // String 用户回答 id
    var course_id: Int = 0, // int 课程 id  =课程id
    var answer_option_id: String = "", // String 正确答案id
    var diplomaText: String = "",
    var resultText: String = ""
) : SkQuestionBean() {
    /**
     * Only status 1 counts as correct; unanswered (0) and wrong (2) both give false.
     */
    fun isCorrect() = answer_status == 1
}
