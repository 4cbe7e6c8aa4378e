/*
 * Keeps each user's budget values as strings in a private SharedPreferences file named
 * "budget_prep", one key per value made from a fixed prefix plus the uid; the reads and writes go
 * through BasePreferences' getString/setString, which use the preferences returned by
 * getPreferences.
 */
package com.fennovo.jizhang.module.budget

import android.content.Context
import android.content.SharedPreferences
import com.fennovo.jizhang.AccountApp
import com.fennovo.jizhang.config2.BasePreferences

class BudgetSharePreference : BasePreferences() {

    private val preferences: SharedPreferences = AccountApp.getApp().getSharedPreferences("budget_prep", Context.MODE_PRIVATE)

    override fun getPreferences(): SharedPreferences = preferences

    /**
     * The total key puts no underscore before the uid, unlike the other three keys, so anything
     * reading these keys must use this exact form.
     */
    fun getBudgetNum(uid: String): String = getString("budget_num$uid")
    fun getBudgetCategory(uid: String): String = getString("budget_c_$uid")
    fun getBudgetYear(uid: String): String = getString("budget_y_$uid")
    fun getYearCategoryBudget(uid: String): String = getString("budget_yc_$uid")

    fun setBudgetNum(uid: String, s: String?) = setString("budget_num$uid", s)
    fun setBudgetCategory(uid: String, s: String?) = setString("budget_c_$uid", s)
    fun setBudgetYear(uid: String, s: String?) = setString("budget_y_$uid", s)
    fun setYearCategoryBudget(uid: String, s: String?) = setString("budget_yc_$uid", s)

    companion object {
        // Built once on first access under a lock, so every caller shares one preferences object.
        val instance: BudgetSharePreference by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            BudgetSharePreference()
        }
    }
}
