/*
 * Runs the two network calls of the family invite flow and reports their outcome through the
 * navigation LiveData. Both methods sign the uid, the request fields and a millisecond timestamp
 * with RequestSigner, show loading, enqueue with callEnqueue, and hide loading in both callbacks.
 * requestInviteCode stores the code and remaining time and updates the cached family info.
 * joinFamily saves the returned family info and posts a FamilyInvite event. familyId is read at
 * call time, so set it first.
 */
package com.fennovo.jizhang.family.invite

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.fennovo.common.arch.BaseViewModel
import com.fennovo.common.crypto.RequestSigner
import com.fennovo.common.toast.ToastHelper
import com.fennovo.jizhang.base.callEnqueue
import com.fennovo.jizhang.family.cache.FamilyManager
import com.fennovo.jizhang.family.net.FamilyNetService
import com.fennovo.jizhang.module.user.UserManager
import org.greenrobot.eventbus.EventBus

class FamilyInviteViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Filled by requestInviteCode; it is 0 when the reply omits it.
     */
    var remainingTime: Long = 0
    /**
     * Carries "show_invite_code" or "goto_main". postValue lets the callbacks publish from any
     * thread.
     */
    val navigation = MutableLiveData<String>()
    var inviteCode: String = ""
    var familyId: String = ""

    fun requestInviteCode() {
        val familyId = this.familyId
        val uid = UserManager.getUid()
        val timestamp = System.currentTimeMillis().toString()
        // The signed string is uid, familyId and timestamp in that order; for example uid "7",
        // family "3" and timestamp "1000" give "731000".
        val sign = RequestSigner.signWithKey(StringBuilder(uid).append(familyId).append(timestamp))
        showLoading()
        callEnqueue(
            FamilyNetService.instance.api.familyInviteCode(familyId, uid, timestamp, sign),
            { reply ->
                hideLoading()
                val bean = reply.data
                // Both the success flag and non-null data are required; otherwise the server's msg
                // is toasted.
                if (reply.isSuccessful && bean != null) {
                    inviteCode = bean.invite_code ?: ""
                    remainingTime = bean.remaining_time ?: 0
                    val familyInfo = FamilyManager.getFamilyInfo()
                    // The cached info, when present, gets end_time cleared and the new remaining
                    // time and code copied in before it is saved.
                    familyInfo?.let {
                        it.end_time = null
                        it.remaining_time = bean.remaining_time ?: 0
                        it.invite_code = inviteCode
                    }
                    FamilyManager.saveFamilyInfo(familyInfo)
                    navigation.postValue("show_invite_code")
                } else {
                    ToastHelper.show(reply.msg)
                }
            },
            { reply ->
                hideLoading()
                // The failure callback shows showMsg rather than msg.
                ToastHelper.show(reply.showMsg)
            })
    }

    fun joinFamily(invite_code: String) {
        val familyId = this.familyId
        val uid = UserManager.getUid()
        val timestamp = System.currentTimeMillis().toString()
        // The order here is uid, invite code, familyId, timestamp, which differs from
        // requestInviteCode.
        val sign = RequestSigner.signWithKey(
            StringBuilder(uid).append(invite_code).append(familyId).append(timestamp)
        )
        showLoading()
        callEnqueue(
            FamilyNetService.instance.api
                .familyJoinBill(familyId, invite_code, uid, timestamp, sign),
            { reply ->
                hideLoading()
                val info = reply.data
                if (reply.isSuccessful() && info != null) {
                    FamilyManager.saveFamilyInfo(info)
                    navigation.postValue("goto_main")
                    // The event is posted only after the family info has been saved and navigation
                    // posted.
                    EventBus.getDefault().post(FamilyInvite())
                } else {
                    ToastHelper.show(reply.msg)
                }
            },
            { reply ->
                hideLoading()
                ToastHelper.show(reply.showMsg)
            })
    }

}
