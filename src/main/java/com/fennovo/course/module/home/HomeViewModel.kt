/*
 * Holds the observable state that the home layout binds to: the course list, the header image URL,
 * the list name and the selected header course. It also holds a LiveData of command strings for
 * the fragment's refresh layout. loadHomeData signs the user id and time, calls the index API,
 * publishes the response and caches it in Hawk under keys suffixed with the user id.
 * loadCachedOrFetch reads that cache first and either shows it and asks for a refresh, or fetches
 * with the loading indicator.
 */
package com.fennovo.course.module.home

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.orhanobut.hawk.Hawk
import com.fennovo.course.base.SkCourseBaseViewModel
import com.fennovo.course.data.bean.CourseBean
import com.fennovo.course.net.CourseSigner
import com.fennovo.jizhang.common.user.UserSession
import com.fennovo.starclass.R

class HomeViewModel(application: Application) : SkCourseBaseViewModel(application) {
    /**
     * The list is cleared and refilled in place rather than replaced, so bindings keep observing
     * the same instance.
     */
    private var items = ObservableArrayList<CourseBean>()
    private var topImgUrl = ObservableField<String>()
    private var listNameStr = ObservableField<String>()
    private var selectedCourse = ObservableField<CourseBean>()
    private var refreshEvent = MutableLiveData<String>()

    fun getItems() = items
    fun getSelectedCourse() = selectedCourse
    fun getListName() = listNameStr
    fun getRefreshEvent() = refreshEvent
    fun getTopImgUrl() = topImgUrl


    fun loadHomeData(showLoad: Boolean) {
        val uid = getUserId() ?: ""
        val time = System.currentTimeMillis().toString()
        // The signature covers the uid followed directly by the time, for example "42" and "1000"
        // sign "421000". With no user id, only the time is signed.
        val sign = CourseSigner.sign(StringBuilder(uid).append(time))
        if (showLoad) {
            restoreHide()
        }
        call(api.getCaifuIndex(uid, time, sign), { res ->
            if (showLoad) {
                postHide()
            }
            // Posted on both success and failure so that the pull-to-refresh spinner always stops.
            refreshEvent.postValue("finishRefresh")
            selectedCourse.set(res.data?.index_course)
            var localTopImgUrl = res.data?.index_course?.ori_img
            // Logged out, the header keeps ori_img. Logged in, it uses has_buy_img when bought and
            // discount_img otherwise, and a null course counts as not bought.
            if (UserSession.isLoggedIn()) {
                localTopImgUrl = if (res.data?.index_course?.isBoughtBuy() == true) {
                    res.data?.index_course?.has_buy_img
                } else {
                    res.data?.index_course?.discount_img
                }
            }
            // Only the first model_course group is shown. A missing group yields an empty list and
            // a null name.
            val localcourselist =
                res.data?.model_course?.firstOrNull()?.model_courses ?: ArrayList<CourseBean>()
            val localListNameStr = res.data?.model_course?.firstOrNull()?.model_name
            // The keys carry the uid, so each user has a separate cache, and a missing user id
            // uses the bare key names.
            Hawk.put("homeCourseLists$uid", localcourselist)
            Hawk.put("localTopImgUrl$uid", localTopImgUrl)
            Hawk.put("localListNameStr$uid", localListNameStr)
            items.clear()
            items.addAll(localcourselist)
            topImgUrl.set(localTopImgUrl)
            listNameStr.set(localListNameStr)
        }, {
            if (showLoad) {
                postHide()
                postShow()
            }
            refreshEvent.postValue("finishRefresh")
            // Response errors show the server's message, while other failures show the generic
            // network-failure string.
            if (it.isResponseError) {
                showMessage(it.message)
            } else {
                showMessage(getString(R.string.net_request_failed))
            }
        })
    }

    fun loadCachedOrFetch() {
        val uid = getUserId() ?: ""
        val localCourseList =
            Hawk.get("homeCourseLists$uid", ArrayList<CourseBean>())
        val localTopImgUrl = Hawk.get("localTopImgUrl$uid", "")
        val localListNameStr = Hawk.get("localListNameStr$uid", "")
        // A missing cache returns the empty default list and so triggers a fetch, just like a
        // cached empty list does.
        if (localCourseList.size == 0) {
            loadHomeData(true)
        } else {
            items.clear()
            items.addAll(localCourseList)
            topImgUrl.set(localTopImgUrl)
            listNameStr.set(localListNameStr)
            // The fragment turns this event into an automatic refresh of the list.
            refreshEvent.postValue("autoRefresh")
        }
    }
}
