/*
 * Loads the current user's questions page by page into an observable list. Each request is signed.
 * The server's returned offset becomes the start of the next load-more, and a fresh load replaces
 * the list, while load-more appends to it.
 */
package com.fennovo.course.module.myquestion

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.fennovo.course.base.SkCourseBaseViewModel
import com.fennovo.course.data.bean.SkCourseQABean
import com.fennovo.course.data.bean.SkUserQuestionListBean
import com.fennovo.course.net.CourseSigner
import com.fennovo.course.net.SkNetError
import com.fennovo.course.net.SkResponse
import com.fennovo.starclass.R

class MyQuestionViewModel(application: Application) : SkCourseBaseViewModel(application) {
    val items = ObservableArrayList<SkCourseQABean>()
    val loadState = MutableLiveData<String>()
    val emptyState = MutableLiveData<String>()
    val  offset = ObservableField<Int>()
    fun loadQuestions(isShowLoad:Boolean,isMore:Boolean){
        // Any load that is not load-more starts again from offset zero.
        if(!isMore){
            offset.set(0)
        }
        val userId = getUserId() ?: ""
        val timeStamp = System.currentTimeMillis().toString()
        // Signed text is the user id, then the offset, then the timestamp. For example, user "u1",
        // offset 20 and timestamp "1700" give "u1201700".
        val signText = StringBuilder(userId).append(offset.get()!!).append(timeStamp)
        val sign = CourseSigner.sign(signText)
        if (isShowLoad) {
            restoreHide()
        }
        call(getApi().getUserQuestionList(userId,offset.get()!!,timeStamp,sign), { it: SkResponse<SkUserQuestionListBean> ->
            if (isShowLoad) {
                postHide()
            }
            if(it.data?.has_more==1){
                loadState.postValue("finishhasmore")
            }else{
                loadState.postValue("finishnomore")
            }
            // The server's offset replaces the local one, so the next load-more continues from
            // where the server says this page ended.
            offset.set(it.data?.offset!!)
            val list = it.data?.question_datas!!
            if(list.size==0&&!isMore){
                emptyState.postValue("showEmpty")
            }
            if(!isMore){
                items.clear()
            }
            items.addAll(list)
        }, { it: SkNetError ->
            if (isShowLoad) {
                postHide()
                postShow()
            }
            // Sent on every failure so the refresh or load-more animation stops.
            loadState.postValue("finish")
            if (it.isResponseError) {
                showMessage(it.message)
            } else {
                showMessage(getString(R.string.net_request_failed))
            }
        })


    }
}
