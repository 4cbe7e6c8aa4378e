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
import com.fennovo.jizhang.common.user.JiZhangUserInfo
import com.fennovo.jizhang.common.user.UserSession
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.net.resp.ResponseInfo
import com.fennovo.jizhang.net.resp.VIPInfoBean

open class VIPInfoViewModel(application: Application) : BaseViewModel(application) {

    protected val vipService: VipApi = VipClient.getInstance().api

    /**
     * The callback receives false on a network error, a failed response or missing data. It
     * receives true only after the info is saved and control is back on the UI thread.
     */
    fun fetchVipInfo(callback: ((Boolean) -> Unit)?) {
        val uid = UserManager.getUid()
        val ts = System.currentTimeMillis().toString()
        // The signature covers uid + app sign key + ts, in that order. The same ts string goes
        // into both the hash and the request.
        val key = RequestSigner.sign(
            StringBuilder()
                .append(uid)
                .append(AppInfo.of(AppUtils2.getContext()).signKey)
                .append(ts)
                .toString()
        )
        val infoCall = vipService.getVipInfo(uid, ts, key)
        callEnqueue(infoCall, ResponseHandler(this, callback), ErrorHandler(callback))
    }

    private class ResponseHandler(
        private val model: VIPInfoViewModel,
        private val callback: ((Boolean) -> Unit)?,
    ) : (ResponseInfo<VIPInfoBean>) -> Unit {
        override fun invoke(p1: ResponseInfo<VIPInfoBean>) = handleResponse(p1)

        private fun handleResponse(response: ResponseInfo<VIPInfoBean>) {
            // On failure the stored user info is left untouched.
            if (!response.isSuccessful() || response.getData() == null) {
                callback?.invoke(false)
                return
            }
            // Saving runs on the IO thread, so the callback is not invoked from this thread.
            model.launchIO(VipInfoSaver(response))
        }

        private inner class VipInfoSaver(
            private val response: ResponseInfo<VIPInfoBean>,
        ) : () -> Unit {
            override fun invoke() = saveVipInfo()

            private fun saveVipInfo() {
                val userInfo: JiZhangUserInfo = UserManager.getUserInfo()

                // For each membership slot, a missing entry or one marked default clears the
                // stored slot. Only a non-default entry is kept.
                if (response.getData().getOffcial_vip() != null) {
                    if (!response.getData().getOffcial_vip()!!.isDefault()) {
                        userInfo.vip = response.getData().getOffcial_vip()
                    } else {
                        userInfo.vip = null
                    }
                } else {
                    userInfo.vip = null
                }

                if (response.getData().getTrial_vip() != null) {
                    if (!response.getData().getTrial_vip()!!.isDefault()) {
                        userInfo.trial_vip = response.getData().getTrial_vip()
                    } else {
                        userInfo.trial_vip = null
                    }
                } else {
                    userInfo.trial_vip = null
                }
                if (response.getData().getAd_vip() != null) {
                    if (!response.getData().getAd_vip()!!.isDefault()) {
                        userInfo.ad_vip = response.getData().getAd_vip()
                    } else {
                        userInfo.ad_vip = null
                    }
                } else {
                    userInfo.ad_vip = null
                }
                // Order matters: the user info is saved first, then the ad flag is set, then
                // success is posted back to the UI.
                UserSession.saveUserInfo(userInfo)
                SharkAd.isVip = UserManager.isVip() || UserManager.isAdVip()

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

        private fun handleError(error: SkNetError) {
            callback?.invoke(false)
        }
    }

    override fun onCleared() {
        super.onCleared()
        Log.i("ViewModel", "VIPInfoViewModel onCleared ...")
    }
}
