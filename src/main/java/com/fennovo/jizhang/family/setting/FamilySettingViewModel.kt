/*
 * Backs the family-bill settings screen: loadItems builds the row list from cached family info,
 * and two signed network calls change shared state. exitFamily and modifyStartDay both sign uid
 * plus current millis and answer through callEnqueue callbacks, with failures posting
 * "close_loading" and showing a toast. A successful start-day change updates the cache, edits the
 * share-time row in place and posts that row's index on position.
 */
package com.fennovo.jizhang.family.setting

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import com.fennovo.common.arch.BaseViewModel
import com.fennovo.common.crypto.RequestSigner
import com.fennovo.common.toast.ToastHelper
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.base.callEnqueue
import com.fennovo.jizhang.family.cache.FamilyManager
import com.fennovo.jizhang.family.main.MainPageStub
import com.fennovo.jizhang.family.setting.FamilySettingItem.FamilySettingItemFactory
import com.fennovo.jizhang.family.net.FamilyNetService
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.utils.DateUtils2
import com.fennovo.jizhang.utils.SKCalendarUtils
import com.fennovo.sapp.event.SappEventHolder
import org.greenrobot.eventbus.EventBus

class FamilySettingViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Only the "close_loading" command is ever posted here.
     */
    val loadingState = MutableLiveData<String?>()
    val position = MutableLiveData<Int>()
    val items = ObservableArrayList<FamilySettingItem>()

    fun exitFamily() {
        val uid = UserManager.getUid()
        val timeStamp = System.currentTimeMillis().toString()
        val sBuilder = StringBuilder(uid)
        // The signed input is uid followed directly by the millis, e.g. uid "42" and timestamp
        // "1000" give "421000"; the same timestamp string is sent with the request.
        val param = sBuilder.append(timeStamp)
        val sign = RequestSigner.signWithKey(param)

        val api = FamilyNetService.instance.api
        callEnqueue(
            api.exitBill(uid, timeStamp, sign),
            {
                // A response counts as success only when it is successful and also carries
                // non-null data; otherwise the server message is shown.
                if (it.isSuccessful && it.data != null) {
                    FamilyManager.saveFamilyInfo(null)
                    FamilyManager.saveTheme(0)
                    EventBus.getDefault().post(SettingStub())
                    EventBus.getDefault().post(SappEventHolder())
                    EventTracker.logEventValue("familybills_settings", "成功退出家庭账单")
                } else {
                    loadingState.postValue("close_loading")
                    ToastHelper.show(it.msg)
                }
            },
            {
                loadingState.postValue("close_loading")
                ToastHelper.show(it.showMsg)
            }
        )
    }

    fun loadItems() {
        val bean = FamilyManager.getFamilyInfo()

        // Clearing first makes repeated calls rebuild rather than append, giving a fixed order:
        // blank, family, blank, share time, then theme, export and help split by separators, a
        // blank and the widget row.
        items.clear()
        items.add(FamilySettingItemFactory.createBlankItem())

        // With no cached family info both headers fall back to empty strings and both dates are
        // null.
        val inviterHeader = bean?.inviter_header ?: ""
        val inviteeHeader = bean?.invitee_header ?: ""
        // Each item takes an icon and an end-icon drawable id
        items.add(
            FamilySettingItemFactory.createFullItem(
                2131232305,
                2131232304,
                "家庭成员", "", "", inviterHeader, inviteeHeader, "family"
            )
        )
        items.add(FamilySettingItemFactory.createBlankItem())
        var showMonth = ""
        val inviterDate = bean?.inviter_date
        val inviteeDate = bean?.invitee_date
        // Shows the date for the current user's role, so an inviter sees inviter_date; a null or
        // empty date leaves the end text blank, otherwise only year and month appear.
        val myDate = if (FamilyManager.isCurrentUserInviter()) inviterDate else inviteeDate
        if (!myDate.isNullOrEmpty()) {
            val date = DateUtils2.dateTimeFormat().parse(myDate)
            showMonth = SKCalendarUtils.timeStamp2Date(date.time, "yyyy.MM")
        }
        // This row's itemText is the key updateShareTime searches for, so both literals must stay
        // identical.
        items.add(
            FamilySettingItemFactory.createHintItem(
                2131232336,
                2131232335,
                "共享开始时间", showMonth, "将向另一半共享该日期后的全部数据", "sharetime"
            )
        )
        items.add(FamilySettingItemFactory.createSeparatorItem())
        items.add(
            FamilySettingItemFactory.createPlainItem(
                2131232531,
                2131232530,
                "个性装扮", action = "theme"
            )
        )
        items.add(FamilySettingItemFactory.createSeparatorItem())
        items.add(
            FamilySettingItemFactory.createPlainItem(
                2131232303,
                2131232302,
                "导出数据", action = "export"
            )
        )
        items.add(FamilySettingItemFactory.createSeparatorItem())
        items.add(
            FamilySettingItemFactory.createPlainItem(
                2131232307,
                2131232306,
                "使用帮助", action = "help"
            )
        )
        items.add(FamilySettingItemFactory.createBlankItem())
        items.add(
            FamilySettingItemFactory.createPlainItem(
                2131232296,
                2131232295,
                "添加桌面入口", action = "widget"
            )
        )
    }

    fun modifyStartDay(date_sdt: String, isInviter: Boolean) {
        val uid = UserManager.getUid()
        val timeStamp = System.currentTimeMillis().toString()
        val sBuilder = StringBuilder(uid)
        val param = sBuilder.append(timeStamp)
        val sign = RequestSigner.signWithKey(param)

        // Only the caller's role carries the new date; e.g. isInviter false with date d sends
        // inviter_date "" and invitee_date d.
        val inviter_date: String
        val invitee_date: String
        if (isInviter) {
            inviter_date = date_sdt
            invitee_date = ""
        } else {
            inviter_date = ""
            invitee_date = date_sdt
        }
        val api = FamilyNetService.instance.api

        callEnqueue(
            api.familyModifyStartDay(inviter_date, invitee_date, uid, timeStamp, sign),
            {
                loadingState.postValue("close_loading")
                if (it.isSuccessful && it.data != null) {
                    EventTracker.logEventValue("familybills_settings", "共享开始时间设置成功")
                    // The cache is written before MainPageStub is posted, so anything reacting to
                    // the event can read the new date from FamilyManager.
                    FamilyManager.updateDate(date_sdt, isInviter)
                    EventBus.getDefault().post(MainPageStub())

                    // Uses the same formatter and yyyy.MM pattern as loadItems, so the edited row
                    // matches a fresh load.
                    val date = DateUtils2.dateTimeFormat().parse(date_sdt)
                    val result = SKCalendarUtils.timeStamp2Date(date.time, "yyyy.MM")
                    updateShareTime(result)
                } else {
                    ToastHelper.show(it.msg)
                }
            },
            {
                loadingState.postValue("close_loading")
                ToastHelper.show(it.showMsg)
            }
        )
    }

    fun updateShareTime(date: String) {
        // Matches by display text, not action; with no match the index is -1, nothing changes, and
        // -1 is still posted.
        val index = items.indexOfFirst { it.itemText == "共享开始时间" }
        if (index >= 0) {
            // Assigning a field does not replace the list element, so ObservableArrayList
            // listeners are not notified; the posted index is what tells observers which row
            // changed.
            items[index].itemEndText = date
        }
        position.postValue(index)
    }
}
