/*
 * Loads one page of course exercises into an observable list for data binding and sends answers
 * back to the course API. loadExercises clears the list, adds the server's questions, and then
 * appends exactly one action row chosen from the page's last-page, badge and completion flags.
 * submitAnswers and submitSingleChoice both sign the user id plus a timestamp with CourseSigner
 * and send SkAnswerItem lists as JSON. Results reach the screen as resultLiveData strings and an
 * ExerciseFlag EventBus post, which is true after a single-choice answer and false after a
 * whole-page submit.
 */
package com.fennovo.course.module.exercises

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.fennovo.course.base.SkCourseBaseViewModel
import com.fennovo.course.data.bean.exercises.SkExercisesBean
import com.fennovo.course.data.bean.questionnaire.SkAnswerItem
import com.fennovo.course.net.CourseSigner
import org.greenrobot.eventbus.EventBus

class SkExercisesViewModel(application: Application) : SkCourseBaseViewModel(application) {

    val resultLiveData = MutableLiveData<String>()
    val errorVisible = ObservableBoolean()
    val loading = ObservableBoolean(true)
    val items = ObservableArrayList<SkExercisesBean>()
    /**
     * Set by updateProgress when every question on the loaded page reports isDone, and it decides
     * which action row is appended.
     */
    private var allDone = false
    /**
     * Set to true by updateProgress when any question is subjective, and no code here sets it back
     * to false.
     */
    private var hasSubjective = false
    private var hasBadge = false
    /**
     * Stays true until a response arrives; when false, the page ends with a next-lesson row
     * instead of a submit or achievement row.
     */
    private var lastPage = true
    var nextChapterId: Int = 0
        private set


    // Action items appended after the questions: 90000 submit, 90001 achievement card, 90002 next lesson
    fun loadExercises(pageIndex: Int) {
        loading.set(true)
        // Cleared before the request so that rows from an earlier page, including its action row,
        // are not shown again or duplicated on reload.
        items.clear()
        val userId = getUserId()
        val currentTimeMillis = System.currentTimeMillis().toString()
        // The signature covers the user id followed by the timestamp string, and the same
        // timestamp is sent next to it.
        val sign = CourseSigner.lSign(StringBuilder(userId).append(currentTimeMillis))
        call(
            api.getExercises(pageIndex, userId, currentTimeMillis, sign),
            success = { response ->
                loading.set(false)
                response.let {
                    if (response.isSuccessful && response.data != null) {
                        errorVisible.set(false)
                        val dataDTO = response.data!!
                        hasBadge = dataDTO.badge_status == 1
                        lastPage = dataDTO.is_last == 1
                        nextChapterId = dataDTO.next_ch_id
                        // Must run before the action row is chosen, because it sets allDone and
                        // hasSubjective from this page's questions.
                        updateProgress(dataDTO.question_list)
                        items.addAll(dataDTO.question_list)
                        // Example: on the last page with no badge, two of three questions done and
                        // one of them subjective, allDone is false and hasSubjective is true, so a
                        // 90000 row labelled submit is added. If the badge is already held, a
                        // 90001 share row is added; if every question is done, a 90001 claim row
                        // is added.
                        if (lastPage) {
                            if (hasBadge) {
                                items.add(SkExercisesBean(90001, 0, "分享成就卡", null, 0, 0, "", "", "", "", "", false))
                            } else {
                                if (allDone) {
                                    items.add(SkExercisesBean(90001, 0, "领取成就卡", null, 0, 0, "", "", "", "", "", false))
                                } else {
                                    if (hasSubjective) {
                                        items.add(SkExercisesBean(90000, 0, "提交", null, 0, 0, "", "", "", "", "", false))
                                    } else {
                                        items.add(SkExercisesBean(90000, 0, "领取成就卡", null, 0, 0, "", "", "", "", "", false))
                                    }
                                }
                            }
                        } else {
                            // The last argument carries allDone, so the next-lesson row can render
                            // according to whether the page is complete.
                            items.add(SkExercisesBean(90002, 0, "学习下一节", null, 0, 0, "", "", "", "", "", allDone))
                        }
                    } else {
                        errorVisible.set(true)
                        showMessage(response.msg)
                    }
                }
            },
            fail = { error ->
                loading.set(false)
                errorVisible.set(true)

                showMessage(error.showMsg)
            }
        )
    }

    /**
     * Sends the current answer of every question on the page in one request; a rejected or failed
     * request posts "failed" so the observer can react.
     */
    fun submitAnswers(questionPageIndex: Int) {
        showLoading()
        val userId = getUserId()
        val currentTimeMillis = System.currentTimeMillis().toString()
        val sign = CourseSigner.lSign(StringBuilder(userId).append(currentTimeMillis))
        val answerJson = buildAnswerJson()
        call(
            api.submitCourseQuestions(userId, questionPageIndex, answerJson, currentTimeMillis, sign),
            success = { response ->
                hideLoading()
                if (response.isSuccessful) {
                    // postValue delivers on the main thread; if two results are posted before
                    // delivery, only the last one reaches observers.
                    resultLiveData.postValue("success")
                    EventBus.getDefault().post(ExerciseFlag(false))
                } else {
                    showMessage(response.msg)
                    resultLiveData.postValue("failed")
                }
            },
            fail = { error ->
                hideLoading()
                showMessage(error.showMsg)
                resultLiveData.postValue("failed")
            }
        )

    }

    /**
     * Sends the answer for one question, found by its position in items, together with the chosen
     * option id; the stored choice is updated only after the server accepts it.
     */
    fun submitSingleChoice(questionPageIndex: Int, position: Int, answerOptionId: String) {
        showLoading()
        val userId = getUserId()
        val currentTimeMillis = System.currentTimeMillis().toString()
        val sign = CourseSigner.lSign(StringBuilder(userId).append(currentTimeMillis))
        // position indexes items directly, so it must match the adapter row that was clicked.
        val exercisesBean = items[position]
        val answerJson = run {
            val answers = mutableListOf<SkAnswerItem>()
            answers.add(
                SkAnswerItem(
                    exercisesBean.question_type,
                    exercisesBean.question_id,
                    exercisesBean.user_answer_txt,
                    answerOptionId
                )
            )
            Gson().toJson(answers)
        }
        call(
            api.submitCourseQuestions(userId, questionPageIndex, answerJson, currentTimeMillis, sign),
            success = { response ->
                hideLoading()
                if (response.isSuccessful) {
                    // Changing the bean and then calling set at the same index makes the
                    // ObservableArrayList report a change, so the row rebinds in its answered
                    // state.
                    exercisesBean.user_answer_option_id = answerOptionId
                    items.set(position, exercisesBean)
                    resultLiveData.postValue("single_choice_success")
                    EventBus.getDefault().post(ExerciseFlag(true))
                } else {
                    showMessage(response.msg)
                }
            },
            fail = { error ->
                hideLoading()
                showMessage(error.showMsg)
            }
        )

    }

    /**
     * Returns the index of the submit row, otherwise the index of the next-lesson row, otherwise
     * -1; a 90001 row is never returned. Before returning, it refreshes that row's allDone from
     * the whole list.
     */
    fun findNextActionIndex(): Int {
        var isIndex = items.indexOfFirst { it.question_type == 90000 }
        if (isIndex < 0)
            isIndex = items.indexOfFirst { it.question_type == 90002 }
        if (isIndex >= 0) {
            items[isIndex].allDone = isAllItemsDone()
        }
        return isIndex
    }

    /**
     * True when every row in items reports isDone, action rows as well as questions; an empty list
     * gives true.
     */
    private fun isAllItemsDone(): Boolean {
        val filter = items.filter { it.isDone }
        return filter.size == items.size
    }

    private fun buildAnswerJson(): String {
        val answers = mutableListOf<SkAnswerItem>()
        for (item in items) {
            // Rows typed 90000 or 90001 are left out so that they are not sent as answers.
            if (item.question_type != 90000 && item.question_type != 90001) {
                answers.add(SkAnswerItem(item.question_type, item.question_id, item.user_answer_txt, item.user_answer_option_id))
            }
        }
        // An empty string, not an empty JSON array, is sent when no row qualifies.
        return if (answers.isEmpty()) {
            ""
        } else {
            Gson().toJson(answers)
        }
    }

    private fun updateProgress(questionList: List<SkExercisesBean>) {
        var finishNumber = 0
        for (item in questionList) {
            if (item.isDone) finishNumber++
            if (item.isSubjective && !hasSubjective) hasSubjective = true
        }
        // An empty question list gives 0 == 0, so allDone becomes true.
        allDone = finishNumber == questionList.size
    }


}
