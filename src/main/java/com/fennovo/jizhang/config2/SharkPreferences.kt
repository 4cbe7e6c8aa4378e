package com.fennovo.jizhang.config2

import android.content.Context
import android.content.SharedPreferences
import com.fennovo.jizhang.AccountApp
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The app's general settings and day marks, in "shark_prep". The "today" checks compare
 * yyyy-MM-dd strings of the device date.
 */
class SharkPreferences private constructor() : BasePreferences() {

    companion object {
        private val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            SharkPreferences()
        }

        fun getInstance(): SharkPreferences = lazyInstance.value

        @get:JvmName("instanceValue")
        val instance: SharkPreferences
            get() = getInstance()

        fun instance(): SharkPreferences = getInstance()

        fun getLazyInstance(): SharkPreferences = getInstance()
    }

    object Instance {
        fun get(): SharkPreferences = Companion.getInstance()

        fun getInstance(): SharkPreferences = Companion.getInstance()
    }

    private val prefs = AccountApp.getApp().getSharedPreferences("shark_prep", Context.MODE_PRIVATE)

    override fun getPreferences(): SharedPreferences = prefs

    private fun today(): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())

    /** "week", "month" or "year". */
    var chartDate: String
        get() = getStringOrDefault("chart_date", "week")
        set(value) = setString("chart_date", value)

    /** "expenses" or "income". */
    var chartType: String
        get() = getStringOrDefault("chart_type", "expenses")
        set(value) = setString("chart_type", value)

    /** The type the add screen opens with. */
    var settingAddType: String
        get() = getStringOrDefault("setting_add_type", "expenses")
        set(value) = setString("setting_add_type", value)

    var isLedgerQuickSetting: Boolean
        get() = getBoolean("ledger_quick_setting", true)
        set(value) = setBoolean("ledger_quick_setting", value)

    var isSkLabelRemarkSetting: Boolean
        get() = getBoolean("sk_label_remark_setting", false)
        set(value) = setBoolean("sk_label_remark_setting", value)

    /** The last server time fetched, in milliseconds; 0 before the first fetch. */
    var serverTms: Long
        get() = getLong("server_tms", 0L)
        set(value) = setLong("server_tms", value)

    /** The pending category changes, as JSON; "" when there are none. */
    val dataChangeData: String
        get() = getString("data_change_data")

    fun setDataChangeData(json: String?) = setString("data_change_data", json)

    /** The day the VIP tip of the data change page was closed. */
    val dataChangeVipCloseDate: String
        get() = getString("data_change_vip_close_date")

    fun setDataChangeVipCloseDate(date: String?) = setString("data_change_vip_close_date", date)

    /** The user's course purchase status from the server ("1" = bought); "" when not known. */
    fun getBuyStatus(uid: String?): String = getString("buy_status_$uid")

    fun setBuyStatus(uid: String?, status: String?) = setString("buy_status_$uid", status)

    fun getTodayBuyProductCount(day: String, productId: Int): Int = getInt("buy_count_${day}_$productId", 0)

    fun setTodayBuyProductCount(day: String, productId: Int, count: Int) = setInt("buy_count_${day}_$productId", count)

    fun isAdReportToday(): Boolean = getString("ad_report_date") == today()

    fun setAdReportDate() = setString("ad_report_date", today())

    val isMineTipDateNotToday: Boolean
        get() = getString("mine_tip_date") != today()

    fun setMineTipDate() = setString("mine_tip_date", today())

    /** Set once the device's OAID has been reported. */
    fun setReportOaid() = setBoolean("report_oaid", true)
}
