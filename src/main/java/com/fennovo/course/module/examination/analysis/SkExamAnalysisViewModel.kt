/*
 * Loads the analysis of one finished exam into an observable list that a bound view can render,
 * with loading and showError flags for its progress and failure states.
 */
package com.fennovo.course.module.examination.analysis

import android.app.Application

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean

import com.fennovo.course.base.SkCourseBaseViewModel
import com.fennovo.course.data.bean.examination.SkExamAnalysisQuestionBean
import com.fennovo.course.module.course.CourseConstants
import com.fennovo.course.net.CourseSigner

import org.greenrobot.eventbus.EventBus

class SkExamAnalysisViewModel(application: Application) :
    SkCourseBaseViewModel(application) {

    val showError = ObservableBoolean()
    val loading = ObservableBoolean(true)

    val items = ObservableArrayList<SkExamAnalysisQuestionBean>()

    fun loadAnalysis(examId: Int) {
        loading.set(true)
        items.clear()
        val uid = userId
        val time = System.currentTimeMillis().toString()
        // The request is signed over the user id followed by the timestamp, so the signature
        // depends on the same strings sent as separate parameters.
        call(api.getExamAnalysis(
            examId,
            uid,
            time,
            CourseSigner.signWithCourseKey(StringBuilder(uid).append(time))
        ), { res ->
            loading.set(false)
            if (res.isSuccessful && res.data != null) {
                showError.set(false)
                // A header item built from the diploma and result texts goes first, ahead of the
                // questions; then a CourseConstants event is posted on the default EventBus.
                items.add(SkExamAnalysisQuestionBean(
                    diplomaText = res.data!!.diploma_txt,
                    resultText = res.data!!.correct_txt))
                items.addAll(res.data!!.question_list)
                EventBus.getDefault().post(CourseConstants())
            } else {
                showError.set(true)
                showMessage(res.msg)
            }
        }, { err ->
            loading.set(false)
            showError.set(true)
            showMessage(err.showMsg)
        })


    }

}
