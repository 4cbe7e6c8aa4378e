/*
 * Loads the signed chapter list for the user's current class and exposes it to data-bound views
 * and LiveData observers. loadCourseDetail reads groupIndex, so groupIndex must be set before the
 * first call. It builds a request signature, optionally posts loading states, and calls the API.
 * On success it fills the class name, the open flag and the chapter items, then may choose a
 * chapter group to expand. On failure it ends the refresh and shows an error message.
 */
package com.fennovo.course.module.course

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.fennovo.course.base.SkCourseBaseViewModel
import com.fennovo.course.data.bean.ChapterInfoBean
import com.fennovo.course.net.CourseSigner
import com.fennovo.starclass.R

class CourseViewModel(application: Application) : SkCourseBaseViewModel(application) {

    /**
     * Cleared and refilled as a whole on each successful load, so bound lists never keep old
     * chapters.
     */
    val items = ObservableArrayList<ChapterInfoBean>()
    /**
     * Receives "hide" before the request and "show" after a successful one, only when isShowLoad
     * is true.
     */
    val loadingState = MutableLiveData<String>()
    /**
     * Index into items of the chapter group the view should expand.
     */
    val openGroupIndex = MutableLiveData<Int>()
    /**
     * Gets "finishRefresh" on both success and failure, so a pull-to-refresh always stops.
     */
    val refreshState = MutableLiveData<String>()
    val className = ObservableField<String>()
    val groupIndex = ObservableField<Int>()
    val courseOpen = ObservableField<Boolean>()

    var selectedId = ""

    fun loadCourseDetail(
        isShowLoad: Boolean,
        showCurOpenGroups: Boolean,
        openIndex: Int,
    ) {
        val uid = getUserId() ?: ""
        val type = groupIndexValue
        val pageNo = 1
        val pageSize = 1
        val ts = System.currentTimeMillis().toString()
        // The signature covers uid, type and ts joined in that order, for example uid "u1" and
        // type 2 give "u12" followed by ts; pageNo and pageSize are not signed.
        val sign = CourseSigner.signWithCourseKey(StringBuilder(uid).append(type).append(ts))
        if (isShowLoad) {
            restoreHide()
            loadingState.postValue("hide")
        }
        call(getApi().getXiaobaiList(uid, type, pageNo, pageSize, ts, sign), {
            className.set("我的班级：${it.data?.class_name}")
            courseOpen.set(it.data?.is_end == 0)
            refreshState.postValue("finishRefresh")
            items.clear()
            // The !! throws if data or chapter_info is null.
            items.addAll(it.data?.chapter_info!!)
            if (isShowLoad) {
                postHide()
                loadingState.postValue("show")
                // 定位当前学习章节,并打开对应章节
                if (showCurOpenGroups) {
                    // A negative openIndex posts nothing, so no group is expanded.
                    if (openIndex > -1) openGroupIndex.postValue(openIndex)
                } else {
                    locateCurrentChapter(it.data?.chapter_info!!)
                }
            }
        }, {
            if (isShowLoad) {
                postHide()
                postShow()
            }
            refreshState.postValue("finishRefresh")
            // Server-reported errors show their own message; any other failure shows the generic
            // network string.
            if (it.isResponseError) {
                showMessage(it.message)
            } else {
                showMessage(getString(R.string.net_request_failed))
            }
        })
    }

    /**
     * Posts the index of the first group whose lock_status is "1" and that holds at least one
     * chapter with finish_status "0". For example, groups ("1", all finished) and ("1", one "0")
     * give 1. If no group matches, nothing is posted.
     */
    fun locateCurrentChapter(datas: List<ChapterInfoBean>) {

        var index = -1
        for ((i, item) in datas.withIndex()) {
            if (item.lock_status == "1" && item.chapter_list.any { it.finish_status == "0" }) {
                index = i
            }
            if (index > -1) break
        }
        if (index > -1) openGroupIndex.postValue(index)
    }

    /**
     * Throws if groupIndex was never set.
     */
    val groupIndexValue: Int get() {
        return groupIndex.get()!!
    }
}
