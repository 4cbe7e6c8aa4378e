/*
 * Asks the server to clear the account through a signed call, then wipes the user's local data and
 * reports "success" or "failed" through `resultLiveData`. `requestAccountDeletion` signs the uid,
 * a millisecond timestamp and the Android ID, then enqueues the call. `ResponseCallback` handles
 * the reply on the main thread. On an accepted reply, `clearAccountData` runs in an IO coroutine,
 * and "success" is posted even if clearing threw. `userId` is read once at construction, so every
 * step uses the uid that was current when the view model was created.
 */
package com.fennovo.jizhang.module.user.removeaccount

import android.app.Application
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.fennovo.assets.manager.app.category.AssetCategoryRepository
import com.fennovo.common.arch.BaseViewModel
import com.fennovo.common.crypto.MainThreadCallback
import com.fennovo.common.crypto.RequestSigner
import com.fennovo.common.net.resp.NetResp
import com.fennovo.invoice.helper.R
import com.fennovo.invoice.helper.data.source.local.InvoiceDao
import com.fennovo.invoice.helper.data.source.local.InvoiceDatabase
import com.fennovo.jizhang.AccountApp
import com.fennovo.jizhang.base.launchIO
import com.fennovo.jizhang.common.login.api.LoginApiClient
import com.fennovo.jizhang.common.user.UserSession
import com.fennovo.jizhang.common.utils.SkDeviceUtil
import com.fennovo.jizhang.config.InterfaceConfigManager
import com.fennovo.jizhang.config2.MessagePreferences
import com.fennovo.jizhang.db.dao.DetailRepository
import com.fennovo.jizhang.dbsub.SharkSubDataBase
import com.fennovo.jizhang.dbsub.SmartMsgDao
import com.fennovo.jizhang.module.personal.PersonalInfoStore
import com.fennovo.jizhang.module.remarkimg.RemarkImageManager2
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.sync2.CategorySyncHelper
import com.fennovo.jizhang.sync2.SyncManager
import com.fennovo.jizhang.utils.AppUtils2

import java.io.File

import retrofit2.Call
import retrofit2.Response

class RemoveAccountViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Observers receive "success" or "failed". `postValue` is used because one of the posts comes
     * from the IO coroutine.
     */
    val resultLiveData = MutableLiveData<String>()

    private val detailRepository: DetailRepository = AccountApp.accountComponent(application).detailRepo
    val userId = UserManager.getUid()

    /**
     * `type` is sent shifted by one, so a `type` of 0 reaches `clearDataPre` as 1.
     */
    fun requestAccountDeletion(type: Int) {
        // 接口请求
        val androidId = SkDeviceUtil.getAndroidId(getApplication<Application>())
        val timestamp = System.currentTimeMillis().toString()
        val secret = "pre_clear" + userId + timestamp + androidId
        // The signed input is "pre_clear", then the uid, the timestamp and the Android ID in that
        // order. The same timestamp and uid are passed to `clearDataPre` alongside the signature.
        val signature = RequestSigner.signWithKey(StringBuilder("pre_clear").append(userId).append(timestamp).append(androidId))

        val apiClient = LoginApiClient.getInstance()
        val call: Call<NetResp> = apiClient.api.clearDataPre(userId, type + 1, timestamp, signature)
        call.enqueue(ResponseCallback())
    }

    inner class ResponseCallback : MainThreadCallback<NetResp>() {
        override fun onFailureInMainThread(call: Call<NetResp>, t: Throwable?) {
            showMessage(getString(R.string.net_request_failed))
            resultLiveData.postValue("failed")
        }

        override fun onResponseInMainThread(
            call: Call<NetResp>,
            response: Response<NetResp>?
        ) {
            // A null response, an HTTP error status or an empty body all end as "failed" with the
            // generic network message.
            if (response != null && response.isSuccessful && response.body() != null) {
                val res = response.body() ?: return
                // Code 40000041 is treated like success after a message is shown, so local data is
                // still cleared in that case.
                if (res.isSuccessful || res.code == 40000041) {
                    if (res.code == 40000041) {
                        showMessage("该账号不存在")
                    }
                    // Clearing runs off the main thread. Exceptions are only logged, so "success"
                    // is posted however far clearing got.
                    launchIO {
                        try {
                            clearAccountData()
                        } catch (ex: Exception) {
                            Log.e("remove_account", "remove data error: ${ex.message}")
                        }
                        resultLiveData.postValue("success")
                    }
                } else {
                    // The server's message is shown only when it is non-empty, and "failed" is
                    // posted either way.
                    if (!res.msg.isNullOrEmpty()) {
                        showMessage(res.msg)
                    }
                    resultLiveData.postValue("failed")
                }
            } else {
                showMessage(getString(R.string.net_request_failed))
                resultLiveData.postValue("failed")
            }
        }
    }


    /**
     * Clears the user's local data in a fixed order. The removed account's label (nickname plus
     * numeric ID) is saved first. An exception at any step skips all later steps, because the
     * caller catches a single exception for the whole method.
     */
    private fun clearAccountData() {
        UserSession.saveRemovedAccountName(UserSession.getUserInfo().nickname + "（ID：${UserSession.getUserInfo().number_id}）")
        detailRepository.deleteAllByUid(userId)
        // 子库清数据
        getSubDataDao()?.deleteByUid(userId)

        // 备注图片清理
        val path = RemarkImageManager2.getUserDirPath(userId)
        AppUtils2.deleteRecursively(File(path))
        // 配置清理
        InterfaceConfigManager.resetPublicConfig()
        InterfaceConfigManager.clearPrivateConfig()

        // 数据同步
        SyncManager.saveSyncTime("", userId)
        CategorySyncHelper.saveSortSyncTime("", userId)

        // 智能消息
        MessagePreferences.getInstance().setSmartMsgStartTime(0L)
        MessagePreferences.getInstance().setSmartMsgUnreadCount(0)

        // 清除资产信息
        AssetCategoryRepository.clearCache(userId)
        getInvoiceDao().clear()

        // 手机号登录时清空登录手机号
        if (UserSession.getLoginType() == "phone") {
            UserSession.setLoginPhone("")
        }

        // 清除个人信息
        PersonalInfoStore.deleteUserData(userId)
    }

    private fun getInvoiceDao(): InvoiceDao {
        return InvoiceDatabase.getInstance(AccountApp.getApp().applicationContext).invoiceDao()
    }

    /**
     * The result may be null. The caller uses a safe call, so a missing sub-database simply skips
     * that clearing step.
     */
    private fun getSubDataDao(): SmartMsgDao? {
        return SharkSubDataBase.getDatabase(AccountApp.getApp().applicationContext)
            ?.getSmartMsgDao()
    }


}
