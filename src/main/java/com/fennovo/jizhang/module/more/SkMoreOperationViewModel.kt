/*
 * Builds the row list for the more-operations grid: a header and six built-in entries first, then
 * groups of operations from the server. loadMoreItems adds the built-in part, shows any groups
 * cached for the current user, then requests fresh groups with the user's last sync index in a
 * signed request. A successful non-empty response replaces the appended groups and is written back
 * to the cache together with its new sync index. The list is an ObservableArrayList, so it
 * notifies its listeners of each addition and removal.
 */
package com.fennovo.jizhang.module.more

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.databinding.ObservableArrayList
import com.google.gson.Gson
import com.fennovo.common.arch.BaseViewModel
import com.fennovo.common.crypto.RequestSigner
import com.fennovo.jizhang.AccountApp
import com.fennovo.jizhang.api.PmsClient
import com.fennovo.jizhang.base.callEnqueue
import com.fennovo.jizhang.base.launchUI
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.net.resp.MoreOperation

class SkMoreOperationViewModel(application: Application) : BaseViewModel(application) {
    companion object {
        /**
         * Paired by position with titles and altIconResIds; addDefaultItems uses the shorter of
         * this array and titles.
         */
        private val iconResIds = intArrayOf(
            2131233077,
            2131233079,
            2131233075,
            2131233087,
            2131233085,
            2131233083
        )

        private val altIconResIds = intArrayOf(
            2131233076,
            2131233078,
            2131233074,
            2131233086,
            2131233084,
            2131233082
        )

        /**
         * An entry's position here becomes its index, which the fragment's onOperationSelected
         * switches on.
         */
        private val titles = arrayOf("账单", "预算", "资产管家", "购物返现", "账本管理", "家庭账单")
    }

    /**
     * List size once the built-in rows are added; appendOperationGroups removes only rows at or
     * after this position.
     */
    private var fixedItemCount = 0
    val items: ObservableArrayList<ViewItem> = ObservableArrayList()
    /**
     * Cached operations and sync indices live in this private preferences file under keys that
     * include the user id.
     */
    private val preferences: SharedPreferences = AccountApp.getInstance().getSharedPreferences("find_channel_prep", Context.MODE_PRIVATE)

    private fun addDefaultItems() {
        // Type 0 rows carry a title string and type 1 rows carry a MoreEntry; with six titles this
        // adds seven rows.
        items.add(ViewItem(0, "常用功能"))
        val count = minOf(iconResIds.size, titles.size)
        for (index in 0 until count) {
            items.add(
                ViewItem(
                    1,
                    MoreEntry(
                        titles[index],
                        altIconResIds[index],
                        iconResIds[index],
                        index
                    )
                )
            )
        }
        fixedItemCount = items.size
    }

    /**
     * A null string or malformed JSON both yield null; parse errors print their stack trace.
     */
    private fun parseOperation(content: String?): MoreOperation? {
        return try {
            Gson().fromJson(content, MoreOperation::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Returns empty when no sync index has been stored for the current user.
     */
    private fun readSyncIndex(): String {
        return preferences.getString("m_opt_t_${UserManager.getUserId()}", "") ?: ""
    }

    private fun appendOperationGroups(operation: MoreOperation) {
        // Drop previously appended groups, keeping the fixed entries
        if (fixedItemCount < items.size) {
            // Removes from the end backwards so the remaining indices stay valid; with 7 fixed
            // rows and 12 in the list, indices 11 down to 7 are removed.
            var index = items.size - 1
            while (index >= fixedItemCount) {
                items.removeAt(index)
                index--
            }
        }

        operation.data?.forEach { group ->
            items.add(ViewItem(3, ""))
            items.add(ViewItem(0, group.title))
            group.data?.forEach { operationItem ->
                items.add(ViewItem(2, operationItem))
            }
        }
    }

    private fun fetchRemoteOperations() {
        val cachedOperations = readCachedOperations()
        // Cached groups appear before the network reply, and a later successful response replaces
        // them.
        if (!cachedOperations.isNullOrEmpty()) {
            val cachedMoreOperation = parseOperation(cachedOperations)
            if (cachedMoreOperation != null && !cachedMoreOperation.isEmpty()) {
                appendOperationGroups(cachedMoreOperation)
            }
        }

        val syncIndex = readSyncIndex()
        val timestamp = System.currentTimeMillis().toString()
        val appKey = "YOUR_APP_KEY"
        val version = "5.33.0"
        // The signed string joins key, version, timestamp and sync index in that order, while the
        // request passes the sync index before the timestamp.
        val sign = RequestSigner.signWithKey(StringBuilder(appKey).append(version).append(timestamp).append(syncIndex))

        callEnqueue(
            PmsClient.instance.getApi().getMorePage(appKey, version, syncIndex, timestamp, sign),
            success = { response ->
                val moreOperation = response.data
                if (response.isSuccessful && moreOperation != null && !moreOperation.isEmpty()) {
                    appendOperationGroups(moreOperation)
                    launchUI {
                        // Only data that passed the checks above is written to the cache.
                        cacheOperations(moreOperation)
                    }
                }
            },
            fail = {}
        )
    }

    private fun readCachedOperations(): String? {
        // Returns the JSON stored under the current user's key, or empty if there is none.
        return preferences.getString("m_opt_${UserManager.getUserId()}", "")
    }

    /**
     * Both keys go through one editor and are applied together, so the cached JSON stays paired
     * with its sync index.
     */
    private fun cacheOperations(operation: MoreOperation) {
        val userId = UserManager.getUserId()
        val json = Gson().toJson(operation)
        preferences.edit()
            .putString("m_opt_$userId", json)
            .putString("m_opt_t_$userId", operation.sync_index)
            .apply()
    }

    fun loadMoreItems() {
        addDefaultItems()
        fetchRemoteOperations()
    }

    /**
     * The type tells the reader how to treat data: a title string, a MoreEntry or a server
     * operation.
     */
    class ViewItem(val type: Int, val data: Any)

    class MoreEntry(
        val title: String,
        val altIconRes: Int,
        val iconRes: Int,
        val index: Int
    )
}
