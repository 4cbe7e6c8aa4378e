/*
 * Backs the label management screen of one ledger. loadLabels reads that ledger's labels off the
 * main thread into the shared labels list and reports through empty and loadState. saveLabelIds
 * and updateLabel send changes and report through submitState and resultPosition. The label order
 * is kept as a comma-separated id string taken at load time, so a save goes out only when the
 * order has changed since the last load.
 */
package com.fennovo.jizhang.ledger.label

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.fennovo.jizhang.base.launchIO
import com.fennovo.jizhang.base.launchUI
import com.fennovo.jizhang.ledger.db.entitiy.LedgerAccountLabelEntity
import com.fennovo.jizhang.module.label.LabelEvent
import org.greenrobot.eventbus.EventBus

class LedgerLabelManagerViewModel(application: Application) : LedgerLabelViewModel(application) {

    val empty = ObservableField<Boolean>()
    val loadState: MutableLiveData<String> = MutableLiveData()
    val submitState: MutableLiveData<String> = MutableLiveData()
    val resultPosition: MutableLiveData<Int> = MutableLiveData()

    var ledgerId: Long = 0
    var keyword: String = ""
    var labelType: Int = 0

    val labels: ArrayList<LedgerAccountLabelEntity> = ArrayList()
    // Label ids as last loaded, so an unchanged order is not saved again
    private var lastLabelIds: String = ""

    /**
     * With showEmpty false, an empty result still reports success, though empty is set to true.
     */
    fun loadLabels(showEmpty: Boolean = true) {
        var list: List<LedgerAccountLabelEntity>? = null
        launchIO({
            list = labelDao?.getLabels(userId, bookId, ledgerId)
            launchUI ({
                labels.clear()
                list?.let {
                    labels.addAll(it)
                }
                // This is taken after the list is refilled, so saveLabelIds compares against the
                // order just loaded.
                lastLabelIds = currentLabelIds()
                empty.set(labels.isEmpty())
                loadState.postValue(if(list.isNullOrEmpty() && showEmpty) "empty" else "success")
            })
        })
    }

    /**
     * Returns false without sending a request when the order is unchanged. True only means a sort
     * request was sent; its outcome arrives later through submitState. Ids 3, 7 and 9 go out as
     * [3,7,9].
     */
    fun saveLabelIds() : Boolean {
        val currentIds = currentLabelIds()
        if(currentIds == lastLabelIds) return false
        val labelIds = "[${currentIds}]"
        sortLabels(ledgerId, labelIds) {
            if(it.success){
                EventBus.getDefault().post(LabelEvent(3))
                submitState.postValue("success")
            }else {
                submitState.postValue("failed")
            }
            if(!it.message.isNullOrEmpty()) {
                showMessage(it.message)
            }
        }
        return true
    }

    fun updateLabel(labelId: Int, pos: Int, label: String) {
        // On success, other screens receive a LabelEvent carrying the returned id and the new
        // name, and the row position is posted; -1 marks a failure.
        deleteLabel(labelId, ledgerId) { result ->
            if(result.success){
                val event = LabelEvent(2, result.labelId, label)
                EventBus.getDefault().post(event)
                resultPosition.postValue(pos)
            }else resultPosition.postValue(-1)
            if(!result.message.isNullOrEmpty()) {
                showMessage(result.message)
            }
        }
    }

    // Comma-separated label ids in the current list order
    private fun currentLabelIds(): String {
        // Labels with ids 3, 7 and 9 give 3,7,9, with no trailing comma.
        val builder = StringBuilder()
        labels.forEachIndexed { index, item ->
            builder.append(item.label_id)
            if(index < labels.size - 1) builder.append(",")
        }
        return builder.toString()
    }
}
