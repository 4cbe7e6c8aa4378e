/*
 * Decides which VIP promotion, if any, to pop up on the main page for a non-VIP user, and records
 * when renewal and date-section popups were shown so they are not repeated too soon.
 * tryShowActivePopup picks an activity name and id from the user's state and the bean's days, then
 * loads that activity's config through getActiveConfig. It then either clears a still-running
 * older activity or hands the new one to showActiveDisplay. The other functions map the same
 * activity names to analytics events, special-offer source strings and error codes. Shared state
 * lives in MessagePreferences and in per-uid AdPreferences entries.
 */
package com.fennovo.jizhang.module.main

import android.app.Activity

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.config2.AdPreferences
import com.fennovo.jizhang.config2.MessagePreferences
import com.fennovo.jizhang.module.main.active.MPActiveDisplayInfo
import com.fennovo.jizhang.module.main.active.MainPageDialog
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.module.vipnew.activities.VIPSpecialOfferActivity
import com.fennovo.jizhang.net.resp.VIPActiveBean
import com.fennovo.jizhang.utils.DateUtils2

import timber.log.Timber as Logger

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

object VipActiveManager {

    // 旧活动仍在倒计时中时清除并返回true
    private fun handleOldActive(): Boolean {
        val info = MessagePreferences.getInstance().getMainPageData()
        Logger.tag("vip_active").d("!!! has old active $info")
        // An empty string or "none" means no older activity is stored.
        if (info.isNotEmpty() && info != "none") {
            // This is the number of milliseconds until the stored time. With 2 hours left it is
            // 7,200,000, above the 3,600,000 limit, so the data is cleared and true is returned,
            // while 30 minutes left falls through to false.
            val countdown = MessagePreferences.getInstance().feedbackEventTime - System.currentTimeMillis()
            // 剩余超过1小时
            if (countdown > 60 * 60 * 1000) {
                Logger.tag("vip_active").d("!!! old active in countdown")
                MessagePreferences.getInstance().clearMainPageData()
                return true
            }
        }
        return false
    }

    private fun showActiveDisplay(fm: FragmentManager, activeInfo: MPActiveDisplayInfo) {
        // Styles one and two persist the info and show a dialog under the "main_page" tag that
        // tryShowActivePopup checks. Style three persists it and posts an event instead, and any
        // other style does nothing.
        if (activeInfo.isStyleOneOrTwo()) {
            MessagePreferences.getInstance().setMainPageActiveInfo(activeInfo.toJson2())
            val dialog = MainPageDialog.newInstance()
            dialog.setActiveInfo(activeInfo)
            // 首页弹窗
            dialog.show(fm, "main_page")
        } else if (activeInfo.isStyleThree()) {
            MessagePreferences.getInstance().setMainPageActiveInfo(activeInfo.toJson2())
            EventBus.getDefault().post(MainPlaceholder())
        }
    }

    fun logActiveEvent(activeName: String?, value: String, entryId: String?) {
        val event = when(activeName) {
            "new_user_vip_discount" -> "VIP_newuser"
            "active_15th" -> "active_15th"
            "vip_limited_special_price" -> "VIP_2year"
            "vip_finish_renew" -> "VIP_renew_2year"
            "vip_date_section_new" -> "vip_date_section_new"
            else -> null
        }
        if (event != null) {
            // Only date-section events carry the entry id: for example, value "show" with entry
            // "301" logs "show_301".
            if (activeName == "vip_date_section_new") {
                // 日期弹窗
                EventTracker.logEventValue(event, value + "_" + entryId)
            } else {
                EventTracker.logEventValue(event, value)
            }
        }
    }

    fun getActiveConfig(activeId: String?): String {
        // Returns "" for an empty id, an empty stored config, a missing key or unparsable JSON, so
        // callers always get a string.
        if (activeId.isNullOrEmpty()) return ""
        val registerInfo = AdPreferences.getInstance().getActiveConfig()
        if (registerInfo.isEmpty()) {
            Logger.tag("vip_active").d("local config is empty")
            return ""
        }
        try {
            val registerJson = JSONObject(registerInfo)
            if (registerJson.has(activeId)) {
                return registerJson.getString(activeId)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    fun openSpecialOffer(context: Activity?, activeDisplay: MPActiveDisplayInfo?, enterSource: String) {
        if (activeDisplay != null && activeDisplay.isActiveValid() && enterSource.isNotEmpty()) {
            // For example, "new_user_vip_discount" with source "home" gives "home_newuser99". An
            // unknown name yields "", but the offer screen still starts.
            val sourceName: String = when(activeDisplay.activeName) {
                "new_user_vip_discount" -> enterSource + "_newuser99"
                "active_15th" -> "active_15th_" + enterSource
                "vip_limited_special_price" -> enterSource + "_2year119"
                "vip_finish_renew" -> enterSource + "_renew_2year119"
                "vip_date_section_new" -> "vip_date_section_new_" + enterSource + "_${activeDisplay.activeId}"
                else -> ""
            }
            VIPSpecialOfferActivity.start(context, sourceName)
        }
    }

    fun getActiveErr(activity: String): String? {
        // Unknown names return null.
        return when(activity) {
            "new_user_vip_discount" -> "1"
            "vip_limited_special_price" -> "2"
            "vip_date_section_new" -> "11"
            "active_15th" -> "22"
            "vip_finish_renew" -> "5"
            else -> null
        }
    }

    fun tryShowActivePopup(fragmentManager: FragmentManager, vipActiveInfo: VIPActiveBean?): Boolean {
        // True means the popup chance was used, either by showing a promotion or by clearing an
        // older activity.
        if (vipActiveInfo == null || !vipActiveInfo.isValid()) return false
        val mUid = UserManager.getUid()
        if (UserManager.isVip()) {
            // VIP users get their renewal record reset and no popup.
            AdPreferences.getInstance().setVipRenew(mUid, null)
            return false
        }
        // 有弹窗在显示，跳过
        val oldOne = fragmentManager.findFragmentByTag("main_page")
        // Avoids stacking a second main-page dialog over one still on screen.
        if (oldOne is DialogFragment && oldOne.dialog?.isShowing == true) {
            return false
        }
        var needPopDialog = true
        // vip过期续费弹窗
        val renewPopupRecordedDate = AdPreferences.getInstance().getVipRenewInfo(mUid)
        Logger.tag("vip_active").d("vip renew pop date: $renewPopupRecordedDate")

        val activeInfo = MPActiveDisplayInfo()
        // A new user with no renewal record gets the renewal offer, id 116, regardless of the
        // bean's days.
        if (UserManager.isNewUser() && renewPopupRecordedDate.isEmpty()) {
            activeInfo.activeName = "vip_finish_renew"
            activeInfo.activeId = "116"
            activeInfo.parseConfig(getActiveConfig("116"))
        } else {
            val daysFromLastRenewPopup = DateUtils2.daysBetween(vipActiveInfo.getActiveDate(), renewPopupRecordedDate)
            Logger.tag("vip_active").d("renew interval days: $daysFromLastRenewPopup")
            // With 31 days since the last renewal popup, the bean's days are checked next; at 30
            // or fewer, nothing is shown.
            if (renewPopupRecordedDate.isEmpty() || daysFromLastRenewPopup > 30) {
                // 满足续费弹窗的时间间隔，继续判断时间是否符合新版日期弹窗
                when (vipActiveInfo.days) {
                    "7" -> {
                        activeInfo.activeName = "vip_limited_special_price"
                        activeInfo.activeId = "114"
                        activeInfo.parseConfig(getActiveConfig("114"))
                    }
                    "2" -> {
                        activeInfo.activeName = "new_user_vip_discount"
                        activeInfo.activeId = "113"
                        activeInfo.parseConfig(getActiveConfig("113"))
                    }
                    "15" -> {
                        activeInfo.activeName = "active_15th"
                        activeInfo.activeId = "115"
                        activeInfo.parseConfig(getActiveConfig("115"))
                    }
                    else -> {
                        // Null or non-numeric days become 0, which fails the later over-30 check.
                        val activeIntervalFromRegister = vipActiveInfo.days?.toIntOrNull() ?: 0
                        Logger.tag("vip_active").d("active days: $activeIntervalFromRegister")

                        // 本月内已弹过日期弹窗则跳过
                        val vipNewPopDate = AdPreferences.getInstance().getVipNewInfo(mUid)
                        val sameDate = DateUtils2.isSameMonth(vipNewPopDate, vipActiveInfo.getActiveDate())
                        Logger.tag("vip_active").d("vip new section pop in same month: $sameDate")

                        // Needs more than 30 days, an entry id, and no date-section popup in the
                        // same month as the active date.
                        if (activeIntervalFromRegister > 30 && !vipActiveInfo.entry_id.isNullOrEmpty() && !sameDate) {
                            activeInfo.activeName = "vip_date_section_new"
                            activeInfo.activeId = vipActiveInfo.entry_id ?: ""
                            activeInfo.parseConfig(getActiveConfig(activeInfo.activeId))
                        }
                    }
                }
            } else {
                needPopDialog = false
            }
        }

        // A name still "none" or a config that is not open means no popup.
        return if (!needPopDialog || activeInfo.activeName == "none" || !activeInfo.isOpen) {
            false
        } else if (handleOldActive()) {  // 处理历史活动弹窗
            true
        } else {
            // Dates are saved before showing so the 30-day and same-month checks see this popup
            // next time.
            if (activeInfo.activeName == "vip_finish_renew") {
                Logger.tag("vip_active").d("save vip renew pop date: ${vipActiveInfo.getActiveDate()}")
                AdPreferences.getInstance().setVipRenew(mUid, vipActiveInfo.getActiveDate())
            } else if (activeInfo.activeName == "vip_date_section_new") {
                Logger.tag("vip_active").d("save vip date section pop date: ${vipActiveInfo.getActiveDate()}")
                AdPreferences.getInstance().setVipNew(mUid, vipActiveInfo.getActiveDate())
            }
            Logger.tag("vip_active").d(activeInfo.toString())
            showActiveDisplay(fragmentManager, activeInfo)
            true
        }
    }
}
