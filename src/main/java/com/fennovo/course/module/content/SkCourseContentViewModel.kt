/*
 * Loads one chapter's detail from the course API, keeps it as a single courseContent object and
 * exposes its fields as defaulted getters and data-binding flags. loadChapter reports through
 * loadState and the loading and emptyFlag observables. On success it also copies chapter fields
 * into the shared AudioPlayerManager singleton and posts a CourseConstants event on EventBus. The
 * update*Flag methods are not called here and read whatever courseContent holds, so they belong
 * after load_success; before that every getter returns its empty default. submitEvaluate signs and
 * sends the ratings, and on success it writes them back into courseContent and reports through
 * submitState.
 */
package com.fennovo.course.module.content

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import com.fennovo.course.audio.AudioPlayerManager
import com.fennovo.course.base.SkCourseBaseViewModel
import com.fennovo.course.data.bean.SkCourseContentBean
import com.fennovo.course.data.bean.SkCourseQABean
import com.fennovo.course.data.bean.SkEvaluateBean
import com.fennovo.course.module.course.CourseConstants
import com.fennovo.course.net.CourseSigner
import org.greenrobot.eventbus.EventBus

class SkCourseContentViewModel(application: Application) : SkCourseBaseViewModel(application) {

    val loadState = MutableLiveData<String>()
    val submitState = MutableLiveData<String>()
    /**
     * Starts true, so the screen shows loading before the first request; loadChapter clears it on
     * empty, failed or error responses.
     */
    val loading = ObservableBoolean(true)
    val emptyFlag = ObservableBoolean()
    val hasVoice = ObservableBoolean(false)
    val hasWork = ObservableBoolean(false)
    val firstPlus = ObservableBoolean(false)
    val hasEvaluate = ObservableBoolean(false)
    val hasQuestion = ObservableBoolean(false)
    /**
     * Null until a chapter loads with non-empty content; an empty or failed load keeps the
     * previous chapter's value.
     */
    private var courseContent: SkCourseContentBean? = null

    val evaluateData: SkEvaluateBean?
        get() = courseContent?.evaluate_data

    val questionDatas: List<SkCourseQABean>?
        get() = courseContent?.question_datas

    val title: String
        get() = courseContent?.title ?: ""

    val voiceImg:String
        get() = courseContent?.voice_img ?: ""

    val isPlus:Boolean
        get() = courseContent?.is_plus() == 1

    val lastChapterId:Int
        get() = courseContent?.last_chid?:0

    val courseName:String
        get() = courseContent?.course_name?:""

    val chapterIndex:Int
        get() = courseContent?.chapter_index?:0

    val content:String
        get() = courseContent?.content?:""

    /**
     * True only when a chapter is loaded and its evaluate_status is 0; updateEvaluate and a
     * successful submit both set the status to 1, which makes this false.
     */
    val isEvaluatePending:Boolean
        get() = courseContent?.evaluate_status == 0

    val isBanbanEvaluated : Boolean
        get() = courseContent?.banban_eva_status == 1

    fun updateEvaluate(bean: SkEvaluateBean?) {
        // A null bean is ignored, and with no chapter loaded the safe calls below do nothing.
        if (bean == null) return
        courseContent?.evaluate_status = 1
        courseContent?.evaluate_data = bean
    }

    fun updateVoiceFlag() {
        hasVoice.set(courseContent?.has_voice == 1)
    }

    fun updateWorkFlag(){
        hasWork.set(courseContent?.has_work == 1)
    }

    fun updateFirstPlusFlag(){
        firstPlus.set((courseContent?.is_plus() == 1 && courseContent?.is_first()==0))
    }

    fun updateQuestionFlag() {
        hasQuestion.set(courseContent?.question_type == 1)
    }

    fun updateEvaluateFlag() {
        // Needs the evaluate switch at 1 and evaluate data present, so a chapter without
        // evaluate_data shows no evaluation even when the switch is on.
        hasEvaluate.set(courseContent?.evaluate_type == 1 && courseContent?.evaluate_data != null)
    }

    private fun bindAudioInfo(courseId: Int, chapterId: Int) {
        AudioPlayerManager.getInstance().audioId = courseContent?.course_name
        AudioPlayerManager.getInstance().audioUrl = courseContent?.title
        AudioPlayerManager.getInstance().audioImg = courseContent?.audio_img
        AudioPlayerManager.getInstance().lessonTitle = courseContent?.voice_time
        AudioPlayerManager.getInstance().chapterId = courseContent?.sus_img
        AudioPlayerManager.getInstance().courseTitle = courseContent?.share_url
        AudioPlayerManager.getInstance().chapterTitle = courseContent?.chapter_index.toString()
        AudioPlayerManager.getInstance().unitTitle = "我在${courseContent?.course_name}学到第${courseContent?.chapter_index}课啦~"
        AudioPlayerManager.getInstance().authorName = "你也快来学习吧～"
        AudioPlayerManager.getInstance().totalCount = courseId
        AudioPlayerManager.getInstance().position = chapterId
        // For example, evaluate_type 1 with data and evaluate_status 0 gives true, and
        // evaluate_status 1 gives false.
        val pendingStart = courseContent?.evaluate_type == 1 &&
                courseContent?.evaluate_data != null &&
                isEvaluatePending
            AudioPlayerManager.getInstance().pendingStart = pendingStart
        AudioPlayerManager.getInstance().autoPlay = isBanbanEvaluated
    }

    fun submitEvaluate(courseId: Int, chapterId: Int, evaluateBean: SkEvaluateBean) {
        showLoading()
        val userId = userId
        val timestamp = System.currentTimeMillis().toString()
        // The signed text is a builder started from userId, with courseId and then the timestamp
        // appended in that order; the same timestamp is sent with the request.
        val sign = CourseSigner.signWithCourseKey(StringBuilder(userId).append(courseId).append(timestamp))
        val simpleObservable = api.submitEvaluate(
            courseId, chapterId,
            userId,
            evaluateBean.course_evaluate,
            evaluateBean.banban_evaluate,
            evaluateBean.evaluate_text,
            timestamp, sign
        )
        call(simpleObservable,
            { response ->
                hideLoading()
                if (response.isSuccessful) {
                    // Mirrors updateEvaluate, so isEvaluatePending turns false without reloading
                    // the chapter.
                    courseContent?.evaluate_status = 1
                    courseContent?.evaluate_data = evaluateBean
                    showMessage("提交成功")
                    submitState.postValue("success")
                } else {
                    showMessage(response.msg)
                    submitState.postValue("failed")
                }
            },
            { err ->
                hideLoading()
                showMessage(err.showMsg)
            })
    }

    /**
     * 加载章节内容，成功后同步音频播放信息。
     */
    fun loadChapter(courseId: Int, chapterId: Int) {
        loading.set(true)
        val userId = userId
        val timestamp = System.currentTimeMillis().toString()
        // Unlike submitEvaluate, this signature covers only userId and the timestamp, without
        // courseId.
        val sign = CourseSigner.signWithCourseKey(StringBuilder(userId).append(timestamp))
        val simpleObservable = api.getChapterDetail(
            courseId, chapterId, userId, timestamp, sign, 2
        )
        call(simpleObservable,
            { response ->
                if (response.isSuccessful) {
                    val data = response.data
                    // Null data or a null or empty content string counts as empty and leaves
                    // courseContent unchanged.
                    if (data == null || data.content.isNullOrEmpty()) {
                        loading.set(false)
                        emptyFlag.set(true)
                        showMessage(response.msg)
                        loadState.postValue("content_empty")
                        return@call
                    }
                    emptyFlag.set(false)
                    // Stored before bindAudioInfo, which reads courseContent for every value it
                    // copies.
                    courseContent = response.data
                    bindAudioInfo(courseId, chapterId)
                    // Posted after the audio info is bound, so observers can already read the new
                    // getters and call the update*Flag methods.
                    loadState.postValue("load_success")

                    EventBus.getDefault().post(CourseConstants())
                } else {
                    // A failed response posts no loadState; only the observables and the message
                    // report it.
                    loading.set(false)
                    showMessage(response.msg)
                    emptyFlag.set(true)
                    hasVoice.set(false)
                }
            },
            { err ->
                loading.set(false)
                emptyFlag.set(true)
                hasVoice.set(false)
                showMessage(err.showMsg)
            })
    }
}
