/*
 * Holds one page of questions: offset and has_more describe paging and question_datas holds the
 * items. The init block replaces the default values with the constructor's arguments.
 */
package com.fennovo.course.data.bean

class SkCourseQuestionListBean(
        offset: Int,
        has_more: Int,
        total_questions: Int,
        question_datas: List<SkCourseQABean>) {

    var offset: Int = 0
    var has_more = 0
    var total_questions: Int = 0
    var question_datas: List<SkCourseQABean> = mutableListOf()

    init {
        this.offset = offset
        this.has_more = has_more
        this.total_questions = total_questions
        this.question_datas = question_datas
    }
}
