/*
 * Sends the personal data export request and reports the outcome as the string "load_success" or
 * "load_error" through result. The request is signed over the user id, email, a device value and a
 * timestamp. Success requires an HTTP success, a non-null body and the body's own success flag.
 * Any failure shows a toast.
 */
package com.fennovo.jizhang.module.userexport

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.fennovo.common.arch.BaseViewModel
import com.fennovo.common.crypto.RequestSigner
import com.fennovo.common.toast.ToastHelper
import com.fennovo.common.utils.Utils
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.api.ApiCallback
import com.fennovo.jizhang.api.CommonClient
import com.fennovo.jizhang.common.utils.SkDeviceUtil
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.net.resp.ResponseInfo
import retrofit2.Call
import retrofit2.Response

class UserProfileExportCommitViewModel constructor(application: Application) : BaseViewModel(application) {
    public override fun showMessage(msg: String?) {
        // Null or empty messages are dropped, so a failed response with no msg produces no toast.
        if (msg?.isNotEmpty() == true) {
            ToastHelper.show(msg)
        }
    }

    /**
     * postValue is used so updates are safe from whatever thread the callback runs on.
     */
    val result: MutableLiveData<String> = MutableLiveData()

    fun sendEmailCode(email: String) {
        val uid = UserManager.getUserId()
        val timeStamp = System.currentTimeMillis().toString()
        val oaid = SkDeviceUtil.getOaidPlaceholder (Utils.getApp())
        // Joined with no separators in the order uid, email, oaid, timestamp; the same timestamp
        // string is sent with the call.
        val content = "$uid$email$oaid$timeStamp"
        val sig = RequestSigner.signWithKey(content)

        val api = CommonClient.instance.getApi()
        val call = api.exportPersonal(uid, timeStamp, sig, email)
        call.enqueue(object : ApiCallback<ResponseInfo<Any>>() {
            override fun onResponse(call: Call<ResponseInfo<Any>>, response: Response<ResponseInfo<Any>>) {
                if (response.isSuccessful && response.body() != null) {
                    if (response.body()!!.isSuccessful) {
                        result.postValue("load_success")
                    } else {
                        // Server-side rejection: the server's own message is shown instead of the
                        // generic network error.
                        showMessage(response.body()!!.msg)
                        result.postValue("load_error")
                    }
                } else {
                    showMessage(getString(R.string.net_request_failed))
                    result.postValue("load_error")
                }
            }

            // Transport failures such as no connection or timeout end here and are reported the
            // same way as a bad HTTP status.
            override fun onFailure(call: Call<ResponseInfo<Any>>, t: Throwable) {
                result.postValue("load_error")
                showMessage(getString(R.string.net_request_failed))
            }
        })
    }
}
