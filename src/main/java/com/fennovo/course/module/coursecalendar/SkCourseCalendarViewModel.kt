/*
 * Loads a course's calendar into items: loadCalendar signs the request, calls getCalInfos through
 * call, and posts finishRefresh to events on either outcome; success replaces the list, and
 * failure shows a message.
 */
package com.fennovo.course.module.coursecalendar

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import com.fennovo.course.base.SkCourseBaseViewModel
import com.fennovo.course.data.bean.questionnaire.SkCourseCalItemV2Bean
import com.fennovo.course.net.CourseSigner
import com.fennovo.starclass.R

class SkCourseCalendarViewModel(application: Application) :
    SkCourseBaseViewModel(application) {

    val items = ObservableArrayList<SkCourseCalItemV2Bean>()
    val events = MutableLiveData<String>()

    fun loadCalendar(courseId:Int,isShowLoad:Boolean) {

        val uid = userId
        val tms = System.currentTimeMillis().toString()
        // Signs the uid, course id and timestamp joined with no separator; for example uid a,
        // course 7 and tms 123 give a7123.
        val sign = CourseSigner.signWithCourseKey(StringBuilder(uid).append(courseId).append(tms))

        if (isShowLoad){
            restoreHide()
        }

        call(api.getCalInfos(
            uid,
            courseId,
            tms,
            sign
        ), {
            if (isShowLoad){
                postHide()
            }
            events.postValue("finishRefresh")
            items.clear()
            // Clearing first makes the new data replace the list rather than extend it; a null
            // data field throws here.
            items.addAll(it.data!!)
        }, {
            if (isShowLoad){
                postHide()
                postShow()
            }
            events.postValue("finishRefresh")
            // Shows the server's message for a response error, and otherwise the generic
            // network-failure string.
            if (it.isResponseError) {
                showMessage(it.message)
            } else {
                showMessage(getString(R.string.net_request_failed))
            }
        })
    }
}
