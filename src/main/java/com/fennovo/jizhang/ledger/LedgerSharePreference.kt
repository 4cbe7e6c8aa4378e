/*
 * Stores per-user and per-ledger settings in the private preference file sk_ledger. The
 * BasePreferences helpers read and write that file, which getPreferences hands them. Most keys
 * join a prefix, the user id and the book id; for example, uid "u1" and book 3 give
 * "cal_data_u1_3". Some methods take uid and bookId as arguments. The others read the current ids
 * from UserManager and LedgerBookManager at call time, so they follow whichever user and ledger
 * are active. Callers share one lazily created instance.
 */
package com.fennovo.jizhang.ledger

import android.content.Context
import android.content.SharedPreferences
import com.fennovo.jizhang.AccountApp
import com.fennovo.jizhang.config2.BasePreferences
import com.fennovo.jizhang.module.detail.QuickEditPrefs
import com.fennovo.jizhang.module.user.UserManager

class LedgerSharePreference : BasePreferences() {

    /**
     * Opened once per instance, and clearLedgerData edits this object directly instead of going
     * through the base helpers.
     */
    private val prefs = AccountApp.getApp().getSharedPreferences("sk_ledger", Context.MODE_PRIVATE)

    override fun getPreferences(): SharedPreferences = prefs

    fun setMonthRoundTipsClose(uid: String, bookId: Int, value: String?) {
        setString("month_round_tips_close_${uid}_$bookId", value)
    }

    fun setChartDate(date: String) {
        setString("setting_chart_date_${UserManager.getUid()}_${LedgerBookManager.getBookId()}", date)
    }

    fun setChartType(type: String) {
        setString("setting_chart_type_${UserManager.getUid()}_${LedgerBookManager.getBookId()}", type)
    }

    fun setCalData(uid: String, bookId: Int, value: Boolean) {
        setBoolean("cal_data_${uid}_$bookId", value)
    }

    fun setWidgetGuideShown(bookId: Int) {
        // Keyed by book id only, so every user of that ledger shares the flag. This method only
        // ever sets it to true.
        setBoolean("widget_guide__$bookId", true)
    }

    fun getCalData(uid: String, bookId: Int): Boolean {
        return getBoolean("cal_data_${uid}_$bookId", false)
    }

    fun getAddType(uid: String, bookId: Int): String {
        return getStringOrDefault("add_type_${uid}_$bookId", "expenses")
    }

    /**
     * Removes every value stored for the given user and ledger.
     */
    fun clearLedgerData(uid: String, bookId: Int) {
        // All removals go into one editor, which apply writes asynchronously. These keys must
        // match the ones the setters build, so a new per-ledger key needs a matching remove here.
        // member_number_tip is keyed by user only and is left untouched.
        prefs.edit()
            .remove("month_round_tips_close_${uid}_$bookId")
            .remove("cal_data_${uid}_$bookId")
            .remove("add_type_${uid}_$bookId")
            .remove("setting_chart_type_${uid}_$bookId")
            .remove("setting_chart_date_${uid}_$bookId")
            .remove("label_remark_setting_${uid}_$bookId")
            .remove("datachange_data_${uid}_$bookId")
            .remove("widget_guide__$bookId")
            .apply()
    }

    fun isLabelRemarkSetting(): Boolean {
        return getBoolean("label_remark_setting_${UserManager.getUid()}_${LedgerBookManager.getBookId()}", false)
    }

    fun shouldShowMemberNumberTip(): Boolean {
        return getBoolean("member_number_tip_${UserManager.getUid()}", true)
    }

    fun getMonthRoundTipsClose(uid: String, bookId: Int): String? {
        return getString("month_round_tips_close_${uid}_$bookId")
    }

    fun isQuickEditEnabled(): Boolean {
        return QuickEditPrefs.isQuickEdit()
    }

    fun getChartDate(): String {
        // With no stored value, the chart period falls back to "week" and the chart type below
        // falls back to "expenses".
        return getStringOrDefault("setting_chart_date_${UserManager.getUid()}_${LedgerBookManager.getBookId()}", "week")
    }

    fun getChartType(): String {
        return getStringOrDefault("setting_chart_type_${UserManager.getUid()}_${LedgerBookManager.getBookId()}", "expenses")
    }

    fun getDataChangeData(): String {
        return getStringOrDefault("datachange_data_${UserManager.getUid()}_${LedgerBookManager.getBookId()}", "")
    }

    fun isWidgetGuideShown(bookId: Int): Boolean {
        return getBoolean("widget_guide__$bookId", false)
    }

    fun setAddType(uid: String, bookId: Int, type: String) {
        setString("add_type_${uid}_$bookId", type)
    }

    fun setDataChangeData(data: String) {
        setString("datachange_data_${UserManager.getUid()}_${LedgerBookManager.getBookId()}", data)
    }

    fun setLabelRemarkSetting(value: Boolean) {
        setBoolean("label_remark_setting_${UserManager.getUid()}_${LedgerBookManager.getBookId()}", value)
    }

    fun hideMemberNumberTip() {
        setBoolean("member_number_tip_${UserManager.getUid()}", false)
    }

    companion object {
        val instance: LedgerSharePreference by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { LedgerSharePreference() }
    }
}
