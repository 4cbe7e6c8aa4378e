/*
 * Moves a list of account changes from a source book to a target book in batches of at most
 * batchSize. startUpload starts a loop: uploadNextBatch takes changes off pendingChanges and sends
 * their server ids to the record-convert API, or skips the call when none has one. onBatchUploaded
 * then queues the batch for the local write, and updateLocalDatabase rewrites its cid before
 * calling uploadNextBatch again. Progress and the final result reach the screen as uploadState
 * strings, while loadBookCategoryItems separately fills items with the target ledger's categories
 * minus the current one.
 */
package com.fennovo.jizhang.ledger.datachange.changein

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import com.fennovo.common.arch.BaseViewModel
import com.fennovo.common.crypto.RequestSigner
import com.fennovo.common.toast.ToastHelper
import com.fennovo.common.utils.Utils
import com.fennovo.jizhang.AccountApp
import com.fennovo.jizhang.api.ApiCallback
import com.fennovo.jizhang.base.launchIO
import com.fennovo.jizhang.base.launchUI
import com.fennovo.jizhang.common.utils.SkDeviceUtil
import com.fennovo.jizhang.db.bean.AccountChange
import com.fennovo.jizhang.db.bean.BookCategoryDetail
import com.fennovo.jizhang.event.ConstantMarker
import com.fennovo.jizhang.ledger.LedgerBookManager
import com.fennovo.jizhang.ledger.db.LedgerDataBase
import com.fennovo.jizhang.ledger.net.LedgerNetService
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.net.resp.RecoveryBean
import com.fennovo.jizhang.net.resp.ResponseInfo
import timber.log.Timber
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Response

class LedgerDataChangeInViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Largest number of changes per request; with 250 pending the loop sends 100, 100, then 50.
     */
    private val batchSize = 100

    val items = ObservableArrayList<BookCategoryDetail>()
    /**
     * Carries "update_progress" after each batch, "upload_success" when pendingChanges is empty,
     * and "load_error" when the first batch fails; postValue lets it be set from the IO coroutine.
     */
    val uploadState = MutableLiveData<String>()
    /**
     * Both DAOs are nullable; if the database is unavailable the ?. calls below do nothing and the
     * upload loop still advances.
     */
    val changeDao = LedgerDataBase.getDataBase(AccountApp.getApp().applicationContext)?.getBookMemberDao()
    val recordDao = LedgerDataBase.getDataBase(AccountApp.getApp().applicationContext)?.getAccountDetailDao()
    /**
     * Changes not yet sent; uploadNextBatch drains it from the front.
     */
    val pendingChanges = ArrayList<AccountChange>()
    private val batchChanges = ArrayList<AccountChange>()
    /**
     * Changes whose batch succeeded but still wait for the local cid rewrite.
     */
    val completedChanges = ArrayList<AccountChange>()
    var sourceBookId = ""
    var targetBookId = ""
    var targetLedgerId = ""
    var currentCid = ""
    var sourceBookName = ""
    var convertParam = ""
    var targetBookName = ""
    var bookType: Int = 0
    var totalCount = 0
    /**
     * Holds how many changes have left pendingChanges: with totalCount 250 and 150 pending it is
     * 100. Zero means no batch has finished yet.
     */
    var remainingCount = 0

    /**
     * 上传失败处理
     */
    private fun onUploadFailed() {
        // Only a failure before any batch finished puts the batch back, at the end of
        // pendingChanges, so a retry resends it; a later failure drops the batch, keeps earlier
        // batches as moved, and notifies through the event bus rather than uploadState.
        if (remainingCount == 0) {
            showMessage("网络异常，请重试")
            pendingChanges.addAll(batchChanges)
            batchChanges.clear()
            uploadState.postValue("load_error")
        } else {
            showMessage("部分数据转移失败")
            EventBus.getDefault().post(ConstantMarker())
        }

    }

    override fun showMessage(text: String?) {
        // Null or empty text shows no toast.
        if (text != null && text.isNotEmpty()) {
            ToastHelper.show(text)
        }
    }

    /**
     * 开始上传
     */
    fun startUpload() {
        // Clears leftovers from an earlier run; pendingChanges is kept as the caller filled it.
        batchChanges.clear()
        completedChanges.clear()
        Timber.tag("dataUpload").d("%%%%%%%%%开始上传需要转换数据:${pendingChanges.size}")
        uploadNextBatch()
    }

    /**
     * 上传下一批次
     */
    fun uploadNextBatch() {
        batchChanges.clear()
        if (pendingChanges.size > 0) {
            // A list of batchSize or fewer entries is taken whole; otherwise the first batchSize
            // entries are moved one by one, keeping their order.
            if (pendingChanges.size <= batchSize) {
                batchChanges.addAll(pendingChanges)
                pendingChanges.clear()
            } else {
                pendingChanges[0]
                repeat(batchSize) {
                    batchChanges.add(pendingChanges[0])
                    pendingChanges.removeAt(0)
                }
            }
            Timber.tag("dataUpload").d("本次上传${batchChanges.size}条数据，还剩${pendingChanges.size}条数据未上传")
            val sids=buildSids()
            // A batch with no server ids exists only locally, so the network call is skipped and
            // it goes straight to the local write.
            if (sids == "") {
                Timber.tag("dataUpload")
                    .d("都是本地数据，直接修改本地数据库@@@@@")
                onBatchUploaded()
            } else {
                convertRecords(sids)
            }
        } else {
            Timber.tag("dataUpload").d("数据上传成功！！！！！")
            uploadState.postValue("upload_success")
        }

    }

    /**
     * 修改本地数据库
     */
    fun updateLocalDatabase() {
        launchIO {
            // Rewrites the completed changes to convertParam off the main thread; the rest runs on
            // the UI thread so the lists and the next batch are handled on one thread.
            recordDao?.setCidForChanges(completedChanges, convertParam)
            launchUI {
                completedChanges.clear()
                Timber.tag("dataUpload").d("本地数据已修改！")
                // Recomputes progress before posting it; with totalCount 250 after two batches
                // this gives 200.
                remainingCount = totalCount - pendingChanges.size
                uploadState.postValue("update_progress")
                // Chains to the next batch only after the local write, so each batch is both sent
                // and stored before the next starts.
                uploadNextBatch()
            }
        }

    }

    /**
     * 加载本地标签数据
     */
    fun loadBookCategoryItems() {
        launchIO {
            val checkA = changeDao?.getCategoriesByType(
                UserManager.userId(),
                LedgerBookManager.instance.getBookId(),
                targetLedgerId
            )
            // items is read by the adapter on the main thread, so it is changed there too.
            if (checkA != null) launchUI {
                items.clear()
                checkA.forEach {
                    // Compared as strings so the cid can be matched against the String currentCid;
                    // the matching category is left out.
                    if(it.cid.toString()!=currentCid){
                        items.add(it.transToOld())
                    }
                }

            }
        }
    }

    /**
     * 生成sids
     */
    fun buildSids(): String {
        var sids = ""
        // Changes with an empty server_id are skipped; ids a, empty, b give "a,b" once the
        // trailing comma is cut.
        batchChanges.forEach {
            if (it.server_id != "") {
                sids += "${it.server_id},"
            }
        }
        if (sids != "") {
            sids = sids.substring(0, sids.length - 1)
        }
        return sids
    }

    /**
     * 生成转移数据提示信息
     */
    fun buildTransferMessage(): String {
        return "${totalCount}条数据已从${sourceBookName}转移至${targetBookName}"
    }

    /**
     * 转移网络请求
     */
    fun convertRecords(sids: String) {
        val apiType = "Tally"
        val uid = UserManager.userId()
        val timestamp = System.currentTimeMillis().toString()
        val deviceId = SkDeviceUtil.getOaidPlaceholder(Utils.getApp())
        val bookId = LedgerBookManager.instance.getBookId()
        val ownerId = LedgerBookManager.instance.getOwnerUid()
        // The signature covers a fixed prefix and these fields in exactly this order, with apiType
        // and deviceId entering only the signature; reordering the appends yields a different
        // signature.
        val sign = RequestSigner.signWithKey(
            StringBuilder("subrecord_convert").append(uid).append(ownerId).append(bookId).append(targetBookId)
                .append(sourceBookId).append(bookType).append(apiType).append(deviceId).append(timestamp)
        )

        LedgerNetService.instance.api
            .recordConvert(
                uid,
                timestamp,
                targetBookId,
                sourceBookId,
                sids,
                bookType.toString(),
                bookId,
                ownerId,
                sign
            )
            .enqueue(object : ApiCallback<ResponseInfo<RecoveryBean>>() {
                override fun onFailure(call: Call<ResponseInfo<RecoveryBean>>, t: Throwable) {
                    onUploadFailed()
                }

                override fun onResponse(
                    call: Call<ResponseInfo<RecoveryBean>>,
                    response: Response<ResponseInfo<RecoveryBean>>,
                ) {
                    val resp = response.body()
                    // Success needs an HTTP success, a body, and the body's own success flag;
                    // every other outcome, like a transport error, goes to onUploadFailed.
                    if (response.isSuccessful && resp != null) {
                        if (resp.isSuccessful) {
                            onBatchUploaded()
                        } else {
                            onUploadFailed()
                        }
                    } else {
                        onUploadFailed()
                    }
                }
            })
    }

    /**
     *  批量数据上传成功
     */
    fun onBatchUploaded() {
        // Hands the batch to updateLocalDatabase through completedChanges; batchChanges itself is
        // cleared by the next uploadNextBatch.
        completedChanges.addAll(batchChanges)
        updateLocalDatabase()
    }

}
