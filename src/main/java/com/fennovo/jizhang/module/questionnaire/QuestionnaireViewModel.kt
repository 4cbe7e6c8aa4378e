/*
 * Drives a paged questionnaire screen: it loads the user's questionnaire from the server, shows
 * one question at a time as a list of option items, records answers by question id, and uploads
 * them either as a draft or as a final submission. Call loadQuestionnaire first, because it resets
 * the index, the count, the shown items and the answers, and it sets the question list that every
 * navigation and answer method reads. The screen learns about transitions through string events
 * posted to stateLiveData. Network calls share one CompositeDisposable, which is cleared when the
 * view model is cleared.
 */
package com.fennovo.jizhang.module.questionnaire

import android.app.Application
import android.util.Log

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.fennovo.common.arch.BaseViewModel
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.api.ItgClient
import com.fennovo.jizhang.api.SignHelper
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.net.resp.NetRespQuestionnaire

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class QuestionnaireViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Server payload. It stays null until a successful load, and while it is null all navigation
     * and answer methods return early.
     */
    private var questionnaire: NetRespQuestionnaire? = null
    var currentIndex = 0
        private set
    var questionCount = 0
        private set
    var message = ""
        private set
    /**
     * Starts at 1, which isStatusActive treats as active. A load sets it from the payload, and a
     * failed final submit sets it to 0.
     */
    private var status: Int = 1
    /**
     * Maps a question id to either the chosen option's o_id or free text. Because the map is
     * keyed, answering the same question again overwrites the earlier answer instead of adding
     * one.
     */
    private val answers = HashMap<Int, Any?>()
    /**
     * Holds the items shown for the current question only. The navigation methods clear it and
     * refill it from createWholeQuestionnaireItem.
     */
    private val currentOptions = ObservableArrayList<QuestionnaireItem.Option>()
    val stateLiveData = MutableLiveData<String>()
    private val disposables = CompositeDisposable()

    /**
     * Returns false while nothing is loaded. A required question counts as unanswered when it has
     * no entry in answers.
     */
    private fun isAllRequiredAnswered() : Boolean {
        val naire = questionnaire?.naire
        if (naire.isNullOrEmpty()) {
            return false
        }
        for (question in naire) {
            if (question.isRequired && answers[question.q_id] == null) {
                return false
            }
        }
        return true
    }

    private fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    class SubmitData(var q_id: Int = 0, var answer: Any? = "")

    /**
     * Returns an empty string when there are no answers, and submit uses that to skip a draft
     * upload. Otherwise it returns a JSON array of {q_id, answer} objects in HashMap iteration
     * order, which is unspecified.
     */
    private fun serializeAnswers(): String {
        if (answers.isEmpty()) {
            return ""
        }
        val submitDataList: MutableList<SubmitData> = ArrayList()
        for (answer in answers.entries) {
            submitDataList.add(SubmitData(answer.key, answer.value))
        }
        val gson = Gson()
        return gson.toJson(submitDataList)
    }

    val items: ObservableArrayList<QuestionnaireItem.Option>
        get() = currentOptions

    fun isStatusActive(): Boolean {
        return status == 1
    }

    /**
     * Only applies to questions that have no options. The text is taken from the last item, and
     * only when exactly two items are shown. An empty text leaves any earlier answer in place.
     */
    fun recordTextAnswer() {
        val questionnaireData = questionnaire
        if (currentIndex > (questionCount - 1) || questionnaireData?.naire.isNullOrEmpty() || currentIndex < 0 ) {
            return
        }
        val options = questionnaireData?.naire!![currentIndex].options
        if (!options.isNullOrEmpty()) {
            return
        }
        val count = currentOptions.size
        if (count != 2) {
            return
        }
        val opt = currentOptions[count - 1]
        val qId = opt.q_id
        if (opt.content.isNullOrEmpty()) {
            return
        }
        answers[qId] = opt.content
    }

    /**
     * Option positions are counted from 1. Any other selected option of type 2 is deselected, and
     * its position is returned so the caller can refresh that row. For example, if option 2 is a
     * selected type-2 option and pos is 3, option 2 is cleared and 2 is returned. When nothing is
     * deselected, or an early return happens, the result is -1.
     */
    fun selectOption(data: QuestionnaireItem.Option?, pos: Int): Int {
        var last = -1
        if (questionCount == 0 || currentIndex > (questionCount - 1) || questionnaire?.naire.isNullOrEmpty() || data == null) {
            return last
        }
        val options = questionnaire?.naire!![currentIndex].options
        if (!options.isNullOrEmpty()) {
            var i = 1
            for (option in options) {
                if (option.type == 2 && option.selected && i != pos) {
                    option.selected = false
                    last = i
                }
                ++i
            }
            data.selected = true
            answers[data.q_id] = data.o_id
        } else {
            answers[data.q_id] = data.content
        }
        return last
    }

    /**
     * The result is truncated toward zero. For example, 3 answers out of 8 questions gives 3/8*100
     * = 37.5, which becomes 37.
     */
    val progress: Int
        get() {
            if (questionCount == 0) {
                return 0
            }
            return (answers.size / questionCount.toFloat() * 100).toInt()
        }

    /**
     * When isSubmit is false, the call saves a draft. It skips the required-answer check, does
     * nothing if there are no answers, and ignores both the response and any error.
     */
    fun submit(isSubmit: Boolean) {
        if (isSubmit && !isAllRequiredAnswered()) {
            showMessage("题目没做完")
            stateLiveData.postValue("submit_failed")
            return
        }

        val datas = serializeAnswers()
        if (!isSubmit && datas.isEmpty()) {
            return
        }
        val userId: String = UserManager.getUid()
        val currentTimestamp = System.currentTimeMillis().toString()
        // The signature covers the user id, the 1/0 flag and the timestamp. The same flag and
        // timestamp are then passed to the call, so the signed values match the request arguments.
        val safeDataToSign = StringBuilder(userId).append(if (isSubmit) 1 else 0).append(currentTimestamp)
        val sign: String = SignHelper.signFirst(safeDataToSign)
        val api = ItgClient.instance.getApi()
        val submitObservable = api.commitQuestionnaire(userId, datas,
                if (isSubmit) 1 else 0, currentTimestamp, sign)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ response ->
            if (!isSubmit) return@subscribe
            if (response.isSuccessful && (response.data != null)) {
                status = response.data!!.naire_status
                message = (response.data!!.message)
                stateLiveData.postValue("submitted")
            } else {
                status = 0
                stateLiveData.postValue("submit_failed")
                showMessage(response.msg)
            }
        }) { throwable ->
            if (!isSubmit) return@subscribe
            status = 0
            stateLiveData.postValue("submit_failed")
            showMessage(getString(R.string.net_request_failed))
        }
        addDisposable(submitObservable)
    }

    override fun onCleared() {
        super.onCleared()
        // Clearing disposes the pending requests so that their callbacks do not update state after
        // the screen is gone.
        disposables.clear()
    }

    /**
     * Going back has no required-answer check, unlike showNext.
     */
    fun showPrevious() {
        if (questionCount == 0 || currentIndex <= 0 || questionnaire?.naire.isNullOrEmpty()) {
            return
        }
        Log.d("questionnaire", "last: $currentIndex")
        currentOptions.clear()
        --currentIndex
        val options = questionnaire?.naire!![currentIndex].createWholeQuestionnaireItem()
        currentOptions.addAll(options)
        stateLiveData.postValue("change")
    }

    /**
     * Reset happens before the request, so a reload starts from the first question with no answers
     * kept.
     */
    fun loadQuestionnaire() {
        currentIndex = 0
        questionCount = 0
        currentOptions.clear()
        answers.clear()
        val userId: String = UserManager.getUid()
        val currentTimestamp = System.currentTimeMillis().toString()
        val safeDataToSign = StringBuilder(userId)
        val sign: String = SignHelper.signFirst(safeDataToSign.append(currentTimestamp))
        val api = ItgClient.instance.getApi()
        val submitObservable = api.getQuestionnaireList(userId, currentTimestamp, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    if (response.isSuccessful && response.data != null) {
                        questionnaire = response.data
                        status = (response.data!!.naire_status)
                        // A naire_status of 0 means the questionnaire is still open. Otherwise
                        // prize_status chooses between the "submitted" and "draw" screens.
                        if (questionnaire != null && questionnaire!!.naire_status == 0) {
                            if (questionnaire?.naire.isNullOrEmpty()) {
                                stateLiveData.postValue("empty")
                                return@subscribe
                            }
                            // The count is set only for an open questionnaire with at least one
                            // question. In every other case it stays 0, which blocks navigation.
                            questionCount = (questionnaire?.naire?.size ?: 0)
                            stateLiveData.postValue("questionnaire")
                            currentOptions.addAll(questionnaire?.naire!![0].createWholeQuestionnaireItem())
                        } else if (questionnaire != null && questionnaire!!.prize_status == 0) {
                            message = (questionnaire?.message ?: "")
                            stateLiveData.postValue("submitted")
                        } else if (questionnaire != null && questionnaire!!.prize_status == 1) {
                            message = (questionnaire?.message ?: "")
                            stateLiveData.postValue("draw")
                        } else {
                            stateLiveData.postValue("error")
                        }
                    } else {
                        status = 1
                        stateLiveData.postValue("error")
                        showMessage(response.msg)
                    }
                }) { throwable ->
                    status = 1
                    stateLiveData.postValue("error")
                }
        addDisposable(submitObservable)
    }

    fun showNext() {
        if (questionCount == 0 || currentIndex >= (questionCount - 1) || questionnaire?.naire.isNullOrEmpty()) {
            return
        }
        val currentQuestion = questionnaire?.naire!![currentIndex]
        // Advancing is refused while the current required question has no recorded answer.
        if (currentQuestion == null || (currentQuestion.isRequired && answers[currentQuestion.q_id] == null)) return
        currentOptions.clear()
        ++currentIndex
        val options = questionnaire?.naire!![currentIndex].createWholeQuestionnaireItem()
        currentOptions.addAll(options)
        stateLiveData.postValue("change")
    }
}
