/*
 * Sends the WeChat login fields to the bindWx API and reports the outcome on bindResult as
 * "bindSuccess" or "bindFail". Loading and error text go through the base class's showLoading,
 * hideLoading and showMessage. On success, the returned user data is normalised and merged with
 * the locally stored affix, then saved. A UserInfoChangedEvent is posted afterwards.
 */
package com.fennovo.jizhang.module.vip.activity

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.fennovo.common.arch.BaseViewModel
import com.fennovo.common.crypto.MainThreadCallback
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.common.login.api.LoginApiClient
import com.fennovo.jizhang.common.login.net.data.NetRespLogin
import com.fennovo.jizhang.common.user.UserSession
import com.fennovo.jizhang.event.UserInfoChangedEvent
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Response

class VipPunchInCashBackGuideActivityViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Holds only the strings "bindSuccess" or "bindFail"; the activity reacts to the first.
     */
    val bindResult = MutableLiveData<String>()

    fun bindWechat(loginMap: MutableMap<String, String>) {
        showLoading()
        // Missing map keys reach bindWx as null.
        val wxUsid = loginMap["wx_usid"]
        val wxOpenid = loginMap["wx_openid"]
        val nickname = loginMap["nickname"]
        val gender = loginMap["gender"]
        val deviceId = UserSession.getDeviceId()
        LoginApiClient.getInstance().api
                .bindWx(wxUsid, wxOpenid, nickname, gender, deviceId, "", "1")
                .enqueue(object : MainThreadCallback<NetRespLogin>() {

                    override fun onResponseInMainThread(call: Call<NetRespLogin>, response: Response<NetRespLogin>) {
                        // Loading is hidden on every response path before the outcome is reported.
                        hideLoading()
                        if (!response.isSuccessful) {
                            showMessage(getResources().getString(R.string.net_request_failed))
                            bindResult.postValue("bindFail")
                        } else {
                            val resp = response.body()
                            // A successful HTTP response with a null body returns without posting
                            // any bindResult.
                            resp ?: return

                            if (!resp.isSuccessful) {
                                showMessage(resp.msg)
                                bindResult.postValue("bindFail")
                            } else {
                                // The affix is read before saveUserInfo overwrites the stored
                                // info, so it survives the save.
                                val affix = UserSession.getUserInfo().affix
                                // Copies wx_nick into wx_nickname and nick into nickname before
                                // the data is saved.
                                resp.data.wx_nickname = resp.data.wx_nick
                                resp.data.nickname = resp.data.nick
                                resp.data.affix = affix
                                UserSession.saveUserInfo(resp.data)

                                // Posted after the save, so subscribers read the updated user
                                // info.
                                EventBus.getDefault().post(UserInfoChangedEvent())
                                bindResult.postValue("bindSuccess")
                            }
                        }
                    }

                    // Transport failures are reported the same way as a non-2xx response.
                    override fun onFailureInMainThread(call: Call<NetRespLogin>, t: Throwable) {
                        hideLoading()
                        showMessage(getResources().getString(R.string.net_request_failed))
                        bindResult.postValue("bindFail")
                    }
                })
    }
}
