/*
 * Holds the record being viewed or deleted on the modify screen and reports progress to the UI
 * through statusLive string codes. loadDetail fills detail, category and the image flag on a
 * background call and then posts update_views, so those fields should be read after that signal.
 * delete uses the loaded detail's ids, posts finish, restarts sync and broadcasts two events.
 */
package com.fennovo.jizhang.assets.detailmodify

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.fennovo.common.arch.BaseViewModel
import com.fennovo.jizhang.AccountApp
import com.fennovo.jizhang.db.bean.AccountDetail
import com.fennovo.jizhang.db.bean.Category
import com.fennovo.jizhang.db.dao.DetailRepository
import com.fennovo.jizhang.base.launchIO
import com.fennovo.jizhang.event.EmptyState
import com.fennovo.jizhang.event.SimpleMarker
import com.fennovo.jizhang.module.notice.notice2.NoticeManager
import com.fennovo.jizhang.module.remarkimg.RemarkImageManager
import com.fennovo.jizhang.sync2.SyncManager
import org.greenrobot.eventbus.EventBus

class AssetsDetailsModifyViewModel(application: Application) : BaseViewModel(application) {
    private val detailRepo: DetailRepository
    val statusLive: MutableLiveData<String>

    var detail: AccountDetail? = null
    var category: Category? = null
    var isImageAttached: Boolean = false
    var sourceTag: String = ""

    init {
        detailRepo = AccountApp.accountComponent(application).detailRepo
        this.statusLive = MutableLiveData<String>()
    }

    /**
     * Fields are set from the background call, which is why the signal is sent with postValue
     * rather than setValue; a missing record leaves detail and category null and the image flag
     * false.
     */
    fun loadDetail(clintId: String) {
        launchIO({
            val model = detailRepo.findByClientId(clintId)
            this.detail = model?.account_detail() as AccountDetail?
            this.category = model?.category() as Category?
            this.isImageAttached = model?.remarkImage()?.hasImage() ?: false
            this.statusLive.postValue("update_views")
        })
    }

    /**
     * Runs on the calling thread, unlike loadDetail, and posts finish before the sync reset and
     * the events.
     */
    fun delete() {
        detailRepo.delete(this.detail?.record_id(), this.detail?.client_id())
        statusLive.postValue("finish")
        SyncManager.resetSync(DeleteSyncListener())
        EventBus.getDefault().post(SimpleMarker())
        EventBus.getDefault().post(EmptyState())
    }

    class DeleteSyncListener : SyncManager.SyncListener {
        override fun onStart(current: Int, total: Int) {
        }

        /**
         * On success both the unuploaded count and the images are refreshed; on failure only the
         * count is.
         */
        override fun onSuccess() {
            NoticeManager.getInstance().loadUnuploadedCount()
            RemarkImageManager.syncImages()
        }

        override fun onComplete(result: Int) {
        }

        override fun onFailure() {
            NoticeManager.getInstance().loadUnuploadedCount()
        }

        override fun onFinish() {
        }
    }
}
