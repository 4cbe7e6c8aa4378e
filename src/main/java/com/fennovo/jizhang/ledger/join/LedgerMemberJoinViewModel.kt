/*
 * Submits an invite code and join message to join a shared ledger, signing uid, code, message and
 * timestamp together. The response callback runs finishCallback first. It then posts a joinState
 * value for the screen to observe, either jump_success or show_dlg_tip, or else shows the server
 * message. Failures are logged as analytics events.
 */
package com.fennovo.jizhang.ledger.join

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.fennovo.common.crypto.RequestSigner
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.base.SkNetError
import com.fennovo.jizhang.base.callEnqueue
import com.fennovo.jizhang.ledger.add.LedgerOptBaseViewModel
import com.fennovo.jizhang.ledger.net.LedgerNetService
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.net.resp.ResponseInfo

class LedgerMemberJoinViewModel(application: Application) : LedgerOptBaseViewModel(application) {
    /**
     * Set with postValue, so observers receive it on the main thread, and only the latest of
     * several rapid posts may be delivered.
     */
    val joinState = MutableLiveData<String>()

    fun joinLedger(invite_code: String, join_msg: String, finishCallback: (() -> Unit)?) {
        val uid = UserManager.getUid()
        val timestamp = System.currentTimeMillis().toString()
        val sign = RequestSigner.signWithKey(StringBuilder("$uid$invite_code$join_msg$timestamp"))
        val api = LedgerNetService.instance.api
        callEnqueue(
            api.invitationJoin(timestamp, uid, invite_code, join_msg, sign),
            JoinResponseCallback(finishCallback, invite_code),
            JoinErrorCallback(finishCallback)
        )
    }

    private inner class JoinResponseCallback(
        private val finishCallback: (() -> Unit)?,
        private val invite_code: String
    ) : Function1<ResponseInfo<Any>, Unit> {
        override fun invoke(it: ResponseInfo<Any>) {
            val response = it
            // Runs before any outcome handling, on success and failure alike.
            finishCallback?.invoke()
            if (response.isSuccessful) {
                joinState.postValue("jump_success")
            } else {
                // Code 50015 opens a dialog through joinState instead of showing a plain message;
                // both failure branches log the same event.
                if (response.code == 50015) {
                    EventTracker.logEventValue("multibook_enterCode", "提交时提示：" + response.msg)
                    joinState.postValue("show_dlg_tip")
                } else {
                    EventTracker.logEventValue("multibook_enterCode", "提交时提示：" + response.msg)
                    showMessage(response.msg)
                }
            }
            // Checked separately from the branches above, so a 50012 reply logs both the
            // submit-tip event and the incorrect-code event with the entered code.
            if (response.code == 50012) {
                EventTracker.logEventValue("multibook_incorrectCode", invite_code)
            }
        }
    }

    private inner class JoinErrorCallback(
        private val finishCallback: (() -> Unit)?
    ) : Function1<SkNetError, Unit> {
        /**
         * Network failure leaves joinState unchanged and only runs the finish hook and shows the
         * message.
         */
        override fun invoke(it: SkNetError) {
            finishCallback?.invoke()
            showMessage(it.showMsg)
        }
    }
}
