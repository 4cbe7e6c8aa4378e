/*
 * Transfers a queue of records in batches of up to 100 and loads the category details of the
 * default book, leaving out excludedCategoryId. restartUpload starts the loop. uploadNextBatch
 * moves the next batch out of pendingChanges and either sends its server ids to the convert
 * endpoint or, if none has an id, goes straight to onBatchSynced. onBatchSynced hands the batch to
 * saveConvertedLocally, which updates the local database, posts "update_progress" and calls
 * uploadNextBatch again. The loop ends with "upload_success" once the queue is empty, or leaves
 * through handleUploadError; the UI hears of it only through statusLiveData strings.
 */
package com.fennovo.jizhang.module.datachange.changein

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import com.fennovo.common.arch.BaseViewModel
import com.fennovo.common.crypto.RequestSigner
import com.fennovo.common.toast.ToastHelper
import com.fennovo.common.utils.Utils
import com.fennovo.jizhang.AccountApp
import com.fennovo.jizhang.api.ApiCallback
import com.fennovo.jizhang.api.CommonClient
import com.fennovo.jizhang.base.launchIO
import com.fennovo.jizhang.base.launchUI
import com.fennovo.jizhang.common.utils.SkDeviceUtil
import com.fennovo.jizhang.db.bean.AccountChange
import com.fennovo.jizhang.db.bean.BookCategoryDetail
import com.fennovo.jizhang.db.bean.Category
import com.fennovo.jizhang.event.ConstantMarker
import com.fennovo.jizhang.module.book.TallyDefaults
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.net.resp.RecoveryBean
import com.fennovo.jizhang.net.resp.ResponseInfo
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Response

/**
 * Transfer state is held across async steps. Records move from pendingChanges to uploadBatch to
 * convertedChanges, and go back to pendingChanges only on the first-failure path.
 */
class SkDataChangeInViewModel(application: Application) : BaseViewModel(application) {

    /** 分类详情列表（不含待转移的分类） */
    val items = ObservableArrayList<BookCategoryDetail>()
    /** 上传状态："load_error"、"upload_success"、"update_progress" */
    val statusLiveData = MutableLiveData<String>()

    /** 最开始拿到的所有源账本需要转换的数据，转换一批后删一批，直到属空 */
    val pendingChanges = ArrayList<AccountChange>()

    /** 此次上传的数据，最多100条 */
    private val uploadBatch = ArrayList<AccountChange>()

    /** 已上传成功、待修改本地数据库的数据 */
    val convertedChanges = ArrayList<AccountChange>()

    /** 待转移数据总数，不会改变 */
    var convertedCount = 0

    /** 已转移数据数量 */
    var failedCount = 0

    /** 参与签名并随转换请求提交的账本id */
    var bookId = 0

    /** 来源账本id */
    var fromBookId = ""
    /** 目标账本id */
    var toBookId = ""

    /** 转换收支 */
    var categoryType = ""
    /** 待转移的分类id */
    var excludedCategoryId = ""
    /** 转源账本来源的名称 */
    var fromName = ""
    /**
     * Passed unchanged to detailRepo.updateCid with every converted batch.
     */
    var note = ""
    /** 转目标账本来源的名称 */
    var toName = ""

    /** 每批上传的最大数量 */
    private val batchSize = 100

    /**
     * Both repositories come from the application's account component: detailRepo writes the
     * converted records, and categoryRepo feeds loadDetails.
     */
    private val detailRepo = AccountApp.accountComponent(application).detailRepo

    private val categoryRepo = AccountApp.accountComponent(application).categoryRepo

    /**
     * Joins the non-empty server_id values of uploadBatch with commas, so ids "a", "" and "b" give
     * "a,b". An all-local batch yields an empty string, which uploadNextBatch takes as the signal
     * to skip the network.
     */
    fun joinServerIds(): String {
        var sids = ""
        for (e in uploadBatch) sids += if (e.server_id == "") "" else e.server_id + ","
        // Drops the trailing comma left by the loop; the guard keeps an empty result from being
        // cut.
        if (sids != "") sids = sids.substring(0, sids.length - 1)
        return sids
    }

    fun getTransferSummary() = "${convertedCount}条数据已从${fromName}转移至${toName}"

    /** 处理上传失败（可能有多步） */
    private fun handleUploadError() {
        // The branch depends on failedCount, which is last set in saveConvertedLocally to
        // convertedCount minus the number still pending.
        if (failedCount == 0) {
            showMessage("网络异常，请重试")
            // 还没有数据转移成功，本批数据返还给pendingChanges，等待重试
            pendingChanges.addAll(uploadBatch)
            uploadBatch.clear()
            statusLiveData.postValue("load_error")
        } else {
            // 已有部分数据转移成功，提示部分失败并发送事件
            showMessage("部分数据转移失败")
            // This branch posts no status and calls no further upload; the ConstantMarker event is
            // its only outgoing signal.
            EventBus.getDefault().post(ConstantMarker())
        }

    }
    /** 开始上传待转换数据 */
    fun restartUpload() {
        // Clears any leftover batch and converted list, so a retry starts from pendingChanges
        // alone.
        uploadBatch.clear()
        convertedChanges.clear()
        timber.log.Timber.tag("dataUpload").d("%%%%%%%%%开始上传需要转换数据:${pendingChanges.size}")
        uploadNextBatch()
    }

    /**
     * 开始传输数据，如果没有数据直接跳到success那一页
     */
    fun uploadNextBatch() {
        // 每次执行此方法之前将此次上传的数据list清空
        uploadBatch.clear()
        if (pendingChanges.size > 0) {
            // With 250 pending, the batches are 100, 100 and 50; the last one takes this path and
            // empties the queue.
            if (pendingChanges.size <= batchSize) {
                // 如果剩余待转换的数据量小于等于本批次上传的数量
                uploadBatch.addAll(pendingChanges)
                pendingChanges.clear()
            } else {
                // 剩余待转换数据多于一批时，逐条取出batchSize条
                pendingChanges[0]
                for (i in 0 until batchSize) {
                    // Always takes index 0 and then removes it, so records leave in their original
                    // order.
                    uploadBatch.add(pendingChanges[0])
                    pendingChanges.removeAt(0)
                }
            }
            timber.log.Timber.tag("dataUpload").d("本次上传${uploadBatch.size}条数据，还剩${pendingChanges.size}条数据未上传")
            val sids = joinServerIds()
            // An empty id list means every record in the batch is local-only, so the request is
            // skipped and the batch goes straight to the local update.
            if (sids == "") {
                //没有server_id就直接修改本地
                timber.log.Timber.tag("dataUpload").d("都是本地数据，直接修改本地数据库@@@@@")
                onBatchSynced()
            } else {
                submitConvertRequest(sids)
            }
        } else {
            timber.log.Timber.tag("dataUpload").d("数据上传成功！！！！！")
            // Also reached at once when restartUpload is called with nothing pending.
            statusLiveData.postValue("upload_success")
        }
    }

    /** 提交转换请求 */
    fun submitConvertRequest(sids: String) {

        val uid = UserManager.uid()
        // The timestamp is read once and used in both the signed text and the request, so the two
        // always match.
        val timestamp = System.currentTimeMillis().toString()
        val oaid = SkDeviceUtil.getOaidPlaceholder(Utils.getApp())

        // The signed text joins a fixed prefix, uid, toBookId, fromBookId, bookId, a fixed word,
        // the device value and the timestamp in this order; changing that order changes the
        // signature.
        val signTxt = RequestSigner.signWithKey(
            "record_convert$uid$toBookId$fromBookId${bookId}Tally$oaid$timestamp"
        )
        val callId = bookId.toString()

        val call = CommonClient.instance.getApi().convertRecovery(
            uid,
            timestamp,
            toBookId,
            fromBookId,
            sids,
            callId,
            signTxt
        )
        // Every failure path goes to handleUploadError: a transport error, a non-2xx status, a
        // null body or an unsuccessful body.
        call.enqueue(object : ApiCallback<ResponseInfo<RecoveryBean>>() {
            override fun onFailure(call: Call<ResponseInfo<RecoveryBean>>, t: Throwable) {
                handleUploadError()
            }

            override fun onResponse(call: Call<ResponseInfo<RecoveryBean>>, response: Response<ResponseInfo<RecoveryBean>>) {
                if (!response.isSuccessful) {
                    handleUploadError()
                    return
                }
                val body = response.body()
                if (body == null || !body.isSuccessful) {
                    handleUploadError()
                    return
                }
                // Only a fully successful response moves the loop on to the local update.
                onBatchSynced()
            }
        })
    }

    /** 保存转换后的数据到本地 */
    fun saveConvertedLocally() {
        // The database write runs in launchIO, and the bookkeeping and the next batch run in
        // launchUI only after the write returns.
        launchIO {
            detailRepo.updateCid(convertedChanges, note)
            launchUI {
                convertedChanges.clear()
                timber.log.Timber.tag("dataUpload").d("本地数据已修改！")
                // For example, convertedCount 250 with 150 still pending gives 100.
                failedCount = convertedCount - pendingChanges.size
                statusLiveData.postValue("update_progress")
                // This calls back into uploadNextBatch, so the cycle repeats until pendingChanges
                // is empty.
                uploadNextBatch()
            }
        }
    }

    /** 本批数据记为已上传，再修改本地数据库 */
    fun onBatchSynced() {
        // Appends rather than replaces; saveConvertedLocally clears the list after writing it.
        convertedChanges.addAll(uploadBatch)
        saveConvertedLocally()
    }

    override fun showMessage(msg: String?) {
        // Null or empty messages show no toast.
        if (msg != null && msg.isNotEmpty()) {
            ToastHelper.show(msg)
        }
    }

    /** 加载所有分类交易细节 */
    fun loadDetails() {

        // Disposing the previous observer stops an earlier load from overwriting items when
        // loadDetails runs again.
        detailObserver?.dispose()
        detailObserver = object : DisposableObserver<List<BookCategoryDetail>>() {

            override fun onNext(list: List<BookCategoryDetail>) {
                // The observer disposes on its first list, so items holds one snapshot and ignores
                // later emissions.
                dispose()
                items.clear()
                for (detail in list) {
                    // Uses excludedCategoryId as it stands when the list arrives, not when
                    // loadDetails was called.
                    if (detail.category().category_id() != excludedCategoryId)
                        items.add(detail)
                }
            }

            override fun onError(e: Throwable) {
                dispose()
            }

            override fun onComplete() {
                dispose()
            }
        }
        // The category types passed come from categoryType, and the user and default book ids are
        // read at call time.
        categoryRepo.observeCategoryDetails(UserManager.userId(), TallyDefaults.defaultId(), *Category.getCategoryType(categoryType)).subscribe(detailObserver!!)
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    private val disposables = CompositeDisposable()
    /** 分类详情列表的订阅 */
    private var detailObserver: DisposableObserver<List<BookCategoryDetail>>? = null
}
