/*
 * Saves a label name, either adding a new label or renaming an existing one through the inherited
 * addLabel and updateLabel. It reports "success", "failed" or "no_change" through result and posts
 * a LabelEvent on success.
 */
package com.fennovo.jizhang.ledger.label

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.fennovo.jizhang.module.label.LabelEvent
import org.greenrobot.eventbus.EventBus

class LedgerAddLabelViewModel(application: Application): LedgerLabelViewModel(application) {
    val result = MutableLiveData<String>()

    var ledgerId: Long = 0
    var categoryType: Int = 0
    var originalName: String = ""
    var labelId: Int = 0

    private fun updateLabel(label: String) {
        // An identical name posts "no_change" without any request.
        if (originalName == label) {
            result.postValue("no_change")
            return
        }

        updateLabel(label, labelId, ledgerId) {
            if (it.success) {
                // Event type 1 marks an update; adding posts 0.
                EventBus.getDefault().post(LabelEvent(1, it.labelId))
                result.postValue("success")
            } else {
                result.postValue("failed")
            }
            val msg = it.message
            if (!msg.isNullOrEmpty()) {
                showMessage(msg)
            }
        }
    }

    fun saveLabel(label: String) {
        (if (originalName.isNotEmpty() && labelId > 0) {
            updateLabel(label)
        } else {
            addLabel(label, ledgerId, categoryType) {
                if (it.success) {
                    EventBus.getDefault().post(LabelEvent(0, it.labelId))
                    result.postValue("success")
                } else {
                    result.postValue("failed")
                }
                val msg = it.message
                if (!msg.isNullOrEmpty()) {
                    showMessage(msg)
                }
            }
        })
    }

}
