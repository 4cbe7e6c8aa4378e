/*
 * Fetches the community notice counts through a Retrofit callback and caches them. Transport
 * failures and non-2xx replies change nothing. A body is used only when it is non-null, reports
 * success and carries data. In that case n_num and c_num are written to MessagePreferences, the
 * elapsed time is saved, and a BaseState is then posted on the default EventBus.
 */
package com.fennovo.jizhang.module.sns.detail

import com.fennovo.jizhang.config2.MessagePreferences
import com.fennovo.jizhang.event.BaseState
import com.fennovo.jizhang.net.resp.CommunityNotice
import com.fennovo.jizhang.net.resp.ResponseInfo
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 社区消息数回调
 *
 * 失败时忽略；成功时把消息数写入 [MessagePreferences]，并通过 EventBus 发出 [BaseState] 事件。
 */
class CommunityNoticeCallback() : Callback<ResponseInfo<CommunityNotice>> {
    override fun onFailure(
        call: Call<ResponseInfo<CommunityNotice>>,
        t: Throwable
    ) {
    }

    override fun onResponse(
        call: Call<ResponseInfo<CommunityNotice>>,
        response: Response<ResponseInfo<CommunityNotice>>
    ) {
        if(!response.isSuccessful){
            return
        }
        val resp = response.body()
        val data = resp?.data
        if(resp!=null && resp.isSuccessful && data!=null){
            MessagePreferences.getInstance().setNoticeCount(data.n_num)
            MessagePreferences.getInstance().setTopicCount(data.c_num)
            MessagePreferences.getInstance().saveElapsedTime()
            // The event is posted after the preference writes, so subscribers that read
            // MessagePreferences see the new counts.
            EventBus.getDefault().post(BaseState())
        }
    }

}
