/*
 * Runs a paged questionnaire: it loads the questions from the course API, turns each question into
 * a list of display rows and shows one question's rows at a time through the observable items
 * list. Row objects are shared between mQuestionMap and items, so check marks and typed answers
 * made on the screen stay on the stored rows. buildAnswerJson later reads them back into a Gson
 * array for submitAnswers. Results reach the view through ObservableBoolean flags, LiveData string
 * events and showMessage, and a CourseConstants event is posted on EventBus after each successful
 * load or final submit. loadQuestionnaire must finish before navigation or submission has anything
 * to work on.
 */
package com.fennovo.course.module.questionnaire

import android.app.Application
import android.text.TextUtils
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.fennovo.course.base.SkCourseBaseViewModel
import com.fennovo.course.data.bean.questionnaire.SkAnswerItem
import com.fennovo.course.data.bean.questionnaire.SkCourseRulesBean
import com.fennovo.course.data.bean.questionnaire.SkQuestionBean
import com.fennovo.course.module.course.CourseConstants
import com.fennovo.course.net.CourseSigner
import org.greenrobot.eventbus.EventBus
import kotlin.math.max

class SkQuestionnaireViewModel(application: Application): SkCourseBaseViewModel(application) {
    /**
     * Starts as true so the view shows the loading state before the first request returns.
     */
    val loading = ObservableBoolean(true)
    val loadFailed = ObservableBoolean()
    val loadEvent = MutableLiveData<String>()
    val title = ObservableField<String>()
    val items = ObservableArrayList<QuestionItem>()
    val submitEvent = MutableLiveData<String>()
    /**
     * Counts the questions before the furthest one shown so far; it only grows while the
     * questionnaire is in use and drives progress.
     */
    private var answeredCount = 0
    private var currentIndex = 0
    /**
     * Keys run 0, 1, 2 … in the order the server listed the questions, so the key doubles as the
     * page index.
     */
    private val mQuestionMap = HashMap<Int, List<QuestionItem>>()
    private val answerMap = HashMap<Int, SkAnswerItem>()
    private val questionCount: Int
        get() = mQuestionMap.size
    /**
     * Truncates to a whole percent: 3 answered of 8 gives 37.5, which becomes 37.
     */
    val progress: Int
        get() {
            if (questionCount == 0) return 0
            return ((answeredCount.toFloat() / questionCount.toFloat()) * 100f).toInt()
        }
    val isFirstQuestion: Boolean
        get() = currentIndex == 0
    /**
     * With no questions loaded this compares 0 with -1, so it is false.
     */
    val isLastQuestion: Boolean
        get() = currentIndex == questionCount - 1
    /**
     * Looks only at the first row, which is the question header and carries the same type as every
     * other row of the question.
     */
    val isFillQuestion: Boolean
        get() = !items.isNullOrEmpty() && items[0].type == 6
    val isDescriptionQuestion: Boolean
        get() = !items.isNullOrEmpty() && items[0].type == 3
    val rules = ObservableArrayList<SkCourseRulesBean>()
    val rulesLoading = ObservableBoolean(true)
    val rulesLoadFailed = ObservableBoolean()

    /**
     * Every list starts with a header row of order 100 and option id -1; the order value of the
     * rows that follow marks their role, and the other methods find rows by it: 101 for options,
     * 102, 103 and 104 for the single answer row of types 5, 6 and 3.
     */
    private fun buildQuestionItems(questionBean: SkQuestionBean): List<QuestionItem> {
        val items = mutableListOf<QuestionItem>()
        items.add(
            QuestionItem(
                questionBean.question_type,
                questionBean.question_id,
                questionBean.question_txt,
                -1, "", "", "", false, 100
            )
        )
        when(questionBean.question_type) {
            3 -> {
                items.add(
                    QuestionItem(
                        questionBean.question_type,
                        questionBean.question_id,
                        questionBean.question_txt,
                        -1, "", "", "", false, 104
                    )
                )
            }
            // Type 4 gets two fixed option rows with ids 1 and 0 instead of options from the
            // server.
            4 -> {
                items.add(
                    QuestionItem(
                        questionBean.question_type,
                        questionBean.question_id,
                        questionBean.question_txt,
                        1, "男", "", "", false, 101
                    )
                )
                items.add(
                    QuestionItem(
                        questionBean.question_type,
                        questionBean.question_id,
                        questionBean.question_txt,
                        0, "女", "", "", false, 101
                    )
                )
            }
            5 -> {
                items.add(
                    QuestionItem(
                        questionBean.question_type,
                        questionBean.question_id,
                        questionBean.question_txt,
                        -1, "", "", "", false, 102
                    )
                )
            }
            6 -> {
                items.add(
                    QuestionItem(
                        questionBean.question_type,
                        questionBean.question_id,
                        questionBean.question_txt,
                        -1, "", "", "", false, 103
                    )
                )
            }
            else -> {
                // Any other type must carry an options list; a null list throws here and aborts
                // the whole load callback.
                questionBean.options!!.forEach {
                    items.add(
                        QuestionItem(
                            questionBean.question_type,
                            questionBean.question_id,
                            questionBean.question_txt,
                            it.option_id, it.option_txt, it.option_index, "", false, 101
                        )
                    )
                }
            }
        }
        return items
    }

    /**
     * Appends to the map without clearing it, so callers clear mQuestionMap first, as
     * loadQuestionnaire does.
     */
    private fun buildQuestionMap(questions: List<SkQuestionBean>) {
        var index = 0
        questions.forEach {
            mQuestionMap[index++] = buildQuestionItems(it)
        }
    }

    /**
     * Returns false and changes nothing for an empty map or an index outside 0 until questionCount
     * - 1.
     */
    private fun showQuestion(index: Int): Boolean {
        if (mQuestionMap.isEmpty() || questionCount <= index || index < 0) return false
        currentIndex = index
        // Moving to index 4 marks four questions as answered; going back keeps the larger count.
        answeredCount = max(currentIndex, answeredCount)
        if (answeredCount > questionCount) {
            answeredCount = questionCount
        }
        items.clear()
        // addAll puts the same row objects into items, so edits on screen are written into the
        // stored question and survive paging.
        items.addAll(mQuestionMap[currentIndex]!!)
        return true
    }

    /**
     * Builds one answer per question that has a usable answer and returns an empty string when
     * none has one, which submitAnswers treats as nothing to send.
     */
    private fun buildAnswerJson(): String {
        val answerList = mutableListOf<SkAnswerItem>()
        for(questionItem in mQuestionMap.values) {
            if (questionItem.isEmpty()) {
                continue
            }
            when {
                // The when takes the first true branch, so the helper checks on the header row win
                // over the plain type comparisons further down.
                questionItem[0].isTextOrDate() -> {
                    val list = mutableListOf<QuestionItem>()
                    questionItem.forEach {
                        if (it.isChecked) {
                            list.add(it)
                        }
                    }
                    if (list.isNullOrEmpty()) {
                        continue
                    }
                    answerList.add(
                        SkAnswerItem(
                            list[0].type, list[0].questionId,
                            if (list[0].isDate()) {
                                list[0].optionText
                            } else {
                                ""
                            },
                            if (list[0].isDate()) {
                                ""
                            } else {
                                list[0].score.toString()
                            }
                        )
                    )
                }
                questionItem[0].isSingleChoice() -> {
                    val list = mutableListOf<QuestionItem>()
                    questionItem.forEach {
                        if (it.isChecked) {
                            list.add(it)
                        }
                    }
                    if (list.isNullOrEmpty()) {
                        continue
                    }
                    // Checked rows with scores 2 and 5 produce "2,5".
                    val ids = StringBuilder()
                    for (i in list.indices) {
                        ids.append(list[i].score)
                        if (i < list.size - 1) {
                            ids.append(",")
                        }
                    }
                    answerList.add(
                        SkAnswerItem(
                            questionItem[0].type,
                            questionItem[0].questionId,
                            "",
                            ids.toString()
                        )
                    )
                }
                // Types 6, 5 and 3 each read their single answer row by order and skip the
                // question when its trimmed text is blank, though the untrimmed text is what gets
                // sent.
                questionItem[0].type == 6 -> {
                    val list = mutableListOf<QuestionItem>()
                    questionItem.forEach {
                        if (it.order == 103) {
                            list.add(it)
                        }
                    }
                    if (list.isNullOrEmpty()) {
                        continue
                    }
                    if (list[0].userAnswer.trim().isNotEmpty()) {
                        answerList.add(
                            SkAnswerItem(
                                list[0].type,
                                list[0].questionId,
                                list[0].userAnswer
                            )
                        )
                    }
                }
                questionItem[0].type == 5 -> {
                    val list = mutableListOf<QuestionItem>()
                    questionItem.forEach {
                        if (it.order == 102) {
                            list.add(it)
                        }
                    }
                    if (list.isNullOrEmpty()) {
                        continue
                    }
                    if (list[0].userAnswer.trim().isNotEmpty()) {
                        answerList.add(
                            SkAnswerItem(
                                list[0].type,
                                list[0].questionId,
                                list[0].userAnswer
                            )
                        )
                    }
                }
                questionItem[0].type == 3 -> {
                    val list = mutableListOf<QuestionItem>()
                    questionItem.forEach {
                        if (it.order == 104) {
                            list.add(it)
                        }
                    }
                    if (list.isNullOrEmpty()) {
                        continue
                    }
                    if (list[0].userAnswer.trim().isNotEmpty()) {
                        answerList.add(
                            SkAnswerItem(
                                list[0].type,
                                list[0].questionId,
                                list[0].userAnswer
                            )
                        )
                    }
                }
            }
        }
        return if (answerList.isNullOrEmpty()) "" else Gson().toJson(answerList)
    }

    /**
     * Does nothing on the first question, so no change_question event is posted there.
     */
    fun previousQuestion() {
        if (currentIndex > 0) {
            showQuestion(currentIndex - 1)
            submitEvent.postValue("change_question")
        }
    }

    /**
     * Clears the rows and maps before the request, so the screen is empty until the response
     * arrives.
     */
    fun loadQuestionnaire() {
        val uid = userId
        val tms = System.currentTimeMillis().toString()
        // The signature covers the user id followed by the timestamp string, the same input
        // submitAnswers uses.
        val signature = CourseSigner.sign(StringBuilder(uid).append(tms))
        items.clear()
        mQuestionMap.clear()
        answerMap.clear()
        loading.set(true)
        call(
            api.getQuestionnaire(uid, tms, signature),
            {
                loading.set(false)
                if (it.isSuccessful && it.data != null) {
                    // The data null check comes first, so the !! here cannot fail.
                    buildQuestionMap(it.data!!.question_list)
                    loadFailed.set(false)
                    loadEvent.postValue("load_success")
                    title.set(it.data?.question_title)
                    // 显示第一个问题
                    showQuestion(0)
                    // Shows the first question before telling other EventBus subscribers that the
                    // course state changed.
                    EventBus.getDefault().post(CourseConstants())
                } else {
                    loadFailed.set(true)
                    showMessage(it.msg)
                }
            },
            {
                loading.set(false)
                loadFailed.set(true)
                showMessage(it.showMsg)
            }
        )
    }

    /**
     * Never resets rulesLoading to true, so after the first response the flag stays false across
     * later calls.
     */
    fun loadRules(courseId: Int) {
        val uid = userId
        val tms = System.currentTimeMillis().toString()
        // Unlike the questionnaire calls, the course id sits between user id and timestamp in the
        // signed text.
        val signature = CourseSigner.sign(StringBuilder(uid).append(courseId).append(tms))
        call(
            api.getCourseRules(courseId, uid, tms, signature),
            {
                rulesLoading.set(false)
                if (it.isSuccessful && it.data != null) {
                    rules.clear()
                    rules.addAll(it.data!!)
                    // 列表末尾追加按钮项，类型为class_btn
                    rules.add(SkCourseRulesBean("class_btn"))
                    rulesLoadFailed.set(false)
                    EventBus.getDefault().post(CourseConstants())
                } else {
                    showMessage(it.msg)
                    rulesLoadFailed.set(true)
                }
            },
            {
                rulesLoading.set(false)
                showMessage(it.showMsg)
                rulesLoadFailed.set(true)
            }
        )
    }

    /**
     * On the last question this submits as final instead of moving; with no questions loaded
     * neither branch runs.
     */
    fun nextQuestion() {
        if (currentIndex < (questionCount - 1)) {
            showQuestion(currentIndex + 1)
            submitEvent.postValue("change_question")
        } else if (currentIndex == questionCount - 1) {
            submitAnswers(true)
        }
    }

    /**
     * 多选或单选
     */
    fun toggleOption(position: Int?, item: QuestionItem?): Int {
        // position is only range-checked; the item itself decides which row changes.
        if (position == null || position < 0 || position >= items.size) return -1
        if (item == null) return -1
        if (currentIndex < 0 || currentIndex >= questionCount) return -1
        if (!item.isChoiceOrInput()) return -1
        // Acts as a single choice: checking a new row unchecks the previously checked row, and
        // tapping the already checked row changes nothing.
        if (item.isTextOrDate()) {
            if (!item.isChecked) {
                val checkIndex = items.indexOfFirst {
                    it.isChecked
                }
                item.isChecked = true
                if (checkIndex >= 0) {
                    items[checkIndex].isChecked = false
                }
                // Returns the index of the row that lost its check, or -1 when none was checked,
                // so the caller knows which row to redraw.
                return checkIndex
            }
        } else {
            // Acts as a multiple choice that toggles the tapped row but never lets the last
            // checked row be unchecked.
            val list = mutableListOf<QuestionItem>()
            items.forEach {
                if (it.isChecked) {
                    list.add(it)
                }
            }
            if (list.isEmpty())
                item.isChecked = true
            else {
                // The match is by score, not identity: with only the score-3 row checked, tapping
                // it again returns -1 and leaves it checked.
                if (list.size == 1 && list[0].score == item.score) {
                    return -1
                }
                item.isChecked = !item.isChecked
            }
        }
        return -1
    }

    /**
     * With finish false the answers are saved as progress with no loading dialog, no result event
     * and no handling of the response.
     */
    fun submitAnswers(finish: Boolean) {
        val uid = userId
        val tms = System.currentTimeMillis().toString()
        val signature = CourseSigner.sign(StringBuilder(uid).append(tms))
        val answers = buildAnswerJson()
        // The flag is inverted: a final submit sends 0 and an intermediate save sends 1.
        val finishFlag = if (finish) {
            0
        } else {
            1
        }
        // An empty answer set sends no request; only a final submit reports this, as
        // submit_failed.
        if (answers.isEmpty()) {
            if (finish) {
                submitEvent.postValue("submit_failed")
            }
            return
        }
        if (finish) {
            showLoading()
        }
        call(
            api.submitQuestions(uid, tms, answers, finishFlag, signature) ,
            {
                if (finish) {
                    hideLoading()
                    if (it.isSuccessful) {
                        // After a successful final submit the maps are empty, so questionCount and
                        // progress drop to 0 until loadQuestionnaire runs again.
                        mQuestionMap.clear()
                        answerMap.clear()
                        submitEvent.postValue("submit_success")
                        showMessage("提交成功")
                        EventBus.getDefault().post(CourseConstants())
                    } else {
                        showMessage(it.msg)
                        submitEvent.postValue("submit_failed")
                    }
                }
            },
            {
                if (finish) {
                    hideLoading()
                    showMessage(it.showMsg)
                    submitEvent.postValue("submit_failed")
                }
            }
        )
    }

    /**
     * Returns true for any question that is not a type-6 fill question; for type 6 it checks the
     * order-103 row, which buildQuestionItems always adds.
     */
    fun validatePhone(): Boolean {
        if (isFillQuestion) {
            val list = mutableListOf<QuestionItem>()
            items.forEach {
                if (it.order == 103) {
                    list.add(it)
                }
            }
            if (list[0].userAnswer.trim().isEmpty()) {
                showMessage("请输入手机号")
                return false
            }
            // The text is trimmed first, so " 12345678901 " passes the length check and also the
            // digits check below.
            if (list[0].userAnswer.trim().length != 11) {
                showMessage("请输入正确的手机号格式")
                return false
            }
            if (!TextUtils.isDigitsOnly(list[0].userAnswer.trim())) {
                showMessage("请输入正确的手机号格式")
                return false
            }
        }
        return true
    }

    /**
     * Returns false when no question is shown.
     */
    fun isCurrentAnswered(): Boolean {
        if (items.size > 0) {
            // 判断类型
            val item = items[0]
            // Choice and input questions count as answered once any row, header included, is
            // checked.
            if (item.isChoiceOrInput()) {
                val selectIndex = items.indexOfFirst {
                    it.isChecked
                }
                return selectIndex >= 0
            } else if (item.type == 6) {
                val fillItems = mutableListOf<QuestionItem>()
                items.forEach {
                    if (it.order == 103) {
                        fillItems.add(it)
                    }
                }
                if (fillItems.isNullOrEmpty()) {
                    return false
                }
                // Fill questions are judged on the raw text, without trimming.
                return fillItems[0].userAnswer.isNotEmpty()
            } else if (item.type == 5) {
                val fillItems = mutableListOf<QuestionItem>()
                items.forEach {
                    if (it.order == 102) {
                        fillItems.add(it)
                    }
                }
                if (fillItems.isNullOrEmpty()) {
                    return false
                }
                return fillItems[0].userAnswer.isNotEmpty()
            } else if (item.type == 3) {
                val fillItems = mutableListOf<QuestionItem>()
                items.forEach {
                    if (it.order == 104) {
                        fillItems.add(it)
                    }
                }
                if (fillItems.isNullOrEmpty()) {
                    return false
                }
                return fillItems[0].userAnswer.isNotEmpty()
            } else {
                return false
            }
        }
        return false
    }
}
