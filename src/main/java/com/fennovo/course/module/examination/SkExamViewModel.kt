/*
 * Drives a one-question-at-a-time exam. It loads a course's question list, exposes the current
 * question's text, options and progress to the view, records each chosen option and submits all
 * recorded answers. loadQuestions resets position and answers before fetching, then shows index 0.
 * selectOption stores an answer keyed by question id and advances after a 200 ms delay on the
 * handler, and previousQuestion steps back the same way. Navigation and a successful submit are
 * announced through eventData as "changeQuestion" and "submit_success", after which the view
 * re-reads the getters. Members that read the current question need one to have been shown first,
 * since that field is lateinit.
 */
package com.fennovo.course.module.examination

import android.app.Application
import android.os.Handler
import android.util.SparseArray
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.fennovo.course.base.SkCourseBaseViewModel
import com.fennovo.course.data.bean.examination.SkExamQuestionBean
import com.fennovo.course.data.bean.questionnaire.SkAnswerItem
import com.fennovo.course.data.bean.questionnaire.SkQuestionOptionBean
import com.fennovo.course.module.course.CourseConstants
import com.fennovo.course.net.CourseSigner
import com.fennovo.course.net.SkNetError
import com.fennovo.course.net.SkResponse
import org.greenrobot.eventbus.EventBus
import java.util.ConcurrentModificationException

class SkExamViewModel(application: Application) : SkCourseBaseViewModel(application) {

    //考试问题
    private lateinit var mCurrentQuestionBean: SkExamQuestionBean
    //当前位置
    private var currentIndex = 0
    //问题总数
    private var questionCount = 0
    //最大进度
    private var maxIndex = 0
    //加载失败状态
    private val emptyState = ObservableBoolean()
    //加载状态
    private val loadingState = ObservableBoolean(true)
    //进度文本
    private val progressText = ObservableField<String>()
    //事件传递
    private val eventLiveData = MutableLiveData<String>()
    //考试题目
    private val questionList = ArrayList<SkExamQuestionBean>()
    //答案列表
    private val answers = SparseArray<SkAnswerItem>()
    /**
     * Posts the delayed moves. Both runnables are removed before each post, so rapid taps leave at
     * most one pending move, and onCleared removes them so none runs after the ViewModel is
     * cleared.
     */
    private val handler = Handler()

    val eventData: MutableLiveData<String>
        get() = eventLiveData

    val options: List<SkQuestionOptionBean>
        get() = mCurrentQuestionBean.options!!

    val progress: ObservableField<String>
        get() = progressText

    val selectedOptionId: String
        get() = mCurrentQuestionBean.userAnswerOptionId

    /**
     * A question counts as answered only once selectOption has stored an item under its id.
     */
    val isCurrentAnswered: Boolean
        get() {
            val answerItem = answers.get(mCurrentQuestionBean.question_id)
            return answerItem != null
        }

    /**
     * With 5 questions this is true at index 4; with none loaded it compares 0 with -1 and is
     * false.
     */
    val isLastQuestion: Boolean
        get() = currentIndex == questionCount - 1

    val isEmpty: ObservableBoolean
        get() = emptyState


    val isLoading: ObservableBoolean
        get() = loadingState

    //提交考试
    fun submitExam(courseId: Int) {
        showLoading()
        val timestamp = java.lang.Long.toString(System.currentTimeMillis())
        // The signed text is user id, course id and millisecond timestamp joined with no
        // separator, and the same timestamp is sent with the request.
        val plainText = StringBuilder("$userId$courseId$timestamp")
        val signature = CourseSigner.signWithCourseKey(plainText)
        val answerList = serializeAnswers()
        val call = api.submitExamAnswers(courseId, answerList, userId, timestamp, signature)
        call(call,
            { response ->
                hideLoading()
                if (response.isSuccessful) {
                    eventLiveData.postValue("submit_success")
                    // Posting a CourseConstants instance on the default EventBus tells any
                    // subscribers that the exam was submitted.
                    EventBus.getDefault().post(CourseConstants())
                } else {
                    showMessage(response.msg)
                }
            })
            { errorInfo ->
                hideLoading()
                showMessage(errorInfo.showMsg)
            }

    }

    //返回上一页
    fun previousQuestion() {
        // On the first question nothing is queued. The bounds are checked again in showQuestion
        // when the runnable fires.
        if (currentIndex <= 0) return
        handler.removeCallbacks(advanceRunnable)
        handler.removeCallbacks(retreatRunnable)
        handler.postDelayed(retreatRunnable, 200)
    }

    //加载数据
    fun loadQuestions(courseId: Int) {
        loadingState.set(true)
        // Reset before the request so a reload starts from the first question with no answers
        // carried over.
        currentIndex = 0
        questionCount = 0
        maxIndex = 0
        answers.clear()
        questionList.clear()
        val timestamp = java.lang.Long.toString(System.currentTimeMillis())
        val plainText = StringBuilder("$userId$timestamp")
        val signature = CourseSigner.signWithCourseKey(plainText)
        val call = api.getExamQuestions(courseId, userId, timestamp, signature)
        call(call, {
            loadingState.set(false)
            val list = it.data
            if (it.isSuccessful && list != null) {
                emptyState.set(false)
                questionList.addAll(list)
                questionCount = questionList.size
                // currentIndex is 0 here; if the list came back empty, showQuestion returns
                // without posting "changeQuestion".
                showQuestion(currentIndex)
            } else {
                emptyState.set(true)
                showMessage(it.msg)
            }
        }) { errorInfo ->
            loadingState.set(false)
            emptyState.set(true)
            showMessage(errorInfo.showMsg)
        }
    }


    val questionText: String
        get() = mCurrentQuestionBean.question_txt

    fun selectOption(optionId: String) {
        // Kept on the bean so selectedOptionId can restore the choice when the user navigates back
        // to this question.
        mCurrentQuestionBean.userAnswerOptionId = optionId
        val answerItem = SkAnswerItem(
            mCurrentQuestionBean.question_type,
            mCurrentQuestionBean.question_id,
            "",
            optionId
        )
        // put replaces any earlier answer with the same question id, so re-answering keeps one
        // entry per question.
        answers.put(mCurrentQuestionBean.question_id, answerItem)
        //选中后延迟切换到下一题
        handler.removeCallbacks(advanceRunnable)
        handler.removeCallbacks(retreatRunnable)
        // On the last question the advance calls showQuestion(questionCount), which the bounds
        // check rejects, so the view stays on the last question.
        handler.postDelayed(advanceRunnable, 200)
    }

    override fun onCleared() {
        super.onCleared()
        handler.removeCallbacks(advanceRunnable)
        handler.removeCallbacks(retreatRunnable)
    }

    private fun showQuestion(position: Int) {
        if (questionList.isEmpty()) return
        // With 3 questions only positions 0 to 2 pass; 3 from advancing past the end or -1 from
        // retreating are dropped.
        if (position < 0 || questionCount <= position) return
        currentIndex = position
        maxIndex = Math.max(maxIndex, position)
        if (maxIndex > questionCount) {
            maxIndex = questionCount
        }

        mCurrentQuestionBean = questionList[position]
        // postValue may be called from any thread and delivers on the main thread; several posts
        // before delivery collapse into the last one.
        eventLiveData.postValue("changeQuestion")
    }

    /**
     * Index 2 of 10 questions gives "3/10"; before loading it is "0/0".
     */
    val progressLabel: String
        get() = if (questionCount == 0) {
            "0/0"
        } else "${currentIndex + 1}/$questionCount" +
                ""

    val currentQuestionIndex: Int
        get() = currentIndex

    /**
     * valueAt walks the SparseArray in ascending key order, so answers are serialized by question
     * id, not in the order they were given.
     */
    private fun serializeAnswers(): String {
        val itemList = ArrayList<SkAnswerItem> ()
        val answerArray = answers
        val size = answerArray.size()
        (0..size - 1).forEach {
            //遍历过程中答案被修改则中止
            if (size != answerArray.size()) throw ConcurrentModificationException()
            // The size is compared on each step, so a change to the answers during the walk ends
            // it with an exception instead of sending a partial list.
            itemList.add(answerArray.valueAt(it))
        }
        val gson = Gson()
        return gson.toJson(itemList)

    }

    /**
     * Both runnables read currentIndex when they run, not when they are posted.
     */
    private val advanceRunnable = Runnable { showQuestion(currentIndex + 1) }
    private val retreatRunnable = Runnable { showQuestion(currentIndex - 1) }

}
