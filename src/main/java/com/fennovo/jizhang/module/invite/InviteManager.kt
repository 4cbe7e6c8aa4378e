/*
 * Decides when the invite tips popup and the home float are shown to non-VIP users, using remote
 * JSON config, per-day hide dates and show counters kept in InviteFloatPreferences. Each check
 * reparses the config, so the result follows the remote params on every call. Two in-memory flags
 * remember whether the tips or the float were counted in this process, which lets a shown item
 * stay visible after its stored count reaches the limit. updateTipsConfig and updateFloatConfig
 * reset that state when the config id changes, and resetFlags clears the flags.
 */
package com.fennovo.jizhang.module.invite

import com.fennovo.configparams.ConfigParams
import com.fennovo.jizhang.AccountApp
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.config2.InviteFloatPreferences
import com.fennovo.jizhang.event.BaseState
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.utils.DateUtils2
import logging.core.Logger
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

object InviteManager {

    /**
     * 解析配置
     */
    private fun parseConfig(json: String?): InviteConfig? {
        // Missing keys keep the defaults (show 0, times 0, empty URL, id -1); a malformed body or
        // a wrongly typed value throws JSONException and yields null.
        if (json.isNullOrEmpty()) return null
        try {
            val result = InviteConfig()

            val root = JSONObject(json)
            if (root.has("times")) {
                result.setTimes(root.getInt("times"))
            }
            if (root.has("is_show")) {
                result.setShow(root.getInt("is_show"))
            }
            if (root.has("image_url")) {
                result.setImageUrl(root.getString("image_url"))
            }
            if (root.has("id")) {
                result.setId(root.getInt("id"))
            }
            return result
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return null
    }

    fun logHome(value: String) {
        EventTracker.logEventValue("InviteEvipHome", value)
    }

    fun logMainPage(value: String) {
        EventTracker.logEventValue("InviteEvipMainPage", value)
    }

    fun logMypage(value: String) {
        EventTracker.logEventValue("InviteEvipMypage", value)
    }

    // 标记弹窗提示是否已显示
    private var tipsShown: Boolean = false

    // 标记是否有浮窗显示
    private var floatShown: Boolean = false

    /**
     * 重置显示状态
     */
    fun resetFlags() {
        tipsShown = false
        floatShown = false
    }

    /**
     * 标记本日已显示
     */
    fun markTodayShown() {
        // Stores today's date in the same format that shouldShowTips compares against, which hides
        // the tips for the rest of the day, then posts a BaseState on the default EventBus.
        InviteFloatPreferences.getInstance()
            .setInviteTipsHideDate(DateUtils2.formatIsoDate(System.currentTimeMillis()))
        EventBus.getDefault().post(BaseState())
    }

    /**
     * 弹窗提示的配置,比较配置id和缓存id是否一致
     */
    fun updateTipsConfig(): Boolean {
        val onlineCfgJson = ConfigParams.getConfig(AccountApp.getApp().applicationContext, "ShowAwardEvipA")
        val config = parseConfig(onlineCfgJson)
        val cacheId = InviteFloatPreferences.getInstance().getInviteTipsId()
        // The new id is saved before the comparison, so only the first call after a change returns
        // true; a missing config saves null.
        InviteFloatPreferences.getInstance().setInviteTipsId(config?.getId())
        if (config?.getId() == cacheId) {
            return false
        } else {
            // A changed id restarts both the in-memory flag and the stored tips state.
            tipsShown = false
            InviteFloatPreferences.getInstance().clearInviteTips()
            return true
        }
    }

    /**
     * 弹窗提示的显示规则判断
     */
    fun shouldShowTips(from: Int): Boolean {
        Logger.tag("sk_invite").log("## show tips flag $tipsShown, from $from")
        if (UserManager.isVip()) return false
        val isToday = InviteFloatPreferences.getInstance().getInviteTipsHideDate() == DateUtils2.formatIsoDate(System.currentTimeMillis())
        if (isToday) return false
        val onlineCfgJson = ConfigParams.getConfig(AccountApp.getApp().applicationContext, "ShowAwardEvipA")
        val config = parseConfig(onlineCfgJson)
        if (config == null || config.getShow() == 0) return false
        val showTimes = InviteFloatPreferences.getInstance().getInviteTipsShowTimes()
        Logger.tag("sk_invite").log("## show tips times ${config.getTimes()}, show $showTimes")
        // Only a call with from equal to 2 consumes a show, and only once per process; for
        // example, times 3 and a stored 1 stores 2 and returns true. Once the stored count reaches
        // times, the result is the session flag, so tips already counted keep showing.
        return if (showTimes < config.getTimes()) {
            if (!tipsShown && from == 2) {
                InviteFloatPreferences.getInstance().setInviteTipsShowTimes(showTimes + 1)
                tipsShown = true
            }
            true
        } else {
            tipsShown
        }
    }

    // region float sections

    /**
     * 浮窗图片地址
     */
    fun getFloatUrl(): String {
        val onlineCfgJson = ConfigParams.getConfig(AccountApp.getApp().applicationContext, "InviteFriendsHomeEvipA")
        val config = parseConfig(onlineCfgJson)
        // Empty when the config is absent or unparsable, or has no image_url.
        return config?.getImageUrl() ?: ""
    }

    /**
     * 是否需要显示浮窗
     */
    fun shouldShowFloat(): Boolean {
        Logger.tag("sk_invite").log("## show float $floatShown")
        if (UserManager.isVip()) return false
        // 再检查记账次数
        val tallyConfig = ConfigParams.getConfig(AccountApp.getApp().applicationContext, "InviteFriendsTallyCount", "0")
        // A non-numeric threshold counts as 0, and so does a missing user count; with threshold 5
        // and 3 records, the float stays hidden.
        val tally = tallyConfig.toIntOrNull() ?: 0
        val userTally = UserManager.getUserInfo()?.statis?.number ?: 0
        if (userTally < tally) return false
        // 判断标记日期是否今日
        val isToday = InviteFloatPreferences.getInstance().getInviteFHideDate() == DateUtils2.formatIsoDate(System.currentTimeMillis())
        if (isToday) return false
        val onlineCfgJson = ConfigParams.getConfig(AccountApp.getApp().applicationContext, "InviteFriendsHomeEvipA")
        val config = parseConfig(onlineCfgJson)
        if (config == null || config.getShow() == 0) return false
        val showTimes = InviteFloatPreferences.getInstance().getInviteFShowTimes()
        Logger.tag("sk_invite").log("## show float times ${config.getTimes()}, show $showTimes")
        // Unlike the tips, any caller consumes a show here, counted at most once per process until
        // resetFlags or a config id change.
        if (showTimes < config.getTimes()) {
            if (!floatShown) {
                InviteFloatPreferences.getInstance().setInviteFShowTimes(showTimes + 1)
                floatShown = true
            }
            return true
        }
        return floatShown
    }

    /**
     * 保存浮窗的隐藏日期为今日
     */
    fun saveFloatDate() {
        // shouldShowFloat compares against this date, so the float stays hidden until the date
        // changes.
        InviteFloatPreferences.getInstance().setInviteFHideDate(DateUtils2.formatIsoDate(System.currentTimeMillis()))
    }

    /**
     * 更新浮窗配置,比较配置id和缓存id是否一致
     */
    fun updateFloatConfig(): Boolean {
        val onlineCfgJson = ConfigParams.getConfig(AccountApp.getApp().applicationContext, "InviteFriendsHomeEvipA")
        val config = parseConfig(onlineCfgJson)
        val cacheId = InviteFloatPreferences.getInstance().getInviteFId()
        // Same id handling as updateTipsConfig, applied to the float keys.
        InviteFloatPreferences.getInstance().setInviteFId(config?.getId())
        if (config?.getId() == cacheId) {
            return false
        } else {
            floatShown = false
            InviteFloatPreferences.getInstance().clearInviteFloat()
            return true
        }
    }

    //endregion

}
