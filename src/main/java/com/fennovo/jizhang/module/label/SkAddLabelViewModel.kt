/*
 * Holds the add-or-rename state for one label screen and turns a submitted name into an add or
 * update call on the parent SkLabelViewModel. Each outcome is posted to resultLiveData as
 * "success", "no_change" or "failed", the strings the fragment matches on. A success also posts a
 * LabelEvent on the default EventBus, and any non-empty message in the result is shown.
 */
package com.fennovo.jizhang.module.label

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.fennovo.jizhang.analytics.EventTracker
import org.greenrobot.eventbus.EventBus

class SkAddLabelViewModel(application: Application) : SkLabelViewModel(application) {
    var labelType: Int = 0
    var labelId: Int = 0
    /**
     * postValue lets the callbacks report from any thread, and only the latest pending value is
     * delivered.
     */
    val resultLiveData: MutableLiveData<String> = MutableLiveData()
    var position: String = ""
    var ledgerId: String = ""
    var source: String = ""

    var originalLabel: String = ""
        get() = field
        set(value) {
            field = value
        }

    private fun updateExistingLabel(labelName: String) {
        // An unchanged name posts "no_change" without calling updateLabel, so the screen closes
        // without sending a request.
        if (originalLabel == labelName) {
            resultLiveData.postValue("no_change")
            return
        }
        updateLabel(labelName, labelId, ledgerId) { result ->
            if (result.isSuccess) {
                EventBus.getDefault()
                    .post(LabelEvent(1, result.labelId))
                resultLiveData.postValue("success")
            } else {
                resultLiveData.postValue("failed")
            }
            val message: String? = result.message
            if (!message.isNullOrEmpty()) {
                showMessage(message!!)
            }
        }
    }

    fun createLabel(labelName: String) {
        // Edit mode needs both a non-empty originalLabel and a positive labelId; with
        // originalLabel "Food" but labelId 0, the name is added as a new label.
        if (originalLabel.isNotEmpty() && labelId > 0) {
            updateExistingLabel(labelName)
            return
        }
        addLabel(labelName, ledgerId, labelType) { result ->
            if (result.isSuccess) {
                EventBus.getDefault()
                    .post(LabelEvent(0, result.labelId))
                resultLiveData.postValue("success")
                // Only successful adds are tracked, with Content built from source, an underscore
                // and the label name.
                EventTracker.logEventVar(
                    "tagCreate", "Position", position,
                    "Content", source + "_" + labelName
                )
            } else {
                resultLiveData.postValue("failed")
            }
            // The message is shown whether the call succeeded or failed.
            val message: String? = result.message
            if (!message.isNullOrEmpty()) {
                showMessage(message!!)
            }
        }
    }
}
