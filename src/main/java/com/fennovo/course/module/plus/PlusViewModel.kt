/*
 * Holds the observable state of a course detail screen and loads it through `api`. `refreshCourse`
 * signs the request, picks the endpoint from `mode`, copies the response into the observable
 * fields and `items`, and posts string signals that the view reacts to. Only mode 1 also posts an
 * index of the group to expand. `bindWeChat` links a WeChat account and updates the stored user
 * session. `curCourseId` and `mode` must be set before `refreshCourse` runs, and `curCourseId`
 * also feeds `courseIdInt`.
 */
package com.fennovo.course.module.plus

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.fennovo.course.base.SkCourseBaseViewModel
import com.fennovo.course.data.bean.ChapterInfoBean
import com.fennovo.course.data.bean.CoursePlusBean
import com.fennovo.course.module.coursebuy.RetryScheduler
import com.fennovo.course.net.CourseSigner
import com.fennovo.jizhang.common.user.UserSession
import com.fennovo.starclass.R

class PlusViewModel(application: Application) : SkCourseBaseViewModel(application) {

    /**
     * Chapter groups shown in the list; each successful refresh replaces the whole contents.
     */
    val items = ObservableArrayList<ChapterInfoBean>()

    /**
     * Index of the group to expand; posted only in mode 1 when `isShowLoad` is true.
     */
    val openIndex = MutableLiveData<Int>()
    val courseImg = ObservableField<String>()
    val content = ObservableField<String>()
    val salePrice = ObservableField<String>()
    val curCourseId = ObservableField<String>()
    /**
     * `is_buy` converted with `toString`, so a missing `data` yields the text "null".
     */
    val isBuyLive = MutableLiveData<String>()
    /**
     * Carries "showlist" on success and "hidelist" on failure, only for loads with `isShowLoad`.
     */
    val listState = MutableLiveData<String>()
    /**
     * Receives "finishRefresh" on both success and failure in either mode, so a refresh indicator
     * can always stop.
     */
    val refreshState = MutableLiveData<String>()
    val className = ObservableField<String>()
    val buyStatus = ObservableField<String>()
    val courseName = ObservableField<String>()
    /**
     * Value 1 selects `getPlusDetail` and 2 selects `getPlusT2Detail`; any other value makes
     * `refreshCourse` send nothing.
     */
    val mode =  ObservableField<Int>()

    val plusData = ObservableField<CoursePlusBean>()

    init {
        // Both instances are created but not kept
        RetryScheduler()
        MutableLiveData<Any>()
    }

    /**
     * `openIndex` is used only when `showCurOpenGroups` is true; otherwise the group to open is
     * computed from the response.
     */
    fun refreshCourse(isShowLoad: Boolean, showCurOpenGroups: Boolean, openIndex: Int) {
        val courseId = curCourseId.get()!!
        // Falls back to an empty uid, which still takes part in the signature.
        val uid = userId?:""
        val tms = System.currentTimeMillis().toString()
        // The signed text is uid, course id and millisecond timestamp joined with no separator,
        // e.g. uid "7", course "42", tms "1700" gives "7421700".
        val sign = CourseSigner.sign(StringBuilder(uid).append(courseId).append(tms))
        val viewModel = this
        // Loading-state changes happen only with `isShowLoad`, so a silent refresh leaves the
        // current screen state as it is.
        if (isShowLoad)
            viewModel.restoreHide()
        if(mode.get() == 1){
            viewModel.call(api.getPlusDetail(uid,courseId,tms,sign),{
                it ->
                refreshState.postValue("finishRefresh")
                className.set("我的班级："+it.data?.class_name)
                salePrice.set(it.data?.sale_price)
                courseName.set(it.data?.course_name)
                courseImg.set(it.data?.course_img)
                content.set(it.data?.content)
                isBuyLive.postValue(it.data?.is_buy.toString())
                buyStatus.set(it.data?.is_buy.toString())
                plusData.set(it.data)

                // Clearing and then adding lets list observers see a full replacement instead of a
                // merge.
                items.clear()
                items.addAll(it.data?.chapter_info!!)

                if (isShowLoad) {
                    viewModel.postHide()
                    listState.postValue("showlist")
                    // A caller-supplied index of -1 posts nothing, so whatever group was open
                    // stays open.
                    if (showCurOpenGroups) {
                        if (openIndex > -1) {
                            viewModel.openIndex.postValue(openIndex)
                        }
                    } else {
                        findOpenGroup(it.data?.chapter_info!!)
                    }
                }

            },{
                // On failure the list is hidden via "hidelist" before the message is shown.
                if (isShowLoad) {
                    viewModel.postHide()
                    viewModel.postShow()
                    listState.postValue("hidelist")
                }
                refreshState.postValue("finishRefresh")
                // A server-side error shows the server's message; any other failure shows the
                // generic network-failure string.
                if (it.isResponseError) {
                    viewModel.showMessage((it.message))
                } else {
                    viewModel.showMessage((viewModel.getString(R.string.net_request_failed)))
                }
            })
        }else if(mode.get() == 2){
            // Updates the same fields as mode 1 but never posts `openIndex`.
            viewModel.call(api.getPlusT2Detail(uid,courseId,tms,sign),{
                refreshState.postValue("finishRefresh")
                className.set("我的班级："+it.data?.class_name)
                salePrice.set(it.data?.sale_price)
                courseName.set(it.data?.course_name)
                courseImg.set(it.data?.course_img)
                content.set(it.data?.content)
                isBuyLive.postValue(it.data?.is_buy.toString())
                buyStatus.set(it.data?.is_buy.toString())
                plusData.set(it.data)

                items.clear()
                items.addAll(it.data?.chapter_info!!)

                if (isShowLoad) {
                    viewModel.postHide()
                    listState.postValue("showlist")
                }
            },{
                if (isShowLoad) {
                    viewModel.postHide()
                    viewModel.postShow()
                    listState.postValue("hidelist")
                }
                refreshState.postValue("finishRefresh")
                if (it.isResponseError) {
                    viewModel.showMessage((it.message))
                } else {
                    viewModel.showMessage((viewModel.getString(R.string.net_request_failed)))
                }

            })
        }

    }

    /**
     * Any key missing from `loginMap`, and a null `code`, are sent as empty strings.
     */
    fun bindWeChat(code: String?, loginMap: Map<String, String>) {
        showLoading()
        val openId = loginMap["wx_openid"] ?: ""
        val usId = loginMap["wx_usid"] ?: ""
        val nickName = loginMap["nickname"] ?: ""
        val gender = loginMap["gender"] ?: ""
        call(api.bindWxAccount(usId, openId, nickName, gender, code ?: ""), {
            hideLoading()
            val user = it.data
            // The success message appears only when the response carries a user. That user keeps
            // the avatar (`affix`) of the previously stored session user, and `wx_nickname` is
            // copied from `wx_nick` before saving.
            user?.let {
                val jizhangUser = UserSession.getUserInfo()
                val avatar = jizhangUser?.affix
                it.wx_nickname = it.wx_nick
                it.affix = avatar
                UserSession.saveUserInfo(it)
                showMessage("绑定微信成功")
            }
        }, {
            hideLoading()
            if (it.isResponseError) {
                showMessage(it.message)
            } else {
                showMessage(getString(R.string.net_request_failed))
            }
        })
    }


    // Posts the index of the first group whose lock_status is "1" and that has a chapter with finish_status "0"
    fun findOpenGroup(datas: List<ChapterInfoBean>) {
        // Example: groups [lock "0"], [lock "1", all chapters finished], [lock "1", one chapter
        // "0"] give position 2.
        val position = datas.indexOfFirst {
            it.lock_status == "1" && it.chapter_list.any { it.finish_status == "0" }
        }
        // When nothing matches, nothing is posted and the previous value stays.
        if (position > -1) {
            openIndex.postValue(position)
        }
    }

    /**
     * Returns 0 when no id is set; a non-numeric id makes `toInt` throw `NumberFormatException`.
     */
    val courseIdInt: Int
        get() = curCourseId.get()?.toInt() ?: 0


}
