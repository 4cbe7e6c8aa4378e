/*
 * Loads the bought-course list and keeps a per-user copy in Hawk under "boughtLists" plus the user
 * id. loadFromCache reads that copy first and either shows it and asks the view for an auto
 * refresh, or fetches from the network when it is empty. loadBoughtCourses signs each request,
 * replaces items with the result, caches it and posts string states for the fragment's refresh and
 * empty views.
 */
package com.fennovo.course.module.bought

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import com.orhanobut.hawk.Hawk
import com.fennovo.course.base.SkCourseBaseViewModel
import com.fennovo.course.data.bean.BoughtInfoBean
import com.fennovo.course.data.bean.CourseBean
import com.fennovo.course.net.CourseSigner
import com.fennovo.course.net.SkNetError
import com.fennovo.course.net.SkResponse
import com.fennovo.starclass.R

class BoughtViewModel(application: Application) : SkCourseBaseViewModel(application) {
    val items: ObservableArrayList<CourseBean> = ObservableArrayList<CourseBean>()
    val refreshState: MutableLiveData<String> = MutableLiveData<String>()
    val emptyState: MutableLiveData<String> = MutableLiveData<String>()
    fun loadBoughtCourses(isRefresh: Boolean, isShowLoad: Boolean) {
        // A missing user id is sent as an empty string, and the signature covers the uid followed
        // by the millisecond timestamp.
        val uid = userId ?: ""
        val tms = java.lang.String.valueOf(System.currentTimeMillis())
        val sign = CourseSigner.signWithCourseKey(StringBuilder(uid).append(tms))
        if (isShowLoad) {
            restoreHide()
        }

        call(api.getBoughtInfo(uid, tms, 0, sign), { res: SkResponse<BoughtInfoBean> ->
            if (isShowLoad) {
                postHide()
            }
                // Every outcome, success or error, posts "finishRefreshhideMore", so the spinner
                // stops and load-more ends disabled.
                refreshState.postValue("finishRefreshhideMore")
                val data: List<CourseBean> = res.data?.data!!
                Hawk.put("boughtLists" + userId, data)
                items.clear()
                items.addAll(data)
                // An empty result shows the empty view, and any rows hide it.
                if (data.size == 0) {
                    emptyState.postValue("showEmpty")
                } else {
                    emptyState.postValue("hideEmpty")
                }
        }, { error: SkNetError ->
                if (isShowLoad) {
                    postHide()
                    postShow()
                }
                refreshState.postValue("finishRefreshhideMore")
                // Response errors show their own message, and all other failures show the generic
                // network-failure string.
                if (error.isResponseError) {
                    showMessage(error.message)
                } else {
                    showMessage(getString(R.string.net_request_failed))
                }

        })
    }
    // Shows the cached list of the current user and refreshes it, or loads it when nothing is cached
    fun loadFromCache() {
        val list: List<CourseBean> = Hawk.get("boughtLists" + userId, ArrayList())
        if (list.size == 0) {
            loadBoughtCourses(false, true)
        } else {
            items.clear()
            items.addAll(list)
            refreshState.postValue("autoRefresh")
        }
    }
}
