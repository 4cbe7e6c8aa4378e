package com.fennovo.jizhang.module.message.viewmodel

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import com.fennovo.common.arch.BaseViewModel
import com.fennovo.common.crypto.RequestSigner
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.api.ApiServiceManager
import com.fennovo.jizhang.config2.MessagePreferences
import com.fennovo.jizhang.event.BaseState
import com.fennovo.jizhang.module.message.model.MessageItem
import com.fennovo.jizhang.module.sns.common.SnsRefreshConfig
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.net.resp.CommunityNotice
import com.fennovo.jizhang.net.resp.ResponseInfo
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MessageViewModel(application: Application) : BaseViewModel(application) {

    val items = ObservableArrayList<MessageItem>()

    val state = MutableLiveData<String>()


    fun markRead(position: Int) {
        getItem(position)?.count = 0
        when (getItem(position)?.type) {
            0 -> MessagePreferences.instance().saveNoticeCount(0)
            1 -> MessagePreferences.instance().saveTopicCount(0)
            2 -> MessagePreferences.instance().saveFollowerCount(0)
        }
        EventBus.getDefault().post(BaseState())
    }

    fun refreshNotices() {
        if (!UserManager.isLoggedIn()) {
            populateItems()
            return
        }
        val uid = UserManager.userId()
        val time = System.currentTimeMillis().toString()
        val code = RequestSigner.signWithKey(StringBuilder(uid).append(time))
        val type = SnsRefreshConfig.getSnsType()
        val lastDt = UserManager.userInfo()?.statis?.last_dt
        ApiServiceManager.getInstance().getDivisionNotice(uid, time, code, type, lastDt)
            .enqueue(object : Callback<ResponseInfo<CommunityNotice>> {
                override fun onFailure(call: Call<ResponseInfo<CommunityNotice>>, t: Throwable) {
                    populateItems()
                }

                override fun onResponse(
                    call: Call<ResponseInfo<CommunityNotice>>,
                    response: Response<ResponseInfo<CommunityNotice>>
                ) {
                    if (response.isSuccessful) {
                        val body = response.body()
                        if (body != null && body.isSuccessful && body.data != null) {
                            val notice = body.data!!
                            MessagePreferences.instance().saveNoticeCount(notice.n_num)
                            MessagePreferences.instance().saveTopicCount(notice.c_num)
                            MessagePreferences.instance().saveFollowerCount(notice.follow_num)
                            MessagePreferences.instance().saveElapsedTime()
                            EventBus.getDefault().post(BaseState())
                        }
                    }
                    populateItems()
                }

            })
    }

    fun getItem(index: Int): MessageItem? {
        return if (index < items.size) items[index] else null
    }

    fun populateItems() {
        items.clear()
        items.add(
            MessageItem(
                R.drawable.ic_letter_notices,
                "\u7cfb\u7edf\u901a\u77e5",
                MessagePreferences.instance().noticeCount,
                0
            )
        )
        items.add(
            MessageItem(
                R.drawable.ic_letter_comments,
                "\u8bc4\u8bba",
                MessagePreferences.instance().topicCount,
                1
            )
        )
        items.add(
            MessageItem(
                R.drawable.ic_letter_followers,
                "\u65b0\u589e\u5173\u6ce8",
                MessagePreferences.instance().followerCount,
                2
            )
        )
        state.postValue("finish")
    }
}
