/*
 * Loads the signed-in user's VIP status from the server and stores it in the local user session.
 * fetchVipInfo signs a request with the user id and a timestamp and enqueues it, with
 * ResponseHandler and ErrorHandler as function objects that receive the outcome. A successful
 * reply with data is saved inside launchIO by VipInfoSaver, which then reports true through
 * launchUI. A failed call, an unsuccessful reply or missing data reports false.
 */
package com.fennovo.jizhang.module.vipnew

import android.app.Application
import android.util.Log
import com.fennovo.ad.SharkAd
import com.fennovo.common.arch.BaseViewModel
import com.fennovo.common.crypto.RequestSigner
import com.fennovo.common.utils.AppUtils2
import com.fennovo.jizhang.api.VipApi
import com.fennovo.jizhang.api.VipClient
import com.fennovo.jizhang.base.SkNetError
import com.fennovo.jizhang.base.callEnqueue
import com.fennovo.jizhang.base.launchIO
import com.fennovo.jizhang.base.launchUI
import com.fennovo.jizhang.common.AppInfo
import com.fennovo.jizhang.common.utils.SkDeviceUtil
import com.fennovo.jizhang.common.user.JiZhangUserInfo
import com.fennovo.jizhang.common.user.UserSession
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.net.resp.ResponseInfo
import com.fennovo.jizhang.net.resp.VIPInfoBean

open class VIPInfoViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Fetched once per view model and open to subclasses.
     */
    protected val vipService: VipApi = VipClient.instance.getApi()

    /**
     * callback may be null; every invocation below is null-safe.
     */
    fun fetchVipInfo(callback: ((Boolean) -> Unit)?) {
        val uid = UserManager.getUid()
        val ts = System.currentTimeMillis().toString()
        // The signature covers uid + device tag + ts, in that order, as UserManager signs this
        // request. The same ts string goes into both the hash and the request.
        val key = RequestSigner.signWithKey(
            StringBuilder()
                .append(uid)
                .append(SkDeviceUtil.getOaidPlaceholder(AppUtils2.getContext()))
                .append(ts)
                .toString()
        )
        val infoCall = vipService.getVipDetail(uid, ts, key)
        callEnqueue(infoCall, ResponseHandler(this, callback), ErrorHandler(callback))
    }

    private class ResponseHandler(
        private val model: VIPInfoViewModel,
        private val callback: ((Boolean) -> Unit)?,
    ) : (ResponseInfo<VIPInfoBean>) -> Unit {
        override fun invoke(p1: ResponseInfo<VIPInfoBean>) = handleResponse(p1)

        private fun handleResponse(response: ResponseInfo<VIPInfoBean>) {
            // A reply without data counts as failure, so the stored VIP state stays untouched.
            if (!response.isSuccessful() || response.getData() == null) {
                callback?.invoke(false)
                return
            }
            model.launchIO(VipInfoSaver(response))
        }

        private inner class VipInfoSaver(
            private val response: ResponseInfo<VIPInfoBean>,
        ) : () -> Unit {
            override fun invoke() = saveVipInfo()

            private fun saveVipInfo() {
                val userInfo: JiZhangUserInfo = UserManager.getUserInfo()

                // Each of the three VIP kinds follows one rule: a missing record, or one whose
                // isDefault() is true, clears the stored field to null. Only non-default records
                // are kept, and none from an earlier save survives a reply that lacks it.
                if (response.getData().offcial_vip != null) {
                    if (!response.getData().offcial_vip!!.isDefault()) {
                        userInfo.vip = response.getData().offcial_vip
                    } else {
                        userInfo.vip = null
                    }
                } else {
                    userInfo.vip = null
                }

                if (response.getData().trial_vip != null) {
                    if (!response.getData().trial_vip!!.isDefault()) {
                        userInfo.trial_vip = response.getData().trial_vip
                    } else {
                        userInfo.trial_vip = null
                    }
                } else {
                    userInfo.trial_vip = null
                }
                if (response.getData().ad_vip != null) {
                    if (!response.getData().ad_vip!!.isDefault()) {
                        userInfo.ad_vip = response.getData().ad_vip
                    } else {
                        userInfo.ad_vip = null
                    }
                } else {
                    userInfo.ad_vip = null
                }
                UserSession.saveUserInfo(userInfo)
                // The ad flag is true when either isVip() or isAdVip() is true, and it is set only
                // after the user info is saved.
                SharkAd.isVip = UserManager.isVip() || UserManager.isAdVip()

                // The true result is delivered only after every field is set and the session is
                // written.
                model.launchUI(SuccessCallback())
            }

            private inner class SuccessCallback : () -> Unit {
                override fun invoke() {
                    callback?.invoke(true)
                }
            }
        }
    }

    private class ErrorHandler(
        private val callback: ((Boolean) -> Unit)?,
    ) : (SkNetError) -> Unit {
        override fun invoke(p1: SkNetError) = handleError(p1)

        /**
         * Network errors give the caller no detail and reach it as false, the same as an
         * unsuccessful reply.
         */
        private fun handleError(error: SkNetError) {
            callback?.invoke(false)
        }
    }

    override fun onCleared() {
        super.onCleared()
        Log.i("ViewModel", "VIPInfoViewModel onCleared ...")
    }
}
