package com.fennovo.course.data.bean

class SkScoreInfoBean(
    var count: String,
    var answer_count: String,
    var is_looked: String, //是否已查题 String 1：已查看 0：未查看
    var score: String,
    var is_diploma: String, //是否有毕业证 String  1:有证 ; 0 :无证
    var desc: String, // 毕业问题 String
    var nickname: String,
    var course_name: String,
    var account_header: String
) {
    /**
     * True only when neither flag is "1"; any other value, including an empty string, allows
     * another attempt.
     */
    fun canExamAgain() = is_looked != "1" && is_diploma != "1"
    fun getShareBtnTxt() = if (is_diploma == "1") "分享毕业证" else "领取毕业证"
    fun isLooked() = is_looked == "1"

}
