/*
 * Sends transfer create, edit and delete requests for the current user through api, mirrors each
 * accepted change into the local dao, and reports the outcome through LiveData and EventBus. Both
 * request methods build a signature from a fixed prefix, the uid, the relevant ids and the current
 * millisecond time, and send that same time with the call. transferId is shared state: it must
 * hold the transfer's id before deleteTransfer or an edit through saveTransfer, while its default
 * "0" makes saveTransfer create a new record. Results are delivered with postValue, so observers
 * receive them on the main thread whichever thread runs the callback.
 */
package com.fennovo.jizhang.assets.transfer

import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.fennovo.assets.manager.app.util.AssetKeyBuilder
import com.fennovo.jizhang.assets.AssetsAppletBaseViewModel
import com.fennovo.jizhang.assets.detail.DetailItem
import com.fennovo.jizhang.assets.detail.TypedEntry
import com.fennovo.jizhang.base.callEnqueue
import com.fennovo.jizhang.base.launchIO
import com.fennovo.jizhang.db.bean.Assets
import com.fennovo.jizhang.db.bean.AssetsTransfer
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.utils.DateUtils2
import timber.log.Timber
import java.util.Date
import org.greenrobot.eventbus.EventBus

open class AssetsTransferViewModel(application: Application) : AssetsAppletBaseViewModel(application) {

    /**
     * A failed outcome is built as TransferResult(false), which leaves both account ids at 0 and
     * tid at "0".
     */
    class TransferResult(
        val success: Boolean,
        val outAid: Int = 0,
        val inAid: Int = 0,
        tms: Long = 0,
        amount: String = "",
        val tid: String = "0"
    )

    /**
     * Receives one value per saveTransfer call, whether it succeeds or fails.
     */
    val resultLiveData = MutableLiveData<TransferResult>()
    /**
     * Receives true once the local history row is removed, and false when the deletion is refused
     * or the call fails.
     */
    val successLiveData = MutableLiveData<Boolean>()
    /**
     * Id of the transfer being edited or deleted; "0" tells saveTransfer to create a new transfer.
     */
    var transferId = "0"

    fun deleteTransfer(aid: Int) {
        // One clock reading feeds both the signature and the time parameter sent with the request.
        val now = System.currentTimeMillis()
        val uid = UserManager.getUid()
        val sign = AssetKeyBuilder.buildAssetKey(
            StringBuilder("transfer_del").append(uid).append(transferId).append(now)
        )
        callEnqueue(api.deleteTransfer(uid, transferId, sign, now.toString()),
            {
                if (it.isSuccessful()) {
                    dao.deleteHistory(uid, transferId)
                    EventBus.getDefault().post(TypedEntry(aid))
                    successLiveData.postValue(true)
                } else when (it.code) {
                    // Code 16002 takes the same path as success: the local history row is removed,
                    // a TypedEntry for aid is posted and true is delivered.
                    16002 -> {
                        dao.deleteHistory(uid, transferId)
                        EventBus.getDefault().post(TypedEntry(aid))
                        successLiveData.postValue(true)
                    }
                    else -> {
                        // Any other code shows the server message and posts false, leaving local
                        // data unchanged.
                        showMessage(it.msg)
                        successLiveData.postValue(false)
                    }
                }
            },
            {
                // When the call itself fails, its showMsg is shown and false is posted.
                showMessage(it.showMsg)
                successLiveData.postValue(false)
            }
        )
    }

    fun saveTransfer(
        out: Assets,
        inA: Assets,
        amount: String,
        date: Date,
        isCreateNew: Boolean = false
    ) {
        val tms = System.currentTimeMillis()
        val uid = UserManager.getUid()
        val sign = AssetKeyBuilder.buildAssetKey(
            StringBuilder("transfer_push").append(uid).append(out.aid).append(inA.aid).append(tms)
        )
        // dateStr comes from the chosen date, while sortStr is formatted from the save time tms.
        val dateStr = DateUtils2.formatIsoDate(date)
        val sortStr = DateUtils2.formatDateTime(tms)
        callEnqueue(api.pushTransfer(uid, transferId, out.aid, inA.aid, amount, sign, tms.toString(), dateStr, sortStr),
                { response ->
                    if (response.isSuccessful()) {
                        // The database work runs through launchIO, and the result is posted only
                        // after the insert step.
                        launchIO {
                            Timber.tag("transfer").d("save transfer tid: $transferId, ${response.data.tf_id}")
                            // A new transfer takes the server's id; an edited one keeps its own id
                            var tfId: String? = if (transferId == "0" && !response.data.tf_id.isNullOrEmpty()) {
                                response.data.tf_id
                            } else if (transferId.isNotEmpty() && transferId != "0") {
                                transferId
                            } else {
                                null
                            }
                            if (!tfId.isNullOrEmpty()) {
                                Log.d("devtest", "save transfer, date: $dateStr, ${date.time}, sort: $sortStr, $tms")
                                dao.insertTransfer(
                                    AssetsTransfer(
                                        tfId,
                                        uid,
                                        out.aid,
                                        inA.aid,
                                        out.toTransferExtra(),
                                        inA.toTransferExtra(),
                                        amount.toDouble(),
                                        dateStr,
                                        date.time,
                                        tms
                                    )
                                )
                            }
                            // The event carries an AccountTag with both ids and the transfer date
                            // only when isCreateNew is true.
                            EventBus.getDefault().post(
                                TypedEntry(
                                    out.aid,
                                    if (isCreateNew) DetailItem.AccountTag(
                                        out.aid,
                                        inA.aid,
                                        date.time,
                                        true
                                    ) else null
                                )
                            )
                            resultLiveData.postValue(
                                TransferResult(
                                    true,
                                    out.aid,
                                    inA.aid,
                                    date.time,
                                    amount,
                                    tfId ?: "0"
                                )
                            )
                        }
                    } else {
                        // Codes 16001 and 16002 map to fixed messages; any other code shows
                        // response.msg.
                        val desc = when (response.code) {
                            16001 -> {
                                "账户已被删除，请选择其他账户"
                            }
                            16002 -> {
                                "转账记录已被删除，无法编辑"
                            }
                            else -> {
                                response.msg
                            }
                        }
                        showMessage(desc)
                        resultLiveData.postValue(TransferResult(false))
                    }
                },
                {
                    // A failed call posts a failure result and shows the error's showMsg.
                    resultLiveData.postValue(TransferResult(false))
                    showMessage(it.showMsg)
                }
            )
    }
}
