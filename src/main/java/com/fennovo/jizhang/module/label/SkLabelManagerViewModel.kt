/*
 * Loads the account labels of the current user and book for the ID in extCid, and saves the user's
 * reordering of them back. Results go to the page through emptyFlag and three LiveData fields.
 * loadLabels runs the repository query on an IO coroutine, then replaces labels on the UI thread
 * and snapshots their id order. saveLabels compares the current order against that snapshot and
 * only calls sortLabels when the order differs.
 */
package com.fennovo.jizhang.module.label

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.fennovo.jizhang.base.launchIO
import com.fennovo.jizhang.base.launchUI
import com.fennovo.jizhang.db.bean.AccountLabel
import com.fennovo.jizhang.module.user.UserManager
import org.greenrobot.eventbus.EventBus

/**
 * 账户标签管理页的 ViewModel。
 */
class SkLabelManagerViewModel(application: Application) : SkLabelViewModel(application) {

    val emptyFlag = ObservableField<Boolean>()
    val loadState = MutableLiveData<String>()
    val saveResult = MutableLiveData<String>()
    val positionResult = MutableLiveData<Int>()

    var labelType: String = ""
    var labelQuery: String = ""
    var selectedPosition: Int = 0
    var extCid: String = ""

    val labels = ArrayList<AccountLabel>()

    // 最近一次加载后的标签 id 顺序，用于判断排序是否有变化
    private var savedLabelIds = ""

    /**
     * showEmpty only affects loadState: with an empty result and showEmpty false it posts
     * "success", while emptyFlag is still set to true.
     */
    fun loadLabels(showEmpty: Boolean = true) {
        launchIO {
            val result = categoryRepo.getAccountLabels(UserManager.userId(), bookId, extCid)
            launchUI {
                labels.clear()
                labels.addAll(result)
                // Snapshot of the order just loaded; saveLabels treats any later difference from
                // it as a pending reorder.
                savedLabelIds = joinLabelIds()
                emptyFlag.set(labels.isEmpty())
                loadState.postValue(if (result.isEmpty() && showEmpty) "empty" else "success")
            }
        }
    }

    /**
     * Returns false without a network call when the order is unchanged. For example, lids 5, 9, 2
     * are sent as "[5,9,2]". True only means a request was started, and its outcome arrives later
     * through saveResult.
     */
    fun saveLabels(): Boolean {
        val joined = joinLabelIds()
        if (joined == savedLabelIds) return false
        sortLabels(extCid, "[$joined]") { result ->
            if (result.isSuccess) {
                // LabelEvent(3) is posted only on success, before saveResult, so other screens can
                // refresh their labels.
                EventBus.getDefault().post(LabelEvent(3))
                saveResult.postValue("success")
            } else {
                saveResult.postValue("failed")
            }
            val message = result.message
            if (!message.isNullOrEmpty()) {
                showMessage(message)
            }
        }
        return true
    }

    /**
     * Runs deleteLabel for labelId. On success it broadcasts LabelEvent(2) with the returned id
     * and the label text, then posts position. On failure it posts -1.
     */
    fun updateLabel(labelId: Int, position: Int, label: String) {
        deleteLabel(labelId, extCid) { result ->
            if (result.isSuccess) {
                EventBus.getDefault().post(LabelEvent(2, result.labelId, label))
                positionResult.postValue(position)
            } else {
                positionResult.postValue(-1)
            }
            val message = result.message
            if (!message.isNullOrEmpty()) {
                showMessage(message)
            }
        }
    }

    /**
     * Builds a comma-separated lid string with no trailing comma. An empty list gives "", and ids
     * 7, 3 give "7,3".
     */
    private fun joinLabelIds(): String = labels.mapIndexed { index, item ->
        StringBuilder().apply {
            append(item.lid)
            if (index < labels.size - 1) append(",")
        }
    }.joinToString(separator = "")
}
