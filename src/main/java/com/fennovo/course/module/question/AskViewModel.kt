/*
 * View model behind the question screen. It formats the character counter, and for a valid course
 * and chapter it sends the question with a signature. It reports the outcome as a string event in
 * resultEvents.
 */
package com.fennovo.course.module.question

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.fennovo.course.base.SkCourseBaseViewModel
import com.fennovo.course.net.CourseSigner

class AskViewModel(application: Application) : SkCourseBaseViewModel(application) {

    val maxLength = 200

    val counterText = ObservableField<String>("0/${maxLength}")

    val resultEvents = MutableLiveData<String>()

    fun submitQuestion(pCourseId: Int?, chaId: Int?, askText: String) {
        // Null or -1 ids end the call with no loading and no event.
        if (pCourseId != null && chaId != null && pCourseId != -1 && chaId != -1) {
            showLoading()
            val uid = userId
            val tms = System.currentTimeMillis().toString()
            // The signed string joins user id, course id, chapter id and timestamp in that order;
            // for example "u1", 12 and 3 give "u1123" followed by the timestamp.
            val sign = CourseSigner.sign(StringBuilder(uid).append(pCourseId).append(chaId).append(tms))
            call(
                api.submitUserQuestion(
                    uid, pCourseId, chaId, askText, tms, sign
                ),
                success = {
                    hideLoading()
                    resultEvents.value = "post_success"
                },
                fail = {
                    hideLoading()
                    resultEvents.value = "post_fail"
                }
            )
        }
    }

    fun updateCounter(length: Int) {
        counterText.set("${length}/${maxLength}")
    }

}
