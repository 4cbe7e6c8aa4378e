/*
 * Loads one course's score for the current user and exposes it through an ObservableField for data
 * binding. loadingState tells observers which way the loading view went. loadScore signs a
 * timestamped request and sends it via call. On either outcome it may adjust the shared loading
 * indicator, then publishes the data or an error message.
 */
package com.fennovo.course.module.graduateresult

import android.app.Application

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData

import com.fennovo.course.base.SkCourseBaseViewModel
import com.fennovo.course.data.bean.SkScoreInfoBean
import com.fennovo.course.net.CourseSigner
import com.fennovo.course.net.SkNetError
import com.fennovo.course.net.SkResponse
import com.fennovo.starclass.R

class GraduateResultViewModel(application: Application) : SkCourseBaseViewModel(application) {
    val scoreInfo: ObservableField<SkScoreInfoBean> = ObservableField()
    var uid: String =""
    val loadingState= MutableLiveData<String>()

    fun loadScore(courseId: String, isShowLoad:Boolean) {
        val uid = getUserId()
        val tms = System.currentTimeMillis().toString()
        // The signed text is the user id followed directly by the millisecond timestamp, e.g. uid
        // "42" and tms "123" sign "42123", and the same tms is sent alongside.
        val sign = CourseSigner.signWithCourseKey(StringBuilder(uid).append(tms))
        // Only when isShowLoad is true are restoreHide, postHide, postShow and loadingState
        // touched, so silent reloads leave the loading view alone.
        if (isShowLoad){
            restoreHide()
        }
        call(api.getScoreInfo(uid, courseId, tms, sign), { it: SkResponse<SkScoreInfoBean> ->
            if (isShowLoad) {
                postHide()
                loadingState.postValue("show")
            }
            scoreInfo.set(it.data)
        }, { it: SkNetError ->
            if (isShowLoad) {
                postHide()
                postShow()
                loadingState.postValue("hide")
            }
            // Server-reported errors show the server's own message, while transport failures fall
            // back to a generic string.
            if (it.isResponseError) {
                showMessage(it.message)
            } else {
                showMessage(getString(R.string.net_request_failed))
            }
        })
    }
}
