/*
 * Sends a nickname change for the logged-in user and reports the result through nameLiveData as
 * one of two signal strings. The request carries the user ID, a millisecond timestamp and a
 * signature over both. On success it stores the name, updates the FamilyManager cache, posts a
 * MainPageStub event and shows a toast; on any failure it signals the screen to stop loading.
 */
package com.fennovo.jizhang.family.settingmodify

import android.app.Application
import androidx.lifecycle.MutableLiveData

import com.fennovo.common.arch.BaseViewModel
import com.fennovo.common.crypto.RequestSigner
import com.fennovo.common.toast.ToastHelper
import com.fennovo.jizhang.base.callEnqueue
import com.fennovo.jizhang.family.cache.FamilyManager
import com.fennovo.jizhang.family.main.MainPageStub
import com.fennovo.jizhang.family.net.FamilyNetService
import com.fennovo.jizhang.module.user.UserManager
import org.greenrobot.eventbus.EventBus

class FamilySettingModifyViewModel(application: Application) :
    BaseViewModel(application) {
    /**
     * Written with postValue, so it can be set from any thread.
     */
    val nameLiveData = MutableLiveData<String>()
    var name = ""

    fun modifyName(user_name: String, isInviter: Boolean) {
        val user_nid: String = UserManager.getUid()
        // For example, ID "42" at time 1000 gives the signed string "421000".
        val timeStamp = System.currentTimeMillis().toString() + ""
        val stringBuilder = StringBuilder()
        stringBuilder.append(user_nid)
        stringBuilder.append(timeStamp)
        val sign = RequestSigner.signWithKey(stringBuilder)

        var inviterName = ""
        var inviteeName  = ""
        // Only the slot matching the user's role gets the new nickname, and the other one keeps
        // its initial value.
        if (isInviter) {
            inviterName = user_name
        } else {
            inviteeName = user_name
        }


        callEnqueue(FamilyNetService.instance.api
            .familyModifyName(inviterName, inviteeName, user_nid, timeStamp, sign), {
                // A flagged success with null data is handled as a failure.
                if (it.isSuccessful && it.data != null) {
                    name = user_name
                    nameLiveData.postValue("update_name")
                    FamilyManager.updateNick(user_name,isInviter)
                    EventBus.getDefault().post(MainPageStub())
                    ToastHelper.show("修改成功")
                } else {
                    nameLiveData.postValue("close_loading")
                    ToastHelper.show(it.msg)
                }
            }) {
                // This callback handles a request that did not produce a response, and shows that
                // error's message.
                nameLiveData.postValue("close_loading")
                ToastHelper.show(it.showMsg)
            }
    }
}
