/*
 * Drives a screen that lists ledger entries deleted on the server and lets the user restore them
 * or delete them for good. reset seeds the list with a header row and calls loadRecoverList, which
 * appends data, no-data or network-error rows and saves the returned page cursor. recoverRecord
 * sends a signed request; on success markDeleted drops the row and records its id in deletedIds,
 * which the next list request sends. For a restore, restoreRecord also writes the returned record
 * into the local database. The screen follows the state strings together with the observable items
 * and loading fields.
 */
package com.fennovo.jizhang.ledger.datarecovery

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.fennovo.common.arch.BaseViewModel
import com.fennovo.common.crypto.RequestSigner
import com.fennovo.common.toast.ToastHelper
import com.fennovo.common.utils.Utils
import com.fennovo.jizhang.AccountApp
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.api.ApiCallback
import com.fennovo.jizhang.base.launchIO
import com.fennovo.jizhang.base.launchUI
import com.fennovo.jizhang.common.utils.SkDeviceUtil
import com.fennovo.jizhang.ledger.LedgerBookManager
import com.fennovo.jizhang.ledger.db.LedgerDataBase
import com.fennovo.jizhang.ledger.db.dao.AccountDetailDao
import com.fennovo.jizhang.ledger.event.FlagArgs
import com.fennovo.jizhang.ledger.event.LedgerRefreshEvent
import com.fennovo.jizhang.ledger.net.LedgerNetRecoveryBean
import com.fennovo.jizhang.ledger.net.LedgerNetService
import com.fennovo.jizhang.ledger.net.LedgerRecord
import com.fennovo.jizhang.module.datarecovery.RecoveryItem
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.net.resp.ResponseInfo
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Response

class SkLedgerDataRecoveryViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Cached by getDao so the database lookup happens once per ViewModel.
     */
    private var dao: AccountDetailDao? = null

    companion object {

        /**
         * Row kinds stored in each RecoveryItem; the header row is always the first item after
         * reset.
         */
        const val HOLDER_TYPE_HEADER = 1
        const val HOLDER_TYPE_DATA = 3
        const val HOLDER_TYPE_NET_ERROR = 4
        const val HOLDER_TYPE_NO_DATA = 5
    }

    /**
     * Carries event strings such as show_loading, on_finish, on_error and on_close. They are
     * posted with postValue because the network callbacks set them.
     */
    val state = MutableLiveData<String>()
    val items = ObservableArrayList<RecoveryItem>()
    val loading = ObservableField<Boolean>(true)
    val selectedRecord = ObservableField<LedgerRecord>()

    /**
     * Both are server strings. page is echoed in the next list request to continue paging, and
     * finish stores the server's is_finish flag for callers to read.
     */
    var page = "0"
    var finish = "0"
    /**
     * Comma-joined server ids handled in this session, for example "a1,b2", passed to
     * getRecoverList.
     */
    private var deletedIds = ""

    /**
     * Converts the server record for the current uid and inserts it on the IO dispatcher.
     */
    private fun restoreRecord(it: LedgerRecord) {
        launchIO {
            getDao()?.apply {
                val detail = it.toAccountDetail(UserManager.getUid())
                insertRecord(detail!!)
            }

            // Nested inside the IO block so the refresh events, the analytics event and the toast
            // come only after the insert has run.
            launchUI {
                EventBus.getDefault().post(FlagArgs(true))
                EventBus.getDefault().post(LedgerRefreshEvent())
                EventTracker.logEventWithLabel(getApplication(), "DataRevover_Success", "分账本_数据恢复成功")
                showMessage("数据恢复成功！")
            }
        }
    }

    /**
     * Lazily opens the DAO from the application context; it stays null while the database lookup
     * returns null.
     */
    private fun getDao(): AccountDetailDao? {
        if (dao == null) {
            dao = LedgerDataBase.getDataBase(AccountApp.getApp().applicationContext)?.getAccountDetailDao()
        }
        return dao
    }

    /**
     * part 1 means restore and 2 means delete. Any other value shows no toast but still posts
     * on_error.
     */
    private fun handleRecoverError(part: Int) {
        when (part) {
            1 -> {
                showMessage("数据恢复失败，再试一次")
            }
            2 -> {
                showMessage("删除失败，再试一次")
            }
        }
        state.postValue("on_error")
    }

    private fun showExpiredError() {
        showMessage("数据已失效，请重新进入该页面")
        state.postValue("on_error")
    }

    /**
     * Skips null and empty messages so no blank toast appears.
     */
    override fun showMessage(msg: String?) {
        msg?.let {
            if(it.isNotEmpty()) {
                ToastHelper.show("$it")
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        items.clear()
    }

    fun setSelectedRecord(ledgerRecord: LedgerRecord) {
        selectedRecord.set(ledgerRecord)
    }

    /**
     * Starts a fresh session: header at index 0, cursor back to "0", handled ids cleared, then the
     * first-page load with type 0.
     */
    fun reset() {
        items.clear()
        items.add(RecoveryItem("可恢复该账本下近30天删除的记账数据（不可恢复类别已被删除的数据）", HOLDER_TYPE_HEADER))
        page = "0"
        finish = "0"
        deletedIds = ""
        loading.set(true)
        loadRecoverList(0)
    }

    /**
     * With type 0, a failure appends an error row to the empty list. For any other type, a failure
     * only posts on_error and shows a toast, which leaves rows already loaded in place.
     */
    fun loadRecoverList(type: Int) {
        //恢复列表
        val uid = UserManager.getUid()
        val timestamp = System.currentTimeMillis().toString()
        val deviceId = SkDeviceUtil.getOaidPlaceholder(Utils.getApp())
        val ledgerId = LedgerBookManager.getBookId()
        val ledgerOwnerId = LedgerBookManager.getOwnerUid()
        // request signature over the action name and all request parameters
        val sign = RequestSigner.signWithKey("${"subrecord_recover_ls"}$uid$ledgerOwnerId$ledgerId$page${"Tally"}$deviceId$timestamp")
        LedgerNetService.instance.api.getRecoverList(uid,
            timestamp,
            page,
            deletedIds, ledgerId, ledgerOwnerId, sign)
            .enqueue(object : ApiCallback<ResponseInfo<LedgerNetRecoveryBean>>() {
                override fun onResponse(
                    call: Call<ResponseInfo<LedgerNetRecoveryBean>>,
                    response: Response<ResponseInfo<LedgerNetRecoveryBean>>
                ) {
                    // Cleared on every outcome, including failures, so the loading indicator never
                    // stays on.
                    loading.set(false)
                    val obj = response.body()
                    if (response.isSuccessful && obj != null) {
                        obj.data?.let {
                            // A missing page falls back to "0", so the next request starts paging
                            // from the first page again.
                            page = it.page ?: "0"
                            finish = it.is_finish ?: "0"
                            state.postValue("on_finish")
                            // An empty record_list appends a no-data row on any page, not only the
                            // first.
                            if (it.record_list?.isNotEmpty() == true) {
                                it.record_list?.forEach {
                                    items.add(RecoveryItem(it, HOLDER_TYPE_DATA))
                                }
                            } else {
                                items.add(RecoveryItem(null, HOLDER_TYPE_NO_DATA))
                            }
                        } ?: run {
                            if (type == 0) {
                                items.add(RecoveryItem(null, HOLDER_TYPE_NET_ERROR))
                            }
                            state.postValue("on_error")
                            showMessage("网络请求失败")
                        }
                    } else {
                        if (type == 0) {
                            items.add(RecoveryItem(null, HOLDER_TYPE_NET_ERROR))
                        }
                        state.postValue("on_error")
                        showMessage("网络请求失败")
                    }
                }

                override fun onFailure(call: Call<ResponseInfo<LedgerNetRecoveryBean>>, t: Throwable) {
                    loading.set(false)
                    if (type == 0) {
                        items.add(RecoveryItem(null, HOLDER_TYPE_NET_ERROR))
                    }
                    state.postValue("on_error")
                    showMessage("网络请求失败")
                }
            })
    }

    /**
     * part 1 restores the record and part 2 deletes it permanently; both values go into the
     * signature and the request. show_loading is posted before the call is queued.
     */
    fun recoverRecord(part: Int, server_id: String) {
        val uid = UserManager.getUid()
        val timestamp = System.currentTimeMillis().toString()
        val deviceId = SkDeviceUtil.getOaidPlaceholder(Utils.getApp())
        val ledgerId = LedgerBookManager.getBookId()
        val ledgerOwnerId = LedgerBookManager.getOwnerUid()
        // request signature over the action name and all request parameters
        val sign = RequestSigner.signWithKey("${"recover_subrecord_obj"}$uid$ledgerOwnerId$ledgerId$server_id$part${"Tally"}$deviceId$timestamp")
        state.postValue("show_loading")
        LedgerNetService.instance.api.recoverAccountData(server_id,
            uid,
            timestamp,
            part, ledgerId, ledgerOwnerId, sign)
            .enqueue(object : ApiCallback<ResponseInfo<LedgerRecord>>() {

                override fun onResponse(
                    call: Call<ResponseInfo<LedgerRecord>>,
                    response: Response<ResponseInfo<LedgerRecord>>
                ) {
                    val obj = response.body()
                    if (response.isSuccessful && obj != null && obj.data != null) {
                        obj.data?.let {
                            // An empty server_id in the reply means the record can no longer be
                            // acted on, so the row is kept and the expired message is shown.
                            if (it.server_id?.isNotEmpty() == true) {
                                markDeleted(server_id)
                                when (part) {
                                    1 -> {
                                        restoreRecord(it)
                                    }
                                    2 -> {
                                        showMessage("已删除")
                                    }
                                }
                            } else {
                                showExpiredError()
                            }
                        } ?: run {
                            showExpiredError()
                        }
                        // Posted after both the handled and the expired paths. An HTTP error or a
                        // null body goes to handleRecoverError instead and posts on_error.
                        state.postValue("on_close")
                    } else {
                        handleRecoverError(part)
                    }
                }

                override fun onFailure(
                    call: Call<ResponseInfo<LedgerRecord>>,
                    t: Throwable
                ) {
                    handleRecoverError(part)
                }
            })

    }

    /**
     * Removes the handled row and remembers its id so the server leaves it out of later pages.
     */
    fun markDeleted(server_id: String) {
        // With an empty list nothing runs, not even the update to deletedIds.
        if (items.size > 0) {
            var pos = -1
            // The return only skips to the next item and does not stop the loop, so pos ends on
            // the last matching index. It stays -1 when nothing matches.
            items.forEachIndexed { index, recoveryItem ->
                (recoveryItem.value as? LedgerRecord)?.apply {
                    if (this.server_id == server_id) {
                        pos = index
                        return@forEachIndexed
                    }
                }
            }

            // handled ids are sent with the next list request
            deletedIds = if (deletedIds == "") {
                server_id
            } else {
                "$deletedIds,$server_id"
            }

            // The id is added to deletedIds even when no row matches; only a match removes a row.
            if (pos >= 0) {
                items.removeAt(pos)
                // Size 1 means only the header is left. For example, header plus one record
                // becomes just the header, so a no-data row is appended.
                if (items.size == 1) {
                    items.add(RecoveryItem(null, HOLDER_TYPE_NO_DATA))
                }
            }
        }
    }

}
