package com.fennovo.jizhang.config2

import android.content.Context
import android.content.SharedPreferences
import android.os.SystemClock
import com.fennovo.jizhang.AccountApp

/**
 * Message counts, notice and campaign state, in "message_prep". Keys taking a uid keep one value
 * per user.
 */
class MessagePreferences private constructor() : BasePreferences() {

    companion object {
        private val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            MessagePreferences()
        }

        fun getInstance(): MessagePreferences = lazyInstance.value

        @get:JvmName("instanceValue")
        val instance: MessagePreferences
            get() = getInstance()

        fun instance(): MessagePreferences = getInstance()
    }

    object AppConfigHolder {
        fun getInstance(): MessagePreferences = Companion.getInstance()
    }

    private val prefs = AccountApp.getApp().getSharedPreferences("message_prep", Context.MODE_PRIVATE)

    override fun getPreferences(): SharedPreferences = prefs

    val noticeCount: Int
        get() = getInt("notice_count", 0)

    fun setNoticeCount(count: Int) = setInt("notice_count", count)

    fun saveNoticeCount(count: Int) = setNoticeCount(count)

    val topicCount: Int
        get() = getInt("topic_count", 0)

    fun setTopicCount(count: Int) = setInt("topic_count", count)

    fun saveTopicCount(count: Int) = setTopicCount(count)

    val followerCount: Int
        get() = getInt("follower_count", 0)

    fun setFollowerCount(count: Int) = setInt("follower_count", count)

    fun saveFollowerCount(count: Int) = setFollowerCount(count)

    /** Notices, comments and new followers not yet read. */
    val unreadNoticeCount: Int
        get() = noticeCount + topicCount + followerCount

    /** When the counts were last fetched, on the elapsedRealtime clock. */
    val timeElapsed: Long
        get() = getLong("time_elapsed", 0L)

    fun saveElapsedTime() = setLong("time_elapsed", SystemClock.elapsedRealtime())

    val isRewardTipsShown: Boolean
        get() = getBoolean("reward_tips", false)

    fun setRewardTips(shown: Boolean) = setBoolean("reward_tips", shown)

    fun getSmartMsgStartTime(): Long = getLong("smart_msg_start_time", 0L)

    fun setSmartMsgStartTime(time: Long) = setLong("smart_msg_start_time", time)

    fun setSmartMsgUnreadCount(count: Int) = setInt("smart_msg_unread_count", count)

    /** The bottom bar notice text; null when none is stored. */
    var bottomBarBody: String?
        get() = prefs.getString("bottom_bar_body", null)
        set(value) = setString("bottom_bar_body", value)

    var activityShowMid: Int
        get() = getInt("activity_show_mid", 0)
        set(value) = setInt("activity_show_mid", value)

    var activityShowTimes: Int
        get() = getInt("activity_show_times", 0)
        set(value) = setInt("activity_show_times", value)

    var activityShowDate: Long
        get() = getLong("activity_show_date", 0L)
        set(value) = setLong("activity_show_date", value)

    /** The main page campaign, as JSON; "" when there is none. */
    val mainPageActiveInfo: String
        get() = getString("main_page_active_info")

    fun setMainPageActiveInfo(json: String?) = setString("main_page_active_info", json)

    fun getMainPageData(): String = mainPageActiveInfo

    fun clearMainPageData() = setMainPageActiveInfo(null)

    /** When the campaign's countdown ends, in milliseconds. */
    val feedbackEventTime: Long
        get() = getLong("feedback_event_time", 0L)

    fun isFreeVipTipShown(userKey: String?): Boolean = getBoolean("free_vip_tip_$userKey", false)

    fun isShowEvipLdDialog(): Boolean = getBoolean("show_evip_ld_dialog", true)

    fun setShowEvipLdDialog(show: Boolean) = setBoolean("show_evip_ld_dialog", show)

    fun isShowEvipVideoDialog(): Boolean = getBoolean("show_evip_video_dialog", true)

    fun setShowEvipVideoDialog(show: Boolean) = setBoolean("show_evip_video_dialog", show)

    /** The first day of the user's accounting month; 1 is the calendar month. */
    fun getMonthRoundStartDay(uid: String?): Int = getInt("month_round_start_day_$uid", 1)

    fun setMonthRoundStartDay(uid: String?, day: Int) = setInt("month_round_start_day_$uid", day)

    fun getMonthRoundSyncTime(uid: String?): Long = getLong("month_round_sync_time_$uid", 0L)

    fun setMonthRoundSyncTime(uid: String?, time: Long?) = setLong("month_round_sync_time_$uid", time)

    /** The month-start change not yet sent to the server; "" when none is pending. */
    fun getMonthRoundNotUpdate(uid: String?): String = getString("month_round_tips_$uid")

    fun setMonthRoundTips(uid: String?, body: String?) = setString("month_round_tips_$uid", body)

    fun setFeedbackEventTime(time: Long) = setLong("feedback_event_time", time)

    fun getSmartMsgUnreadCount(): Int = getInt("smart_msg_unread_count", 0)

    /** Whether the user closed the campaign shown on the detail page. */
    fun isActiveClosed(): Boolean = getBoolean("active_closed", false)

    fun setActiveClosed(closed: Boolean) = setBoolean("active_closed", closed)

    /** The cycle in which the user closed the month-start tips; "" when never closed. */
    fun getMonthRoundTipsClose(uid: String?): String = getString("month_round_tips_close_$uid")

    fun setMonthRoundTipsClose(uid: String?, value: String?) = setString("month_round_tips_close_$uid", value)
}
