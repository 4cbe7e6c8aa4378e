/*
 * Process-wide settings for the community lists. It tracks an in-memory one-hour cache timestamp
 * and per-list refresh times kept in shared preferences. It also decides whether a logged-out
 * visitor gets a new assigned avatar and nickname: at most once per calendar day, and at most
 * three times per user id. Those limits are kept in the "sns_nick_pref" preferences, with memory
 * caches that reset() clears. A few helpers also identify the current user and format counts.
 */
package com.fennovo.jizhang.module.sns.common

import android.content.Context
import com.fennovo.jizhang.AccountApp
import com.fennovo.jizhang.common.user.UserSession
import com.fennovo.jizhang.module.user.UserManager
import java.math.RoundingMode
import java.text.NumberFormat
import org.joda.time.DateTime

/**
 * 公共配置类：
 * 控制列表上次刷新时间；
 * 控制未登录的用户访问小区的时候分配头像昵称；
 *
 */
@Suppress("ObjectPrivatePropertyName")
object SnsRefreshConfig {
    private const val PREF_REFRESH_PREP = "sns_list_refresh_prep"
    private const val PREF_REFRESH_TIME = "sns_list_refresh_time"

    /**
     * In-memory copies of the stored date and counter; null and -1 mean "not read yet".
     */
    private var cachedDate: String? = null
    private var refreshCount = -1

    /**
     * 缓存时间
     */
    private var cachedTime: Long? = null
    private var cacheDuration = 1000 * 60 * 60L

    fun setCachedTime(time: Long?){
        cachedTime = time
    }

    /**
     * 判断缓存是否到期了(一小时)
     */
    fun isCacheExpired(): Boolean {
        // With no timestamp set, the cache never counts as expired.
        val time = cachedTime ?: return false
        return System.currentTimeMillis() - time > cacheDuration
    }

    /**
     * 判断是否是自己
     */
    fun isSelf(uid: String?): Boolean {
        val currUid = getUserId()
        return uid == currUid
    }

    fun getUserId(): String? {
        val user = UserManager.currentUser()
        return user?.numberId()
    }

    fun buildPostUrl(uuid: String): String {
        return TopicUrlBuilder.INSTANCE.detailUrlPrefix + uuid
    }

    /**
     * 刷新间隔半小时
     */
    private const val refreshInterval = 1000 * 60 * 30L

    fun isRefreshDue(refreshedSign: String): Boolean {
        val perf = AccountApp.getInstance().getSharedPreferences(PREF_REFRESH_PREP, Context.MODE_PRIVATE)
        // A missing key defaults to now, so delta is about 0 and a list with no saved time is not
        // due until saveRefreshTime has stored one.
        val lastRefreshTime = perf.getLong(PREF_REFRESH_TIME + refreshedSign, System.currentTimeMillis())
        val delta = System.currentTimeMillis() - lastRefreshTime
        return delta > refreshInterval
    }

    fun saveRefreshTime(time: Long, refreshedSign: String) {
        AccountApp.getInstance().getSharedPreferences(PREF_REFRESH_PREP, Context.MODE_PRIVATE)
                .edit()
                .putLong(PREF_REFRESH_TIME + refreshedSign, time)
                .apply()
    }

    fun getSnsType(): String {
        return "1"
    }

    private fun getRefreshCount(): Int {
        if (refreshCount < 0) {
            refreshCount = readRefreshTimes()
        }
        return refreshCount
    }

    private fun readRefreshTimes(): Int {
        val userId = UserManager.userId()
        // The counter is stored per user id and capped at 3 by saveRefreshTimes. Nothing in this
        // object lowers it, so after three refreshes tryRefresh stays false.
        return AccountApp.getInstance().getSharedPreferences("sns_nick_pref", Context.MODE_PRIVATE).getInt("avatar_nick_times_" + userId, 0)
    }

    private fun isDateToday(): Boolean {
        if (null == cachedDate) cachedDate = readCachedDate()
        // Matches only if the stored date equals today as yyyyMMdd; a never-saved, empty value
        // never matches.
        return cachedDate == DateTime().toString("yyyyMMdd")
    }

    private fun readCachedDate(): String {
        val userId = UserManager.userId()
        return AccountApp.getInstance().getSharedPreferences("sns_nick_pref", Context.MODE_PRIVATE).getString("avatar_nick_date_" + userId, "") ?: ""
    }

    private fun incrementRefreshTimes() {
        // The memory count keeps rising, but the stored value is written only up to 3.
        refreshCount ++
        if (refreshCount > 3) return
        saveRefreshTimes(refreshCount)
    }

    private fun saveRefreshTimes(refreshTimes: Int): Boolean {
        val userId = UserManager.userId()
        return AccountApp.getInstance().getSharedPreferences("sns_nick_pref", Context.MODE_PRIVATE)
                .edit()
                .putInt("avatar_nick_times_" + userId, Math.min(refreshTimes, 3))
                .commit()
    }

    fun reset() {
        // Forces the next checks to read the counter and date from preferences again, for example
        // after the user id changes.
        refreshCount = -1
        cachedDate = null
    }

    /**
     * Returns true at most once a day per user, only when not logged in and while the stored count
     * is below 3. The count is read before it is incremented, which keeps the in-memory value
     * loaded.
     */
    fun tryRefresh(): Boolean {
        if (UserSession.isLogin()) return false
        if (isDateToday()) return false
        if (getRefreshCount() >= 3) return false
        incrementRefreshTimes()

        val dateString = DateTime().toString("yyyyMMdd")
        // The cached date is updated only when the synchronous commit succeeds, so a failed write
        // lets a later call try again.
        if (saveCachedDate(dateString)) cachedDate = dateString

        return true
    }

    private fun saveCachedDate(dateString: String): Boolean {
        val userId = UserManager.userId()
        return AccountApp.getInstance().getSharedPreferences("sns_nick_pref", Context.MODE_PRIVATE)
                .edit()
                .putString("avatar_nick_date_" + userId, dateString)
                .commit()
    }

    fun formatCount(count: String): String {
        var count = count
        // Throws NumberFormatException for a non-numeric string.
        val num = count.toFloat()
        if (num > 9999) {
            val nf = NumberFormat.getNumberInstance()
            nf.maximumFractionDigits = 1
            nf.roundingMode = RoundingMode.HALF_UP // 四舍五入
            // For example, "12345" gives 1.2345, which rounds to "1.2万". "9999" and below come
            // back unchanged as the original string.
            count = nf.format(num / 10000) + "万"
        }
        return count
    }

}
