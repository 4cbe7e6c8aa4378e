/*
 * Holds the display data for one course chapter: text, voice and image addresses, membership and
 * position flags, evaluation state and an optional list of questions. The constructor only takes
 * parameters, and the init block at the end copies each one into a matching mutable property, so
 * the empty or zero initializers are always overwritten. is_plus and is_first are private and are
 * read and written only through their getter and setter function pairs. Evaluation data and the
 * question list may be null.
 */
package com.fennovo.course.data.bean

class SkCourseContentBean(
        title: String,
        content: String,
        voice_time: String,
        voice_img: String,
        audio_img: String,
        sus_img: String,
        has_voice: Int,
        has_work: Int,
        is_plus: Int,
        share_url: String,
        course_name: String,
        chapter_index: Int,
        is_first: Int,
        last_chid: Int,
        evaluate_status: Int,
        evaluate_type: Int,
        evaluate_data: SkEvaluateBean? = null,
        question_type: Int,
        question_status: Int,
        question_datas: List<SkCourseQABean>? = null,
        banban_eva_status: Int) {
    var title = ""
    var content = ""
    var voice_time = "" //语音时长
    var voice_img = "" //是否有语音，有的话值为语音图片地址
    var audio_img = "" //语音图片地址
    var sus_img = "" //悬窗图片地址
    var has_voice = 0 //是否有语音
    var has_work = 0 //是否有练习
    /**
     * Private, so callers use is_plus() and set_plus(); Kotlin allows a function to share the
     * property's name.
     */
    private var is_plus = 0  //是否是plus会员可见
    /**
     * There is no initializer here; Kotlin accepts this only because the init block below assigns
     * share_url.
     */
    var share_url: String //分享出去的地址
    var course_name = "" //课程名称
    var chapter_index = 0 //章节索引
    private var is_first = 0 //是否是首章
    var last_chid = 0 //最近学习的章节ID
    var evaluate_status = 0 //评价显示状态
    var evaluate_type = 0 //是否对课程评论
    /**
     * Null whenever the constructor call leaves out evaluate_data; question_datas below behaves
     * the same way.
     */
    var evaluate_data: SkEvaluateBean? = null
    var question_type = 0
    var question_status = 0
    var question_datas: List<SkCourseQABean>? = null
    var banban_eva_status = 0

    fun is_plus(): Int {
        return is_plus
    }

    fun set_plus(is_plus: Int) {
        this.is_plus = is_plus
    }

    fun is_first(): Int {
        return is_first
    }

    fun set_first(is_first: Int) {
        this.is_first = is_first
    }

    /**
     * Property initializers and init blocks run in source order, so this block runs last and
     * replaces every default above with the constructor's argument.
     */
    init {
        this.title = title
        this.content = content
        this.voice_time = voice_time
        this.voice_img = voice_img
        this.audio_img = audio_img
        this.sus_img = sus_img
        this.has_voice = has_voice
        this.has_work = has_work
        this.is_plus = is_plus
        this.share_url = share_url
        this.course_name = course_name
        this.chapter_index = chapter_index
        this.is_first = is_first
        this.last_chid = last_chid
        this.evaluate_status = evaluate_status
        this.evaluate_type = evaluate_type
        this.evaluate_data = evaluate_data
        this.question_type = question_type
        this.question_status = question_status
        this.question_datas = question_datas
        this.banban_eva_status = banban_eva_status
    }
}
