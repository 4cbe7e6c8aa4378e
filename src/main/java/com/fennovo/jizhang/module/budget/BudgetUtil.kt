/*
 * Adds defaults and fallbacks on top of BudgetSharePreference for a user's monthly total,
 * category, yearly and yearly-category budgets, plus an analytics helper and a sound helper.
 * Amounts are kept as strings and turned into numbers only through parseAmount. Because of that,
 * hasBudget depends on getTotalBudget falling back to the session's reckon amount. Reading the
 * category budget also moves an older CacheStore value into preferences.
 */
package com.fennovo.jizhang.module.budget

import android.content.Context
import com.fennovo.common.utils.CacheStore
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.common.user.UserSession
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.sound.SoundManager

object BudgetUtil {

    /** 带VIP标记的事件统计（vipSuffix 为 true 时附加VIP状态后缀） */
    fun saveWithVipTag(eventName: String, value: String, vipSuffix: Boolean) {
        // Example: value "open" for a VIP user is logged as "openVIP"; VIP is checked before
        // trial, so a user who is both gets "VIP".
        var v = value
        if (vipSuffix) {
            v += if (UserManager.isVip()) "VIP"
            else if (UserManager.isTrialVip()) "体验版VIP"
            else "非VIP"
        }
        EventTracker.logEventValue(eventName, v)
    }

    /** 月总预算 */
    fun getTotalBudget(uid: String): String {
        var reckonAmount = BudgetSharePreference.instance.getBudgetNum(uid)
        if (reckonAmount.isEmpty()) {
            reckonAmount = UserSession.getReckonAmount() ?: "0"
        }
        return reckonAmount.ifEmpty { "0" }
    }

    fun getTotalBudgetAmount(uid: String): Double {
        // Anything that won't parse counts as no budget: "12.5" gives 12.5, "abc" gives 0.0.
        return getTotalBudget(uid).let { parseAmount(it) }
    }

    /**
     * Writes the amount both to preferences and to the current user's reckon_amount before saving
     * the user, so both sources that getTotalBudget reads agree.
     */
    fun setReckonAmount(uid: String, reckonAmount: String?) {
        BudgetSharePreference.instance.setBudgetNum(uid, reckonAmount)
        val user = UserSession.currentUserInfo()
        user?.reckon_amount = reckonAmount
        UserSession.saveUserInfo(user)
    }

    fun getCategoryBudget(uid: String): String {
        var budget = BudgetSharePreference.instance.getBudgetCategory(uid)
        if (budget.isEmpty()) {
            // The older cache entry is keyed by UserManager.userId(), not by the uid argument.
            // When found, it is copied into preferences and removed from the cache, so the move
            // happens once. If neither place has a value, the result is empty.
            budget = CacheStore.getInstance().getString(UserManager.userId() + "_budget", "")
            if (budget.isNotEmpty()) {
                BudgetSharePreference.instance.setBudgetCategory(uid, budget)
                CacheStore.getInstance().remove(UserManager.userId() + "_budget")
            }
        }
        return budget
    }

    fun saveCategoryBudget(uid: String, budgetJson: String?) =
        BudgetSharePreference.instance.setBudgetCategory(uid, budgetJson)

    fun getYearBudget(uid: String): String {
        val budget = BudgetSharePreference.instance.getBudgetYear(uid)
        // Unlike the category getters, the yearly total defaults to "0" rather than an empty
        // string.
        return if (budget.isEmpty()) "0" else budget
    }

    fun getYearCategoryBudget(uid: String): String =
        BudgetSharePreference.instance.getYearCategoryBudget(uid)

    fun saveYearBudget(uid: String, budget: String?) =
        BudgetSharePreference.instance.setBudgetYear(uid, budget)

    fun saveYearCategoryBudget(uid: String, budget: String?) =
        BudgetSharePreference.instance.setYearCategoryBudget(uid, budget)

    /**
     * Null, empty and non-numeric input all give 0.0. A parse error is printed, not thrown.
     */
    fun parseAmount(amount: String?): Double {
        if (amount.isNullOrEmpty()) return 0.0
        var result = 0.0
        try {
            result = amount.toDouble()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /** 是否设置了总预算（> 0） */
    fun hasBudget(uid: String): Boolean = getTotalBudgetAmount(uid) > 0.0

    /** 播放反馈音效 */
    fun playFeedbackSounds(context: Context?) {
        SoundManager.playSoundIfEnabled(0, context)
        SoundManager.playSoundIfEnabled(4, context)
    }
}
