/*
 * Fetches a course diploma and exposes it through observable fields and resultLiveData.
 * loadDiploma signs the user id followed by a millisecond timestamp, calls getDiplomaInfo and,
 * when the response arrives, updates loading, failed and diploma. It posts "show" only when the
 * response succeeds with data.
 */
package com.fennovo.course.module.graduation

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.fennovo.course.base.SkCourseBaseViewModel
import com.fennovo.course.data.bean.SkDiplomaBean
import com.fennovo.course.module.course.CourseConstants
import com.fennovo.course.net.CourseSigner
import com.fennovo.course.net.SkNetError
import com.fennovo.course.net.SkResponse
import com.fennovo.starclass.R
import org.greenrobot.eventbus.EventBus

class SkDiplomaViewModel(application: Application) : SkCourseBaseViewModel(application) {

    val diploma = ObservableField<SkDiplomaBean>()
    /**
     * Starts true, so the loading state holds before the first request.
     */
    val loading = ObservableBoolean(true)
    val failed = ObservableBoolean()

    val resultLiveData = MutableLiveData<String>()

    fun loadDiploma(courseId: Int) {
        // A null user id becomes an empty string in both the request and the signed text.
        val userId = getUserId() ?: ""
        val timeStamp = System.currentTimeMillis().toString()
        // The signed text is the user id followed directly by the timestamp; for example, "u1" and
        // "123" give "u1123".
        val signature = CourseSigner.sign(StringBuilder(userId).append(timeStamp))
        loading.set(true)
        call(getApi().getDiplomaInfo(userId, timeStamp, signature, courseId),
                { it: SkResponse<SkDiplomaBean> ->
                    loading.set(false)
                    if (it.isSuccessful && it.data != null) {

                        resultLiveData.postValue("show")
                        failed.set(false)
                        diploma.set(it.data)
                        // Posts a CourseConstants event to EventBus subscribers after each
                        // successful load.
                        EventBus.getDefault().post(CourseConstants())
                    } else {
                        // An unsuccessful response sets failed but posts no "hide", unlike the
                        // network error branch below.
                        failed.set(true)
                        showMessage(it.msg)
                    }
                },
                { _: SkNetError ->
                    loading.set(false)
                    failed.set(true)
                    resultLiveData.postValue("hide")
                    showMessage(getString(R.string.net_request_failed))
                })
    }


}
