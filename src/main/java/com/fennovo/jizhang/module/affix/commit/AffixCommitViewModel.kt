/*
 * Sends an emergency contact phone and/or email for the current user to the server, and on success
 * copies the values the server returns into the cached user info and notifies other screens.
 * bindAffix builds a signature string from fixed strings, the user id, the encoded phone, the
 * email, a device id and a timestamp, and sends it with the request. The callback then handles the
 * result asynchronously. Both callback paths first post "load_finish" to loadState, so an observer
 * can end its progress state, and then report the outcome through showMessage toasts.
 */
package com.fennovo.jizhang.module.affix.commit

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.fennovo.common.arch.BaseViewModel
import com.fennovo.common.crypto.RequestSigner
import com.fennovo.common.toast.ToastHelper
import com.fennovo.common.utils.AppUtils2
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.api.ApiCallback
import com.fennovo.jizhang.api.CommonClient
import com.fennovo.jizhang.common.user.JiZhangUserInfo
import com.fennovo.jizhang.common.user.UserSession
import com.fennovo.jizhang.common.utils.ModularIdCodec
import com.fennovo.jizhang.common.utils.SkDeviceUtil
import com.fennovo.jizhang.event.AffixUpdateEvent
import com.fennovo.jizhang.event.FinishPageEvent
import com.fennovo.jizhang.event.Placeholder
import com.fennovo.jizhang.module.personal.PersonalInfo
import com.fennovo.jizhang.module.personal.PersonalInfoStore
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.net.resp.AffixBean
import com.fennovo.jizhang.net.resp.ResponseInfo
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Response

class AffixCommitViewModel(application: Application) : BaseViewModel(application) {
    /**
     * It only ever receives "load_finish", once per request, whether the request succeeded or
     * failed. postValue lets the callbacks set it from any thread.
     */
    val loadState: MutableLiveData<String> = MutableLiveData()
    override fun showMessage(msg: String?) {
        // Null or empty messages are dropped, so a server reply without a msg shows no toast.
        if (msg != null && msg.isNotEmpty()) {
            ToastHelper.show(msg)
        }
    }

    /**
     * safeCenter picks the analytics page name: 0 logs under "EmergencyContact" and any other
     * value logs under "SafeCenterPage". An empty phone or email skips its own tracking and cache
     * clearing.
     */
    fun bindAffix(phone: String, email: String, safeCenter: Int) {
        val userId = UserManager.userId()
        val currentTime = System.currentTimeMillis().toString()
        val oaid = SkDeviceUtil.getOaidPlaceholder(AppUtils2.getApp())
        val modularPhone = ModularIdCodec.encodeId(phone)
        // The phone in the signed string is the encoded form, which is also the form sent.
        // currentTime is both signed and sent as a parameter, so both must come from this one
        // value.
        val sb = StringBuilder()
        sb.append("affix")
        sb.append(userId)
        sb.append(modularPhone)
        sb.append(email)
        sb.append(oaid)
        sb.append("Tally")
        sb.append(currentTime)
        val sign = RequestSigner.signWithKey(sb)
        val affixApi = CommonClient.instance.getApi().getAffixOperation(
            userId, currentTime, sign, modularPhone, email, "1"
        )
        affixApi.enqueue(object : ApiCallback<ResponseInfo<AffixBean>>() {
            override fun onResponse(
                call: Call<ResponseInfo<AffixBean>>,
                response: Response<ResponseInfo<AffixBean>>
            ) {
                loadState.postValue("load_finish")
                // There are two levels of success. An HTTP-level failure or a missing body shows
                // the generic network string. A body whose own isSuccessful flag is false shows
                // the body's msg.
                if (response.isSuccessful && response.body() != null) {
                    if (response.body()!!.isSuccessful) {
                        var jiZhangUserInfo = UserSession.currentUserInfo()
                        var affix: JiZhangUserInfo.Affix
                        // With no cached user info, nothing is created and the safe calls below
                        // skip the updates. A new Affix is attached only when user info exists but
                        // has no affix yet.
                        if (jiZhangUserInfo == null || jiZhangUserInfo.affix == null) {
                            jiZhangUserInfo?.let {
                                affix = JiZhangUserInfo.Affix()
                                it.affix = affix
                            }
                        }
                        val affixRes = response.body()!!.data
                        // The cache takes the phone and email returned by the server, not the
                        // values that were submitted.
                        jiZhangUserInfo?.affix?.phone = affixRes.phone
                        jiZhangUserInfo?.affix?.email = affixRes.email
                        if ("" != phone) {
                            if (safeCenter == 0) {
                                EventTracker.logEventValue(
                                    "EmergencyContact",
                                    "曝光_设置成功（应急手机）"
                                )
                            } else {
                                EventTracker.logEventValue(
                                    "SafeCenterPage",
                                    "曝光_设置成功（应急手机）"
                                )
                            }
                            // The same ECI entry is cleared in the email branch too, so setting
                            // both contacts clears it twice.
                            PersonalInfoStore.clearInfo(
                                UserManager.userId(),
                                PersonalInfo.ECI
                            )
                        }
                        if ("" != email) {
                            if (safeCenter == 0) {
                                EventTracker.logEventValue(
                                    "EmergencyContact",
                                    "曝光_设置成功（应急邮箱）"
                                )
                            } else {
                                EventTracker.logEventValue(
                                    "SafeCenterPage",
                                    "曝光_设置成功（应急邮箱）"
                                )
                            }
                            PersonalInfoStore.clearInfo(
                                UserManager.userId(),
                                PersonalInfo.ECI
                            )
                        }
                        UserSession.saveUserInfo(jiZhangUserInfo)
                        showMessage("设置成功")
                        // These events are posted after saveUserInfo, so the session already holds
                        // the new contact by the time they are posted.
                        EventBus.getDefault().post(Placeholder())
                        // The contact page shows the new contact and this sheet closes.
                        EventBus.getDefault().post(AffixUpdateEvent())
                        EventBus.getDefault().post(FinishPageEvent())
                    } else {
                        showMessage(response.body()!!.msg)
                    }
                } else {
                    showMessage(getString(R.string.net_request_failed))
                }
            }

            // A transport failure gets the same handling as an HTTP failure: loading ends and the
            // generic message is shown.
            override fun onFailure(call: Call<ResponseInfo<AffixBean>>, t: Throwable) {
                loadState.postValue("load_finish")
                showMessage(getString(R.string.net_request_failed))
            }
        })
    }
}
