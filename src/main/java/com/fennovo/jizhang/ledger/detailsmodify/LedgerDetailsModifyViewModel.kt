/*
 * Holds the state of one record being edited and tells the view what to do through string actions
 * on actionLiveData. loadDetail fetches the record by client id on an IO coroutine and fills
 * detail, category and fromSearch. loadRemarkImage resolves a local image path through the
 * inherited loadImages, and delete removes the record and then broadcasts refresh events. Callers
 * observe "update_views", "update_image" and "finish" and then read the public fields.
 */
package com.fennovo.jizhang.ledger.detailsmodify

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.fennovo.jizhang.AccountApp
import com.fennovo.jizhang.base.launchIO
import com.fennovo.jizhang.base.launchUI
import com.fennovo.jizhang.db.bean.AccountDetail
import com.fennovo.jizhang.db.bean.Category
import com.fennovo.jizhang.event.EmptySwitch
import com.fennovo.jizhang.ledger.LedgerBookManager
import com.fennovo.jizhang.ledger.db.LedgerDataBase
import com.fennovo.jizhang.ledger.db.dao.AccountDetailDao
import com.fennovo.jizhang.ledger.db.dao.LedgerDao
import com.fennovo.jizhang.ledger.event.DateHolder
import com.fennovo.jizhang.ledger.event.LedgerRefreshEvent
import com.fennovo.jizhang.ledger.event.ToggleOption
import com.fennovo.jizhang.ledger.main.SyncSource
import com.fennovo.jizhang.ledger.remarkimg.LedgerRemarkImageViewModel
import com.fennovo.jizhang.module.remarkimg.RemarkImageManager2
import com.fennovo.jizhang.module.user.UserManager
import org.greenrobot.eventbus.EventBus

class LedgerDetailsModifyViewModel(application: Application) :
    LedgerRemarkImageViewModel(application) {

    /**
     * Filled by loadDetail or set directly by the caller; delete does nothing to the database
     * while it is null.
     */
    var detail: AccountDetail? = null
    var category: Category? = null
    var fromSearch = false
    val actionLiveData = MutableLiveData<String>()

    var imagePath = ""

    private var categoryDao: LedgerDao? = null

    init {
        categoryDao = LedgerDataBase.getDataBase(AccountApp.getApp())?.getCategoryDao()
    }

    /**
     * If no record matches, detail and category become null. In a multi-member book the record
     * gets the owner's nickname prefixed with "@", otherwise an empty name. fromSearch ends up
     * true only when the record has remark images in the current book. postValue is used because
     * this runs off the main thread.
     */
    fun loadDetail(clintId: String) {
        launchIO {
            val record =
                categoryDao?.getByClientId(clintId, UserManager.userId())
            val userName =
                if (LedgerBookManager.isMultiple()) "@" + LedgerBookManager.getMemberNickName(
                    record?.owner_uid
                ) else ""
            detail = record?.transToOld(userName)?.account_detail()
            category = record?.transToOld()?.category()
            val remarkImages =
                ledgerDao?.getRemarkImagesByClientId(UserManager.userId(), LedgerBookManager.getBookId(), clintId)
            fromSearch = !remarkImages.isNullOrEmpty()
            actionLiveData.postValue("update_views")
        }
    }

    /**
     * Uses only the first returned image: imagePath is the ledger directory joined with its
     * localPath. A null or empty list posts no action and leaves imagePath unchanged.
     */
    fun loadRemarkImage(clintId: String) {
        loadImages(LedgerBookManager.getBookId(), clintId) {
            it?.let {
                if (it.size > 0) {
                    val parent =
                        RemarkImageManager2.getLedgerDirPath(UserManager.userId(), LedgerBookManager.getBookId())
                    val image = it[0]
                    imagePath = "$parent${image?.localPath}"
                    actionLiveData.postValue("update_image")
                }
            }
        }
    }

    /**
     * Posts four events in a fixed order so other screens resync and refresh after a change.
     */
    private fun postModifyEvents() {
        EventBus.getDefault().post(SyncSource("detail_modify"))
        EventBus.getDefault().post(ToggleOption())
        EventBus.getDefault().post(LedgerRefreshEvent())
        EventBus.getDefault().post(EmptySwitch())
    }

    // Resolved from the database on first access and cached afterwards.
    private var detailDao: AccountDetailDao? = null
        get() {
            if (field == null) {
                field = LedgerDataBase.getDataBase(AccountApp.getApp().applicationContext)?.getAccountDetailDao()
            }
            return field
        }

    /**
     * The delete runs only when detail and its record_id are both present, yet the events and
     * "finish" are posted in every case.
     */
    fun delete() {
        launchIO {
            detail?.let {
                it.record_id()?.let {
                    detailDao?.deleteRecordAndClient(UserManager.userId(), it, detail?.client_id())
                }
            }
            launchUI {
                postModifyEvents()
                detail?.let {
                    // Carries the removed record's date so listeners can move to that date.
                    EventBus.getDefault().post(DateHolder(it.date))
                }
                actionLiveData.postValue("finish")
            }
        }
    }

}
