/*
 * Keeps the user's template list, which is cached as JSON in TemplatePreferences under the uid, in
 * an observable list for data binding. Loading first turns the cache into rows on an IO coroutine,
 * then swaps them in on the UI, and only then asks the server for a fresh list; a server list
 * rewrites the cache, rebuilds the rows and updates the home-screen widget. Deleting asks the
 * server first, then removes the entry from the cache and from the list, and reports the row index
 * through removedIndex. hasCache only mirrors the widget-guide flag in TemplatePreferences.
 */
package com.fennovo.jizhang.module.template

import android.app.Application
import androidx.annotation.WorkerThread
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fennovo.common.arch.BaseViewModel
import com.fennovo.common.crypto.RequestSigner
import com.fennovo.jizhang.AccountApp
import com.fennovo.jizhang.api.CommonClient
import com.fennovo.jizhang.base.callEnqueue
import com.fennovo.jizhang.base.launchIO
import com.fennovo.jizhang.base.launchUI
import com.fennovo.jizhang.base.showToast
import com.fennovo.jizhang.config2.TemplatePreferences
import com.fennovo.jizhang.db.dao.BookCategoryDao
import com.fennovo.jizhang.module.appwidget.WidgetHelper
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.net.resp.TemplateListRespBean

class SkAccountTemplateListViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Both are set once in init; every cache key and signed request after that uses this uid.
     */
    private val categoryDao: BookCategoryDao
    private val uid: String

    val items: ObservableArrayList<SkAccountTemplateListItem> = ObservableArrayList()
    val hasCache: ObservableField<Boolean> = ObservableField(false)
    val emptyVisible: ObservableField<Boolean> = ObservableField(false)
    /**
     * Gets the index of a row that was removed, or -1 when nothing was removed because the row was
     * not found, the server refused or the call failed, so an observer always hears back after
     * deleteTemplate.
     */
    val removedIndex: MutableLiveData<Int> = MutableLiveData()

    init {
        categoryDao = AccountApp.accountComponent(AccountApp.getInstance().applicationContext).categoryDao()
        uid = UserManager.getUid()
    }

    /**
     * @param finishCb 完成缓存加载后回调
     * 在子线程中开始进行加载
     */
    private fun runAsync(finishCb: () -> Unit) {
        // Preferences and the database are read off the main thread; the list swap and finishCb
        // run on the UI, so the callback starts only after the cached rows are shown.
        launchIO {
            val cacheTemplates = readCachedTemplates()
            val itemList = buildItems(cacheTemplates)

            launchUI {
                items.clear()
                items.addAll(itemList)
                finishCb()
            }
        }
    }

    private fun readCachedTemplates(): ArrayList<TemplateListRespBean>? {
        val templateJson = TemplatePreferences.getInstance().getTemplate(uid)
        // No cache and JSON that cannot be parsed both give null, which buildItems treats as an
        // empty list.
        if (templateJson.isEmpty()) {
            return null
        }

        return try {
            // The anonymous TypeToken subclass keeps the generic ArrayList element type that Gson
            // needs.
            val type = object : TypeToken<ArrayList<TemplateListRespBean>>() {}.type
            Gson().fromJson(templateJson, type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    @WorkerThread
    private fun buildItems(list: List<TemplateListRespBean>?): ArrayList<SkAccountTemplateListItem> {
        val items = ArrayList<SkAccountTemplateListItem>()

        // Templates with a null cid, or whose cid finds no category for this uid, are dropped, so
        // three cached templates with one null cid give two rows.
        list?.forEach {
            it.cid?.let { cid ->
                categoryDao.getFirstCategoryDetail(cid.toString(), uid)?.category()?.let { category ->
                    items.add(SkAccountTemplateListItem(it.t_id, it.t_name, category.category_type(),
                            category.categoryType, category.category_name(), category.category_id(), cid,
                            category.icon_name(), it.amount, it.remark, it.lid, it.aid))
                }
            }
        }

        return items
    }

    fun deleteTemplate(tid: Int) {
        val timestamp = System.currentTimeMillis().toString()
        // The signature covers uid, tid and the timestamp joined with no separator, e.g. "u1", 7
        // and "123" sign "u17123".
        val sign = RequestSigner.signWithKey(StringBuilder(uid).append(tid).append(timestamp))
        val syncApi = CommonClient.instance.getApi()
        val call = syncApi.deleteTemplate(uid, tid, timestamp, sign)

        callEnqueue(call, { response ->
            if (response.isSuccessful) {
                launchIO {
                    // 更新缓存：查找-删除-写入
                    val templates = readCachedTemplates()
                    val cacheList = templates?.toMutableList()
                    // Only an entry with a non-null t_id equal to tid matches; a missing cache or
                    // no match gives -1, and the cache is still written back.
                    val deletedIndex = cacheList?.indexOfFirst {
                        val itemId = it.t_id
                        return@indexOfFirst itemId != null && itemId == tid
                    } ?: -1
                    if (deletedIndex >= 0) {
                        cacheList?.removeAt(deletedIndex)
                    }

                    val templatePreferences = TemplatePreferences.getInstance()
                    val cacheUid = uid
                    // A list that ends up empty clears the key with null instead of storing "[]".
                    if (cacheList.isNullOrEmpty()) {
                        templatePreferences.setTemplate(cacheUid, null)
                    } else {
                        templatePreferences.setTemplate(cacheUid, Gson().toJson(cacheList))
                    }

                    // 在viewModel中进行删除
                    launchUI {
                        // The row is looked up again by id because the rows can differ from the
                        // cache when buildItems dropped entries.
                        val index = items.indexOfFirst {
                            val itemId = it.id
                            return@indexOfFirst itemId != null && tid == itemId
                        }
                        if (index >= 0) {
                            items.removeAt(index)
                            removedIndex.postValue(index)
                            emptyVisible.set(items.isEmpty())
                        } else {
                            // 仍然进行通知
                            removedIndex.postValue(-1)
                        }

                        // 通知更新
                        WidgetHelper.updateTemplateWidget(getApplication())
                    }
                }
            } else {
                // A refused delete posts -1, so the observer can end any pending state.
                showToast(response.msg)
                removedIndex.postValue(-1)
            }

        }, {
            showToast(it.showMsg)
            removedIndex.postValue(-1)
        })
    }

    /**
     * Showing the cache before the remote call means the server result, when it arrives, replaces
     * the rows built from the cache and not the other way round.
     */
    fun refresh() {
        runAsync {
            loadRemoteTemplates()
        }
    }

    fun loadRemoteTemplates() {
        val timestamp = System.currentTimeMillis().toString()
        // Same scheme as deleteTemplate, but signed over uid and timestamp only.
        val sign = RequestSigner.signWithKey(StringBuilder(uid).append(timestamp))
        val syncApi = CommonClient.instance.getApi()
        val call = syncApi.listTemplates(uid, timestamp, sign)

        callEnqueue(call, { response ->
            if (response.isSuccessful) {
                // 当响应结果为空时
                if (response.data.isEmpty()) {
                    // 清空缓存和列表
                    val templatePreferences = TemplatePreferences.getInstance()
                    // An empty server list clears the cache and the rows straight in the callback,
                    // with no IO hop.
                    templatePreferences.setTemplate(uid, null)

                    items.clear()
                    emptyVisible.set(items.isEmpty())

                    // 通知更新
                    WidgetHelper.updateTemplateWidget(getApplication())
                } else {
                    // 写入缓存&更新列表
                    launchIO {
                        val templatePreferences = TemplatePreferences.getInstance()
                        // The raw response is cached before the rows are rebuilt, so the widget
                        // update that follows reads the new cache.
                        templatePreferences.setTemplate(uid, Gson().toJson(response.data))

                        val itemList = buildItems(response.data)
                        launchUI {
                            items.clear()
                            items.addAll(itemList)
                            emptyVisible.set(items.isEmpty())

                            // 通知更新
                            WidgetHelper.updateTemplateWidget(getApplication())
                        }
                    }
                }
            } else {
                showToast(response.msg)
                // A server error leaves the current rows as they are and only makes the empty
                // state match them.
                emptyVisible.set(items.isEmpty())
            }

        }, {
            // 如果加载失败，则仍显示原有的内容。否则，显示加载失败的图标
            if (items.isEmpty()) {
                showToast(it.showMsg)
                emptyVisible.set(true)
            } else {
                // Rows that are already shown stay visible after a network failure, and no toast
                // is shown.
                emptyVisible.set(false)
            }
        })
    }

    fun updateCacheFlag() {
        // hasCache is true until the widget guide has been marked as shown.
        hasCache.set(!TemplatePreferences.getInstance().isWidgetGuideShown)
    }

    fun clearCache() {
        // This only records the guide as shown and does not touch the template cache.
        TemplatePreferences.getInstance().setWidgetGuideShown()
        hasCache.set(false)
    }
}
