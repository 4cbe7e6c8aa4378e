/*
 * Remembers recent logins in private SharedPreferences, one entry per uid whose value is the user
 * JSON plus an h_sort rank and a login type. save reads the uid, then trimHistory queues removal
 * of invalid entries from other uids, keeps up to four ranked newest-first, and returns the next
 * rank so the new login gets the highest one. writeEntry adds that entry and applies the same
 * editor, so at most five entries remain. A higher h_sort means a more recent login.
 */
package com.fennovo.jizhang.common.user

import android.content.Context
import android.content.SharedPreferences
import com.fennovo.common.utils.AppUtils2
import org.json.JSONException
import org.json.JSONObject

object LoginHistory {

    private const val PREP_NAME = "login_history_prep"
    private const val KEY_SORT = "h_sort"
    private const val SORT_FIRST = 1
    private const val SORT_LAST = 5
    private const val SORT_INVALIDATE = -1
    private const val HISTORY_MAX_COUNT = 4

    /**
     * Only this uid's entry goes; the remaining ranks may have gaps until the next save renumbers
     * them.
     */
    fun remove(uid: String) {
        if (uid.isEmpty()) return
        val context = AppUtils2.getContext()
        context.getSharedPreferences(PREP_NAME, Context.MODE_PRIVATE).also {
            it.edit().remove(uid).apply()
        }
    }

    fun save(userInfoJson: String, loginType: String) {
        if (userInfoJson.isEmpty()) return
        if (loginType.isEmpty()) return
        var uid: String? = null
        try {
            // A missing or non-convertible uid throws here and makes save a no-op.
            uid = JSONObject(userInfoJson).getString("uid")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        if (uid.isNullOrEmpty()) return


        val context = AppUtils2.getContext()
        context.getSharedPreferences(PREP_NAME, Context.MODE_PRIVATE).also {
            val editor = it.edit()
            // 取出所有值
            val all = it.all
            // 检查历史记录
            val hSort = trimHistory(editor, uid, all)

            writeEntry(editor, uid, userInfoJson, hSort, loginType)
        }
    }

    private fun trimHistory(editor: SharedPreferences.Editor, uid: String?, all: Map<String, Any?>): Int {

        // 如果历史记录 自动剔除不合法的值
        // 如果历史记录 超过4个，只保留最新的4个

        val entryList = arrayListOf<HistoryEntry>()
        // 遍历n条记录
        val allUid = all.keys.filter { it != uid }
        // The uid being saved is excluded, so its old entry is neither counted nor removed;
        // writeEntry overwrites it.
        allUid.forEach { validUid ->
            val anyJson = all[validUid]
            // Non-string values are removed from the preferences.
            if (anyJson !is String) {
                editor.remove(validUid)
                return@forEach
            }
            // parseSort returns -1 for unparsable JSON or a missing h_sort, which falls outside
            // 1..5 and gets the entry removed.
            val sort = parseSort(anyJson)
            // 不合法的 sort 直接删除
            if (SORT_FIRST > sort || SORT_LAST < sort) {
                editor.remove(validUid)
                return@forEach
            }
            entryList.add(HistoryEntry(validUid, sort, anyJson))
        }
        // 检查登录历史记录 ，如果历史记录超过4个，只保留最新的4个
        if (entryList.isEmpty()) return SORT_FIRST
        val listSize = entryList.size
        // HistoryEntryComparator sorts by rank descending, so index 0 is the most recent login.
        val sortList = if (listSize > 1) {
            entryList.sortedWith(HistoryEntryComparator())
        } else {
            entryList
        }
        // Example: five valid entries ranked 5,4,3,2,1 give keepCount 4; they become 4,3,2,1, the
        // oldest is removed, and 5 is returned. Two entries ranked 5 and 2 become 2 and 1, and 3
        // is returned.
        val keepCount = HISTORY_MAX_COUNT.coerceAtMost(listSize)
        sortList.forEachIndexed { index, historyEntry ->
            if (index < keepCount) {
                // 更新 sort
                val refreshedSort = keepCount - index
                // 从新保存登录记录
                withSortValue(historyEntry.json, refreshedSort)?.let {
                    // If withSortValue returns null, the stored entry keeps its old rank.
                    editor.putString(historyEntry.uid, it)
                }
            } else {
                editor.remove(historyEntry.uid)
            }
        }
        // 返回最新的sort
        return keepCount + 1
    }


    /**
     * The single apply here also commits the removals and re-ranks that trimHistory queued on this
     * editor.
     */
    private fun writeEntry(editor: SharedPreferences.Editor, uid: String?, json: String, sort: Int, loginType: String) {
        try {
            val jsonObject = JSONObject(json)
            jsonObject.put(KEY_SORT, sort)
            jsonObject.put("login_type", loginType)
            editor.putString(uid, jsonObject.toString()).apply()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Returns null for empty JSON, a rank outside 1..5, or JSON that fails to parse.
     */
    private fun withSortValue(json: String, sort: Int): String? {
        if (json.isEmpty() || (sort < SORT_FIRST || sort > SORT_LAST)) return null
        return try {
            JSONObject(json).put(KEY_SORT, sort).toString()
        } catch (e: JSONException) {
            e.printStackTrace()
            null
        }
    }

    private fun parseSort(json: String): Int {
        return try {
            JSONObject(json).let {
                if (it.has(KEY_SORT))
                    it.getInt(KEY_SORT) else SORT_INVALIDATE
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            SORT_INVALIDATE
        }
    }
}

class HistoryEntry(val uid: String, val sort: Int, val json: String)
/**
 * Compares o2 to o1 to sort by rank descending; both arguments are cast to HistoryEntry.
 */
class HistoryEntryComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o2 as HistoryEntry).sort, (o1 as HistoryEntry).sort)
    }
}
