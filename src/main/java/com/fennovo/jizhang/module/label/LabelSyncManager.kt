/*
 * Pulls the current user's category labels for the default book from the server and stores them
 * locally. syncIfActive is the only public entry point. It hands a live activity to syncLabels,
 * which builds the request from the user id, book id, last stored sync time, device identifier and
 * current time, then enqueues it. On an accepted response the labels go to the book category DAO,
 * and the server's sync_tms replaces the stored sync time, so the next pull sends that value.
 */
package com.fennovo.jizhang.module.label

import android.app.Activity
import com.fennovo.common.crypto.RequestSigner
import com.fennovo.jizhang.AccountApp
import com.fennovo.jizhang.api.ApiCallback
import com.fennovo.jizhang.api.CommonClient
import com.fennovo.jizhang.common.AppInfo
import com.fennovo.jizhang.config.InterfaceConfigManager
import com.fennovo.jizhang.module.book.TallyDefaults
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.net.resp.ResponseInfo
import com.fennovo.jizhang.net.resp.SyncLabelBean
import retrofit2.Call
import retrofit2.Response

object LabelSyncManager {

    /** 同步标签配置 */
    private fun syncLabels(activity: Activity) {

        val uid: String = UserManager.getUid()
        val bookId: String = TallyDefaults.defaultId()

        val nowTm = System.currentTimeMillis().toString();
        // Last sync time kept by SkLabelSharePreference; it is sent both as a request field and
        // inside the string that is signed.
        val syncTms = SkLabelSharePreference.instance.getSyncTime()
        val deviceId = AppInfo.getDeviceInfo(activity).imei


        // The field order here makes up the string passed to RequestSigner.signWithKey, so
        // reordering or changing any field changes the resulting sign.
        val signSrc = "" + uid + bookId + syncTms + deviceId + "Tally" + nowTm
        val sign = RequestSigner.signWithKey(signSrc)
        val bookCatDao = AccountApp.accountComponent(AccountApp.getApp()).getBookCategoryDao()
        val commonApi = CommonClient.instance.getApi()
        val call = commonApi.pullLabels(bookId, syncTms, uid, nowTm, sign)

        call.enqueue(object : ApiCallback<ResponseInfo<SyncLabelBean?>?>() {
            override fun onResponse(
                call: Call<ResponseInfo<SyncLabelBean?>?>,
                response: Response<ResponseInfo<SyncLabelBean?>?>
            ) {
                if (response.isSuccessful) {
                    InterfaceConfigManager.normalizeInterfaceValue("1004")
                    // The body is applied when it is present and reported successful, or when its
                    // code is 15002; any other body is ignored and the stored sync time stays as
                    // it was.
                    if (response.body() != null && response.body()?.isSuccessful == true || (response.body())?.code == 15002) {
                        val syncLabelBean: SyncLabelBean? = response.body()?.data
                       syncLabelBean?.labels?.let {
                            bookCatDao.saveCategoryLabels(uid, bookId, it)
                        }
                        syncLabelBean?.sync_tms?.let { SkLabelSharePreference.instance.setSyncTime(it.toLong()) }
                    }
                }
            }

            // Failures are ignored, so the stored sync time is unchanged and the next call sends
            // the same value again.
            override fun onFailure(call: Call<ResponseInfo<SyncLabelBean?>?>, t: Throwable) {}
        })
    }

    fun syncIfActive(activity: Activity?) {
        if (activity == null || activity.isFinishing) {
            return
        }
        syncLabels(activity)
    }
}
