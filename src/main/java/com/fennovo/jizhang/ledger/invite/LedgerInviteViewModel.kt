/*
 * Drives the invite-code screen for the current ledger book. loadInvitePage fetches any existing
 * code, and createInviteCode requests a new one; both sign the uid, book id and a millisecond
 * timestamp before enqueueing the call. Every reply, including network errors, goes through
 * applyInviteResult, which switches the observable visibility, title and code fields between a
 * has-code layout and a generate-code layout. When a code is present, a CountDownTimer rewrites
 * timerText each second. startCountdown, cancelCountdown and onCleared all share the one timer
 * reference.
 */
package com.fennovo.jizhang.ledger.invite

import android.app.Application
import android.os.CountDownTimer
import androidx.databinding.ObservableField
import com.fennovo.common.arch.BaseViewModel
import com.fennovo.common.crypto.RequestSigner
import com.fennovo.jizhang.R
import com.fennovo.jizhang.base.SkNetError
import com.fennovo.jizhang.base.callEnqueue
import com.fennovo.jizhang.base.showToast
import com.fennovo.jizhang.ledger.LedgerBookManager
import com.fennovo.jizhang.ledger.net.LedgerInviteBean
import com.fennovo.jizhang.ledger.net.LedgerNetService
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.net.resp.ResponseInfo

class LedgerInviteViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Holds at most one running timer; startCountdown cancels the previous one before replacing
     * it.
     */
    private var countDownTimer: CountDownTimer? = null

    val generateVisible = ObservableField(false)
    val codeVisible = ObservableField(false)
    val timerVisible = ObservableField<Boolean>()
    val title = ObservableField<String>()
    val inviteCode = ObservableField<String>()
    val timerText = ObservableField<String>()
    /**
     * Read once at construction, so both requests sign with the uid that was current when the view
     * model was created.
     */
    private val uid = UserManager.getUid()

    /**
     * Success handler for createInviteCode. A code is shown only when the call succeeded and the
     * bean reports hasCode. finishCallback runs after the fields are updated and before any
     * failure toast.
     */
    private inner class ApplyInviteCallback(
        private val finishCallback: (() -> Unit)?
    ) : Function1<ResponseInfo<LedgerInviteBean>, Unit> {

        override fun invoke(response: ResponseInfo<LedgerInviteBean>) {
            val inviteBean = response.data
            applyInviteResult(
                response.isSuccessful && inviteBean.hasCode(),
                inviteBean.invite_code,
                inviteBean.remaining_time
            )
            finishCallback?.invoke()
            if (!response.isSuccessful) {
                showToast(this@LedgerInviteViewModel, response.msg)
            }
        }
    }

    /**
     * Network-failure path of createInviteCode: resets to the generate layout with an empty code
     * and zero time, then runs finishCallback and toasts the error's display message.
     */
    private inner class ApplyInviteErrorCallback(
        private val finishCallback: (() -> Unit)?
    ) : Function1<SkNetError, Unit> {
        override fun invoke(error: SkNetError) {
            applyInviteResult(false, "", 0L)
            finishCallback?.invoke()
            showToast(this@LedgerInviteViewModel, error.showMsg)
        }
    }
    /**
     * Used by loadInvitePage with the same rule as ApplyInviteCallback, but with no finish hook
     * and no toast, so a failed initial load quietly shows the generate layout.
     */
    private inner class LoadInviteCallback() : Function1<ResponseInfo<LedgerInviteBean>, Unit> {
        override fun invoke(response: ResponseInfo<LedgerInviteBean>) {
            applyInviteResult(
                response.isSuccessful && response.data.hasCode(),
                response.data.invite_code,
                response.data.remaining_time
            )
        }
    }

    private inner class LoadInviteErrorCallback() : Function1<SkNetError, Unit> {
        override fun invoke(error: SkNetError) {
            applyInviteResult(false, "", 0L)
        }
    }

    /**
     * The single place that sets screen state. inviteCode is set in both branches, so the failure
     * paths replace any earlier code with an empty string. A null remainingTime becomes 0, which
     * startCountdown ignores.
     */
    private fun applyInviteResult(
        hasCode: Boolean,
        code: String?,
        remainingTime: Long?
    ) {
        if (hasCode) {
            codeVisible.set(true)
            generateVisible.set(false)
            timerVisible.set(true)
            title.set("加入账本的邀请码")
            startCountdown(remainingTime ?: 0L)
        } else {
            codeVisible.set(false)
            generateVisible.set(true)
            timerVisible.set(false)
            title.set("账本的邀请码")
            // Static hint for the no-code state; countdown text is otherwise written only by the
            // timer.
            timerText.set("生成后24小时有效")
        }
        inviteCode.set(code)
    }

    // remainingTime is given in seconds
    private fun startCountdown(remainingTime: Long) {
        // Below 3 seconds, no timer is started and any running timer is left untouched.
        if (remainingTime < 3) return
        cancelCountdown()
        // Seconds are converted to milliseconds here; ticks arrive every 1000 ms.
        countDownTimer = object : CountDownTimer(remainingTime * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Example: 3,725,000 ms left gives hours 1, a remainder of 125,000, minutes 2 and
                // seconds 5, shown as 01, 02, 05. Hours are not wrapped at 24.
                val hours = millisUntilFinished / HOUR_MILLIS
                var remaining = millisUntilFinished % HOUR_MILLIS
                val minutes = remaining / MINUTE_MILLIS
                val seconds = remaining % MINUTE_MILLIS / 1000
                val hoursStr = if (hours < 10) "0$hours" else hours.toString()
                val minutesStr = if (minutes < 10) "0$minutes" else minutes.toString()
                val secondsStr = if (seconds < 10) "0$seconds" else seconds.toString()
                timerText.set(getFormattedString(R.string.sk_ledger_invite_count_down, hoursStr, minutesStr, secondsStr))
            }

            // Nothing happens at zero, so timerText keeps the last tick's text.
            override fun onFinish() {}
        }.start()
    }

    fun cancelCountdown() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * finishCallback runs on both success and network failure, so the caller can end a loading
     * state.
     */
    fun createInviteCode(finishCallback: (() -> Unit)?) {
        val time = System.currentTimeMillis().toString()
        val bookId = LedgerBookManager.instance.getBookId()
        // The signature input is uid, book id and timestamp concatenated in that order;
        // loadInvitePage uses the same order.
        val sign = RequestSigner.signWithKey(StringBuilder("$uid$bookId$time"))
        val api = LedgerNetService.instance.api
        callEnqueue(api.createInviteCode(time, uid, bookId, sign), ApplyInviteCallback(finishCallback), ApplyInviteErrorCallback(finishCallback))
    }

    /**
     * Stops the timer so it no longer writes timerText after the view model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        countDownTimer?.cancel()
        countDownTimer = null
    }

    fun loadInvitePage() {
        val time = System.currentTimeMillis().toString()
        val bookId = LedgerBookManager.instance.getBookId()
        val sign = RequestSigner.signWithKey(StringBuilder("$uid$bookId$time"))
        val api = LedgerNetService.instance.api
        callEnqueue(api.invitePage(time, uid, bookId, sign), LoadInviteCallback(), LoadInviteErrorCallback())
    }

    companion object {
        private const val HOUR_MILLIS = 3600000L
        private const val MINUTE_MILLIS = 60000L
    }

}
