/*
 * Backs an asset-management screen that splits a user's assets into an up section (isUp 1) and a
 * deleted section (isUp 0), shown together in one flat list of header, asset and empty-tip rows.
 * loadAssets reads both groups from AssetsDao on an IO coroutine and records their aid lists, then
 * rebuildItems fills items on the UI side. moveToDown and moveToUp edit items in place and call
 * the adapter's notify methods, keeping each section's empty tip consistent. hasChanges compares
 * the current aid order with the loaded lists and, if they differ, pushes the new order to the
 * server and reports the result through syncState.
 */
package com.fennovo.jizhang.module.assets

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.fennovo.assets.manager.app.util.AssetKeyBuilder
import com.fennovo.common.arch.BaseViewModel
import com.fennovo.common.toast.ToastHelper
import com.fennovo.jizhang.AccountApp
import com.fennovo.jizhang.api.AssetsClient
import com.fennovo.jizhang.assets.AssetsSharePreference
import com.fennovo.jizhang.assets.AssetsSyncManager
import com.fennovo.jizhang.base.callEnqueue
import com.fennovo.jizhang.base.launchIO
import com.fennovo.jizhang.base.launchUI
import com.fennovo.jizhang.db.bean.Assets
import com.fennovo.jizhang.db.dao.AssetsDao
import com.fennovo.jizhang.module.user.UserManager

class SkAssetsMgrViewModel(application: Application) : BaseViewModel(application) {

    /**
     * refreshState gets "success" after each rebuild, and syncState gets "success" or "failed"
     * after each upload attempt; both use postValue, so they can be set from any thread.
     */
    val refreshState = MutableLiveData<String>()
    val syncState = MutableLiveData<String>()
    /**
     * True only when both sections have no assets, even though items still holds the headers and
     * tips.
     */
    val empty = ObservableField<Boolean>()
    val items = ObservableArrayList<AssetItem>()

    /**
     * rebuildItems and the move methods read these four texts, so they must be set before
     * loadAssets or a move, or the rows show blank text.
     */
    var assetsHeader: String = ""
    var assetsEmptyTip: String = ""
    var deletedHeader: String = ""
    var deletedEmptyTip: String = ""

    private val assetsDao: AssetsDao
    private val userId: String
    /**
     * Comma-joined aids as loaded from the database, in query order; hasChanges compares against
     * them to decide whether to upload.
     */
    private var upAidList: String = ""
    private var downAidList: String = ""

    /**
     * Per-section asset rows that rebuildItems draws from; the moves keep them in step with items.
     */
    private val upAssets = ArrayList<AssetItem>()
    private val downAssets = ArrayList<AssetItem>()

    init {
        val accountComponent = AccountApp.accountComponent(application.applicationContext)
        assetsDao = accountComponent.assetsDao
        userId = UserManager.getUid()
    }

    /**
     * Lays out header, then assets or a tip, then the second header, then assets or a tip, and
     * replaces items with one clear and addAll.
     */
    private fun rebuildItems() {
        val result = ArrayList<AssetItem>()

        // Assets header
        result.add(AssetItem.createHighlightedTitle(assetsHeader))
        if (upAssets.isEmpty()) {
            result.add(AssetItem.createHighlightedEmpty(assetsEmptyTip))
        } else {
            result.addAll(upAssets)
        }

        // Deleted header
        result.add(AssetItem.createTitle(deletedHeader))
        if (downAssets.isEmpty()) {
            result.add(AssetItem.createEmpty(deletedEmptyTip))
        } else {
            result.addAll(downAssets)
        }

        items.clear()
        items.addAll(result)
        empty.set(upAssets.isEmpty() && downAssets.isEmpty())
        refreshState.postValue("success")
    }

    fun loadAssets() {
        launchIO {
            // 上架
            val upBuilder = StringBuilder()
            // Status 1 selects the up assets and 0 the deleted ones, matching the isUp values that
            // the moves set.
            val upList = assetsDao.getAssetsList(userId, 1)
            upAssets.clear()
            for (assets in upList) {
                upAssets.add(AssetItem.createAssets(assets))
                upBuilder.append(assets.aid).append(",")
            }
            // Trims the trailing comma: aids 3 and 7 give "3,7,", stored as "3,7"; no rows give an
            // empty string.
            upAidList = if (upBuilder.endsWith(",")) {
                upBuilder.substring(0, upBuilder.length - 1)
            } else {
                upBuilder.toString()
            }

            // 下架
            val dnBuilder = StringBuilder()
            val dnList = assetsDao.getAssetsList(userId, 0)
            downAssets.clear()
            for (assets in dnList) {
                downAssets.add(AssetItem.createAssets(assets))
                dnBuilder.append(assets.aid).append(",")
            }
            downAidList = if (dnBuilder.endsWith(",")) {
                dnBuilder.substring(0, dnBuilder.length - 1)
            } else {
                dnBuilder.toString()
            }

            // items is observed by the UI, so it is rebuilt on the UI coroutine rather than the IO
            // one.
            launchUI { rebuildItems() }
        }
    }

    /**
     * Moves the row at position into the deleted section: the asset is flagged isUp 0, the row is
     * taken out of items, the deleted section's empty tip is dropped, and the row goes straight
     * under the deleted header. position must be the row's current index in items.
     */
    fun moveToDown(aid: Int, position: Int, adapter: SkAssetsMgrAdapter) {
        val item = upAssets.firstOrNull {
            it.type == 2 && (it.data as? Assets)?.aid == aid
        }
        if (item != null) {
            upAssets.remove(item)
            (item.data as Assets).isUp = 0
            downAssets.add(item)
        }

        val removed = items.removeAt(position) ?: return
        adapter.notifyItemRemoved(position)

        // Remove the deleted section's empty tip, if shown
        val tipPos = findUncheckedIndex()
        // Index 0 always holds the first header, so tipPos > 0 also rules out the -1 for no tip.
        if (tipPos > 0) {
            items.removeAt(tipPos)
            adapter.notifyItemRemoved(tipPos)
        }

        val deletedSection = findSectionIndex()
        if (deletedSection > 0) {
            if (removed.type == 2 && removed.data is Assets) {
                (removed.data as Assets).isUp = 0
                items.add(deletedSection + 1, removed)
                adapter.notifyItemInserted(deletedSection + 1)
            }
            // Show the assets empty tip once the up section has no items left
            if (items[deletedSection - 1].type == 1) {
                items.add(deletedSection, AssetItem.createHighlightedEmpty(assetsEmptyTip))
                adapter.notifyItemInserted(deletedSection)
            }
        }
        // Passes the deleted header's index, which equals the number of rows above it; for example
        // header, A, B, deleted header gives 3.
        adapter.setUpCount(findSectionIndex())
    }

    /**
     * Mirror of moveToDown: the row is flagged isUp 1 and placed at the end of the up section,
     * just before the deleted header, after the up section's empty tip is removed.
     */
    fun moveToUp(aid: Int, position: Int, adapter: SkAssetsMgrAdapter) {
        val item = downAssets.firstOrNull {
            it.type == 2 && (it.data as? Assets)?.aid == aid
        }
        if (item != null) {
            downAssets.remove(item)
            (item.data as Assets).isUp = 1
            upAssets.add(item)
        }

        val removed = items.removeAt(position) ?: return
        adapter.notifyItemRemoved(position)

        // Remove the assets section's empty tip, if shown
        val tipPos = findCheckedIndex()
        if (tipPos > 0) {
            items.removeAt(tipPos)
            adapter.notifyItemRemoved(tipPos)
        }

        val insertPos = findSectionIndex()
        if (removed.type == 2 && removed.data is Assets) {
            (removed.data as Assets).isUp = 1
            items.add(insertPos, removed)
            adapter.notifyItemInserted(insertPos)
        }

        // Show the deleted empty tip once the deleted section has no items left
        if (items.last().type == 1) {
            items.add(AssetItem.createEmpty(deletedEmptyTip))
            adapter.notifyItemInserted(items.size - 1)
        }
        adapter.setUpCount(findSectionIndex())
    }

    /**
     * findCheckedIndex finds the first highlighted tip, which belongs to the up section, and
     * findUncheckedIndex finds the first plain tip, which belongs to the deleted section; both
     * return -1 if there is none.
     */
    private fun findCheckedIndex(): Int {
        for (i in items.indices) {
            val item = items[i]
            if (item.type == 3 &&
                (item.data as? AssetItem.AssetItemMessage)?.highlight == true) {
                return i
            }
        }
        return -1
    }

    private fun findUncheckedIndex(): Int {
        for (i in items.indices) {
            val item = items[i]
            if (item.type == 3 &&
                (item.data as? AssetItem.AssetItemMessage)?.highlight == false) {
                return i
            }
        }
        return -1
    }

    /**
     * Index of the first type 1 row whose message is not highlighted, that is the deleted section
     * header; -1 if there is none, as before loadAssets has run.
     */
    fun findSectionIndex(): Int {
        for (i in items.indices) {
            val item = items[i]
            if (item.type == 1 &&
                (item.data as? AssetItem.AssetItemMessage)?.highlight == false) {
                return i
            }
        }
        return -1
    }

    /**
     * Builds the aid lists from items in display order, so a reorder within a section counts as a
     * change, as does a move between sections: a loaded up list "3,7" now shown as 7 then 3 gives
     * "7,3" and starts an upload. Returns true when an upload was started, not when it succeeded.
     */
    fun hasChanges(): Boolean {
        val upBuilder = StringBuilder()
        val dnBuilder = StringBuilder()
        for (item in items) {
            if (item.type == 2 && item.data is Assets) {
                if ((item.data as Assets).isUp == 1) {
                    upBuilder.append((item.data as Assets).aid).append(",")
                } else {
                    dnBuilder.append((item.data as Assets).aid).append(",")
                }
            }
        }

        val upList = if (upBuilder.endsWith(",")) {
            upBuilder.substring(0, upBuilder.length - 1)
        } else {
            upBuilder.toString()
        }
        val dnList = if (dnBuilder.endsWith(",")) {
            dnBuilder.substring(0, dnBuilder.length - 1)
        } else {
            dnBuilder.toString()
        }

        if (upList == upAidList && dnList == downAidList) {
            return false
        }

        // With up 7,3 and deleted 5 the body is {"u_list":[7,3],"d_list": [5]}; an empty section
        // gives [].
        upload("{\"u_list\":[$upList],\"d_list\": [$dnList]}")
        return true
    }

    private fun upload(body: String) {
        val uid = UserManager.getUid()
        val time = System.currentTimeMillis().toString()
        // The sign covers the literal prefix, the user id and the millisecond timestamp, so the
        // uid and time sent alongside it must be these same values.
        val sign = AssetKeyBuilder.buildAssetKey("sort_push$uid$time")
        val requestApi = AssetsClient.instance.getApi()
        val call = requestApi.pushAssetSort(uid, time, sign, body)
        callEnqueue(call,
            { bean ->
                val tms = AssetsSharePreference.instance.getSyncTms()
                if (bean.isSuccessful) {
                    launchIO {
                        AssetsSyncManager.applyAssetsList(bean.data, tms ?: "", uid)
                        launchUI { syncState.postValue("success") }
                    }
                } else if (bean.code == 15004) {
                    // Apply the returned list, but still report the sync as failed
                    launchIO {
                        AssetsSyncManager.applyAssetsList(bean.data, tms ?: "", uid)
                        launchUI { syncState.postValue("failed") }
                    }
                } else {
                    showMessage(bean.msg)
                    syncState.postValue("failed")
                }
            },
            { err ->
                showMessage(err.showMsg)
                syncState.postValue("failed")
            }
        )
    }

    /**
     * Skips null or empty messages so that no blank toast appears, such as for an error with no
     * text.
     */
    override fun showMessage(message: String?) {
        if (!message.isNullOrEmpty()) {
            ToastHelper.show(message)
        }
    }
}
