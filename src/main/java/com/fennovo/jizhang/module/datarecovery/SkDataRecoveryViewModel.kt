/*
 * Drives a screen that lists deleted bookkeeping records the server can restore, pages through
 * them, and restores or permanently deletes single records. reset() seeds items with a header row
 * and calls loadRecords(0). Each list response stores the server's page and is_finish values and
 * appends one row per record, or a marker row when there are none. recoverRecord posts
 * "show_loading" and, on success, markDeleted drops the row and appends its id to deletedIds,
 * which every later list request sends back to the server. stateLiveData carries string events
 * ("on_finish", "on_error", "show_loading", "on_close") that the view reacts to.
 */
package com.fennovo.jizhang.module.datarecovery

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.fennovo.common.arch.BaseViewModel
import com.fennovo.common.crypto.RequestSigner
import com.fennovo.common.toast.ToastHelper
import com.fennovo.common.utils.Utils
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.api.ApiCallback
import com.fennovo.jizhang.api.CommonClient
import com.fennovo.jizhang.base.launchUI
import com.fennovo.jizhang.common.utils.SkDeviceUtil
import com.fennovo.jizhang.config.InterfaceConfigManager
import com.fennovo.jizhang.event.TypeHolder
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.net.resp.NetRecoveryBean
import com.fennovo.jizhang.net.resp.RecoveryBean
import com.fennovo.jizhang.net.resp.ResponseInfo
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Response

class SkDataRecoveryViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Written only with postValue, so callbacks may post from any thread; each value is a plain
     * event string rather than data.
     */
    val stateLiveData = MutableLiveData<String>()
    val loading = ObservableField(true)
    val items = ObservableArrayList<RecoveryItem>()
    //当前恢复记录
    val recoveryBean = ObservableField<RecoveryBean>()

    /**
     * Paging cursor sent with each list request and replaced by the server's page value; reset()
     * sets it back to "0".
     */
    var page = "0"
    /**
     * Copied from the response's is_finish, "0" when absent; nothing in this class reads it.
     */
    var isFinish = "0"
    /**
     * Comma-separated server ids removed in this session, e.g. "a" then "a,b", sent with each list
     * request.
     */
    private var deletedIds = ""
    /**
     * Type 1 is a failed restore and 2 a failed delete; any other type shows no toast but still
     * posts "on_error".
     */
    private fun notifyError(type: Int) {
        if (type == 1) {
            showMessage("数据恢复失败，再试一次")
        } else if (type == 2) {
            showMessage("删除失败，再试一次")
        }
        stateLiveData.postValue("on_error")
    }

    override fun showMessage(s: String?) {
        if (s != null && s.isNotEmpty()) {
            ToastHelper.show(s)
        }
    }

    override fun onCleared() {
        super.onCleared()
        items.clear()
    }

    /**
     * The header goes in first so it sits at index 0, and page and deletedIds are cleared before
     * loadRecords(0) builds its request from them.
     */
    fun reset() {
        items.clear()
        items.add(
            RecoveryItem(
                "可恢复近30天删除的记账数据（不可恢复类别已被删除的数据）",
                1
            )
        )
        page = "0"
        isFinish = "0"
        deletedIds = ""
        loading.set(true)
        loadRecords(0) //初始化列表
    }

    fun setRecoveryBean(recoveryBean: RecoveryBean) {
        this.recoveryBean.set(recoveryBean)
    }

    /***
     * Loads a page of recoverable records; loadType 0 means the initial load.
     * */
    fun loadRecords(loadType: Int) {
        val uid = UserManager.getUid()
        val timestamp = System.currentTimeMillis().toString()
        // The signed string includes the same uid, page and timestamp sent in the request, so
        // changing any request value means rebuilding this string to match.
        val sign = RequestSigner.signWithKey("recover_list${uid}${page}Tally${SkDeviceUtil.getOaidPlaceholder(Utils.getApp())}${timestamp}")
        val call: Call<ResponseInfo<NetRecoveryBean?>?> = CommonClient.instance.getApi().listRecovery(uid, timestamp, page, deletedIds, sign)
        call.enqueue(object : ApiCallback<ResponseInfo<NetRecoveryBean?>?>() {
            override fun onResponse(
                call: Call<ResponseInfo<NetRecoveryBean?>?>,
                response: Response<ResponseInfo<NetRecoveryBean?>?>
            ) {
                loading.set(false)
                if (response.isSuccessful && response.body() != null) {
                    val netRecoveryBean: NetRecoveryBean? = response.body()!!.data
                    if (netRecoveryBean != null) {
                        // A missing page or is_finish falls back to "0".
                        page = netRecoveryBean.page ?: "0"
                        isFinish = netRecoveryBean.is_finish ?: "0"
                        stateLiveData.postValue("on_finish")
                        val recordList = netRecoveryBean.record_list
                        if (recordList != null && recordList.size > 0) {
                            for (i in recordList.indices) {
                                items.add(RecoveryItem(recordList[i], 2))
                            }
                        } else {
                            // A page with a null or empty record list adds a single type-5 row
                            // with no value.
                            items.add(RecoveryItem(null, 5))
                        }
                    } else {
                        // The type-4 row is added only on the initial load, so a failing later
                        // page adds no row to an already filled list.
                        if (loadType == 0) {
                            items.add(RecoveryItem(null, 4))
                        }
                        stateLiveData.postValue("on_error")
                        showMessage("网络请求失败")
                    }
                } else {
                    if (loadType == 0) {
                        items.add(RecoveryItem(null, 4)) //initial loading fails.
                    }
                    stateLiveData.postValue("on_error")
                    showMessage("网络请求失败")
                }
            }

            override fun onFailure(call: Call<ResponseInfo<NetRecoveryBean?>?>, t: Throwable) {
                loading.set(false)
                if (loadType == 0) {
                    items.add(RecoveryItem(null, 4)) //initial loading fails.
                }
                stateLiveData.postValue("on_error")
                showMessage("网络请求失败")
            }
        })
    }

    /**
     * The view always gets a final event: "on_close" when the body carries a code, otherwise
     * "on_error" from notifyError.
     */
    fun recoverRecord(type: Int, server_id: String) {
        val uid = UserManager.getUid()
        val timestamp = System.currentTimeMillis().toString()
        //type:1恢复，2删除
        val sign = RequestSigner.signWithKey("recover_record${uid}${server_id}${type}Tally${SkDeviceUtil.getOaidPlaceholder(Utils.getApp())}${timestamp}")
        stateLiveData.postValue("show_loading")
        val call: Call<ResponseInfo<RecoveryBean?>?> = CommonClient.instance.getApi().recoverRecord(server_id, uid, timestamp, type, sign)
        call.enqueue(object : ApiCallback<ResponseInfo<RecoveryBean?>?>() {
            override fun onResponse(
                call: Call<ResponseInfo<RecoveryBean?>?>,
                response: Response<ResponseInfo<RecoveryBean?>?>
            ) {
                if (response.isSuccessful && response.body() != null) {
                    val responseInfo = response.body()
                    // Code 0 removes the row for both restore and delete; only a restore then
                    // clears the sync time, posts TypeHolder("4") and logs the event.
                    if (responseInfo!!.code == 0) {
                        markDeleted(server_id)
                        if (type == 1) {
                            launchUI {
                                //清理同步时间戳
                                InterfaceConfigManager.setPrivateSyncTime(0L)
                                EventBus.getDefault().post(TypeHolder("4"))
                                EventTracker.logEventWithLabel(getApplication(), "DataRevover_Success", "主账本_数据恢复成功")
                                showMessage("数据恢复成功！")
                            }
                        } else if (type == 2) {
                            showMessage("已删除")
                        }
                    } else if (responseInfo.code == 10003) {
                        notifyExpired()
                    } else {
                        notifyError(type)
                    }
                    // Posted for every parsed body, so code 10003 and other error codes post
                    // "on_error" and then "on_close".
                    stateLiveData.postValue("on_close")
                } else {
                    // A non-2xx status or empty body reports the error without posting "on_close".
                    notifyError(type)
                }
            }

            override fun onFailure(call: Call<ResponseInfo<RecoveryBean?>?>, t: Throwable) {
                notifyError(type)
            }
        })
    }

    private fun notifyExpired() {
        showMessage("数据已失效，请重新进入该页面")
        stateLiveData.postValue("on_error")
    }

    //从缓存列表删除
    fun markDeleted(server_id: String) {
        // On an empty list nothing happens, not even the deletedIds update.
        if (items.size > 0) {
            // If no row matches, index stays -1 and no row is removed.
            var index = -1
            items.forEachIndexed { i, item ->
                if (item.value is RecoveryBean && (item.value as RecoveryBean).server_id == server_id) {
                    index = i
                }
            }
            // The id is recorded even when no row matched, so the next list request still excludes
            // it.
            deletedIds = if (deletedIds == "") server_id else "$deletedIds,$server_id"
            if (index >= 0) {
                items.removeAt(index)
                // One remaining row means only the header from reset() is left, so the type-5
                // empty marker is appended.
                if (items.size == 1) {
                    items.add(RecoveryItem(null, 5))
                }
            }
        }
    }
}
