/*
 * Loads the achievement card for a course chapter and publishes it through observable fields the
 * layout binds to, and through resultState, which the fragment observes.
 */
package com.fennovo.course.module.achievement

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData

import com.fennovo.course.base.SkCourseBaseViewModel
import com.fennovo.course.data.bean.SkAchievementBean
import com.fennovo.course.module.course.CourseConstants
import com.fennovo.course.net.CourseSigner

import org.greenrobot.eventbus.EventBus

class SkAchievementViewModel(application: Application) : SkCourseBaseViewModel(application) {

    /** 成就卡信息 */
    val achievement = ObservableField<SkAchievementBean>()

    val loading = ObservableBoolean(true)
    val showError = ObservableBoolean()

    /**
     * Holds show or hide, and the fragment shows or hides the result area from it.
     */
    val resultState = MutableLiveData<String>()

    fun loadAchievement(courseId: Int, chapterId: Int) {
        val uid = getUserId()
        val time = "${System.currentTimeMillis()}"
        // Signs the user id followed by the millisecond timestamp; for example, uid 42 and time
        // 1000 sign "421000".
        val sign = CourseSigner.signWithCourseKey(StringBuilder(uid).append(time))
        loading.set(true)
        call(getApi().getAchievementInfo(uid, time, sign, courseId, chapterId), {
            loading.set(false)
            // A success flag with null data is treated as an error, but resultState is left
            // unchanged.
            if (it.isSuccessful && it.data != null) {
                resultState.postValue("show")
                showError.set(false)
                achievement.set(it.data)
                EventBus.getDefault().post(CourseConstants())
            } else {
                showError.set(true)
                showMessage(it.msg)
            }
        }, {
            loading.set(false)
            showError.set(true)
            resultState.postValue("hide")
            showMessage(it.showMsg)
        })
    }
}
