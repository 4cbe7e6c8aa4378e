/*
 * Shows the current user's auto-tally records by filling an observable list and state flags that
 * the layout binds to. loadLocal reads a JSON copy from the per-user cache. fetchRemote pulls the
 * list from the server, adds each record's category icon from the local database, caches the
 * result and replaces the list. deleteItem asks the server to remove one record, and on success
 * posts refreshEvent so an observer can reload. showEmpty and showError clear the list and leave
 * at most one of isEmpty or isError set. A non-empty list always ends with a help item.
 */
package com.fennovo.jizhang.module.autotally

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fennovo.common.arch.BaseViewModel
import com.fennovo.common.crypto.MainThreadCallback
import com.fennovo.common.crypto.RequestSigner
import com.fennovo.common.utils.CacheStore
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.AccountApp
import com.fennovo.jizhang.api.ApiServiceManager
import com.fennovo.jizhang.db.dao.BookCategoryDao
import com.fennovo.jizhang.module.book.TallyDefaults
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.net.resp.NetRespRecordAutoPull
import com.fennovo.jizhang.net.resp.NetRespRecordAutoPushDel
import com.fennovo.jizhang.net.resp.RecordAutoData
import logging.core.Logger
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import retrofit2.Call
import retrofit2.Response

class AutoTallyViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Read on a background thread inside fetchRemote's doAsync block.
     */
    private val dao: BookCategoryDao = AccountApp.accountComponent(getApplication()).bookCategoryDao()

    // Auto tally item list
    val items = ObservableArrayList<AutoTallyListItem>()

    // Empty state
    val isEmpty = ObservableBoolean(false)

    // Error state
    val isError = ObservableBoolean(false)

    // Loading state
    val isLoading = ObservableBoolean(true)

    // Refresh event
    val refreshEvent = MutableLiveData<String>()

    // Posted when loading finishes
    val message = MutableLiveData<String>()

    private fun clearEmpty() {
        isEmpty.set(false)
    }

    private fun clearError() {
        isError.set(false)
    }

    /**
     * The binding adapter turns isLoading false into smoothToHide on the indicator.
     */
    override fun hideLoading() {
        message.postValue("")
        isLoading.set(false)
    }

    /**
     * Runs off the main thread. The old entry is always removed first, and new JSON is written
     * only for a non-empty list. An empty list therefore leaves no entry, and loadLocal then reads
     * "" and shows the empty state.
     */
    private fun saveCache(data: List<RecordAutoData>) {
        val cacheKey = UserManager.getCacheKeyPrefix() + "_auto_tally_data"
        doAsync {
            CacheStore.getInstance().remove(cacheKey)
            if (data?.isNotEmpty() == true) {
                CacheStore.getInstance().putString(cacheKey, Gson().toJson(data))
            }
        }
    }

    fun fetchRemote() {
        val userId = UserManager.getUserId()
        val timestamp = System.currentTimeMillis().toString()
        // The signature covers userId followed by timestamp. For example, user "u1" with timestamp
        // "123" signs "u1123", and the same timestamp is sent alongside it.
        val sign = RequestSigner.signWithKey(StringBuilder(userId).append(timestamp))

        ApiServiceManager.getInstance().pullAutoRecord(
            userId,
            sign,
            timestamp
        ).enqueue(object : MainThreadCallback<NetRespRecordAutoPull>() {

            // The error state is shown only when nothing is displayed, so a list already loaded by
            // loadLocal stays on screen after a network failure.
            override fun onFailureInMainThread(call: Call<NetRespRecordAutoPull>?, e: Throwable?) {
                Logger.log(
                    "auto tally resp onFailureInMainThread %s",
                    e?.message
                )
                hideLoading()
                if (items.isEmpty()) {
                    showError()
                }
            }

            override fun onResponseInMainThread(
                call: Call<NetRespRecordAutoPull>?,
                response: Response<NetRespRecordAutoPull>
            ) {
                // Loading stops on every response. A null body returns early and leaves the list
                // and flags as they were.
                hideLoading()
                if (response.isSuccessful) {
                    val netResp = response.body() ?: return
                    if (netResp.isSuccessful) {
                        Logger.log(
                            "auto tally resp %s",
                            netResp.data
                        )
                        if (netResp.data != null && netResp.data.isNotEmpty()) {
                            val dataList = netResp.data

                            doAsync {
                                // 拉列表数据需查询对应的科目图标来做显示
                                // 查询到对应的 Category, 把 category 的 icon 设置在 Record
                                // 得到RecordAutoData的科目id，在其本地db中查询其科目 category。并填充数据
                                val recordCategoryIds = Array(dataList.size) {
                                    dataList[it].record_category_id
                                }
                                // All record category ids are looked up in one query for this user
                                // and the default id. Each result is then matched back to the
                                // records by category_id.
                                val models = dao.getCategoriesByIds(
                                    recordCategoryIds,
                                    userId,
                                    TallyDefaults.defaultId()
                                )
                                models?.let {
                                    // Every record whose id matches a category gets that
                                    // category's icon, so records sharing an id all get the same
                                    // icon. A record with no matching category keeps the icon it
                                    // arrived with.
                                    for (model in models) {
                                        val category = model.category()
                                        dataList.forEach {
                                            val categoryId = it.record_category_id
                                            val iconName = category.icon_name()
                                            if (categoryId == category.category_id()) {
                                                // 设置科目图标
                                                it.category_icon = iconName
                                            }
                                        }
                                    }
                                }
                                // Saved after the icons are filled in, so the cached JSON already
                                // carries them and loadLocal needs no database lookup.
                                saveCache(dataList)

                                // The list and flags are changed on the UI thread because data
                                // binding observes them.
                                uiThread {
                                    // 更新列表
                                    items.clear()
                                    items.addAll(AutoTallyListItem.fromRecordAutoDataList(dataList))
                                    // The emptiness check runs before the help item is added, so n
                                    // records give n + 1 entries, and zero records give the empty
                                    // state instead.
                                    if (items.isNotEmpty()) {
                                        clearEmpty()
                                        clearError()
                                        // Add help item
                                        items.add(AutoTallyListItem.createHelpItem())
                                    } else {
                                        showEmpty()
                                    }
                                }
                            }
                        } else {
                            // The cache is cleared too, so loadLocal no longer returns the earlier
                            // list.
                            saveCache(emptyList())
                            showEmpty()
                        }
                    } else {
                        // A server-level failure clears the list even when a cached list is
                        // showing, unlike onFailureInMainThread.
                        showError()
                    }
                } else {
                    showError()
                }
            }
        })
    }

    /**
     * The cache is parsed with a TypeToken so Gson builds a List of RecordAutoData. A missing or
     * blank entry gives an empty list and the empty state. isLoading is not touched here.
     */
    fun loadLocal() {
        val cacheKey = UserManager.getCacheKeyPrefix() + "_auto_tally_data"
        doAsync {
            val json = CacheStore.getInstance().getString(cacheKey, "")
            var localList = listOf<RecordAutoData>()
            if (!json.isNullOrBlank()) {
                localList = Gson().fromJson(json, object : TypeToken<List<RecordAutoData>>() {}.type)
            }
            uiThread {
                items.clear()
                items.addAll(AutoTallyListItem.fromRecordAutoDataList(localList))
                if (items.isNotEmpty()) {
                    clearEmpty()
                    clearError()
                    items.add(AutoTallyListItem.createHelpItem())
                } else {
                    showEmpty()
                }
            }
        }
    }

    fun deleteItem(id: String) {
        val userId = UserManager.getUserId()
        val timestamp = System.currentTimeMillis().toString()
        // The signature covers userId, then id, then timestamp, with no separators.
        val sign = RequestSigner.signWithKey(StringBuilder(userId).append(id).append(timestamp))
        ApiServiceManager.getInstance().deleteAutoPush(userId, id, sign, timestamp)
            .enqueue(object : MainThreadCallback<NetRespRecordAutoPushDel>() {

                override fun onFailureInMainThread(
                    call: Call<NetRespRecordAutoPushDel>?,
                    e: Throwable?
                ) {
                    showMessage(getString(R.string.net_request_failed))
                }

                override fun onResponseInMainThread(
                    call: Call<NetRespRecordAutoPushDel>?,
                    response: Response<NetRespRecordAutoPushDel>
                ) {
                    if (response.isSuccessful) {
                        val netResp = response.body() ?: return
                        if (netResp.isSuccessful) {
                            showMessage("删除成功")
                            // The item is not removed locally. The screen updates only when the
                            // refreshEvent observer reloads.
                            refreshEvent.postValue("")
                        } else {
                            showMessage(netResp.msg)
                        }
                    } else {
                        // Every failure path only shows a message and leaves the list and flags
                        // unchanged.
                        showMessage(getString(R.string.net_request_failed))
                    }

                }
            })
    }

    /**
     * Clearing items keeps the list from showing stale entries or the help item behind the empty
     * view.
     */
    fun showEmpty() {
        items.clear()
        isEmpty.set(true)
        isError.set(false)
    }

    fun showError() {
        items.clear()
        isError.set(true)
        isEmpty.set(false)
    }

}
