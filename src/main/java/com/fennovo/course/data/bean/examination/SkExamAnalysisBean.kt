/*
 * Groups an exam's diploma text and correct-answer text with its analysed question list.
 */
package com.fennovo.course.data.bean.examination

class SkExamAnalysisBean (
    var diploma_txt: String,
    var correct_txt: String,
    var question_list: List<SkExamAnalysisQuestionBean>
)
