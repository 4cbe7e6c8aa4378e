/*
 * Builds the asset home list. calculateItems reads every asset for userId on an IO coroutine and
 * groups rows by normalized type into a header followed by asset rows. It sums balances per group
 * and overall, then on the UI thread rebuilds items with a total row first. reload may first show
 * rows read back from AssetsSharePreference, but it always recalculates afterwards. trimItems
 * writes the first ten rows of a long list back to that store after each rebuild. delete removes
 * one asset, recalculates on success and reports the outcome through resultLiveData.
 */
package com.fennovo.jizhang.assets.home

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.fennovo.jizhang.R
import com.fennovo.jizhang.assets.AssetTypeHelper
import com.fennovo.jizhang.assets.AssetsAppletBaseViewModel
import com.fennovo.jizhang.assets.AssetsSharePreference
import com.fennovo.jizhang.assets.detail.DetailItem
import com.fennovo.jizhang.assets.update.UpdateParams
import com.fennovo.jizhang.base.launchIO
import com.fennovo.jizhang.base.launchUI
import com.fennovo.jizhang.db.bean.Assets
import com.fennovo.jizhang.utils.SAUtil
import org.greenrobot.eventbus.EventBus
import java.math.BigDecimal
import java.util.concurrent.CopyOnWriteArrayList

class AssetsAppletHomeViewModel(application: Application) : AssetsAppletBaseViewModel(application) {

    /**
     * Holds the raw number of asset rows from the last query, set before grouping, so it counts
     * assets rather than list rows.
     */
    var itemCount = 0
    val items = ObservableArrayList<AssetsHomeItem>()
    val resultLiveData = MutableLiveData<Boolean>()
    val emptyState = ObservableField<Boolean>(false)
    /**
     * The asset whose recomputed balance is posted as a DetailItem during calculateItems; with the
     * default 0, a post happens only if some asset has aid 0.
     */
    var currentAid = 0

    // Caches the first 10 items as JSON keyed by type + index * 10 once the list is long enough
    private fun trimItems() {
        // Only long lists are cached, and with 20 or fewer rows the stored map is cleared. Keys
        // stay distinct because the type constants are below 10: index 3 with type 2 gives key 32.
        if (items.size > 20) {
            val map = LinkedHashMap<Int, String>(10)
            // Copies the ten rows before switching threads, so the IO loop reads a snapshot
            // instead of items while the UI thread may change it.
            val copyOnWriteArrayList = CopyOnWriteArrayList(items.subList(0, 10))
            launchIO {
                copyOnWriteArrayList.forEachIndexed { index, item ->
                    map[item.type + index * 10] = Gson().toJson(item.data)
                }
                AssetsSharePreference.instance.setHomeMap(map)
            }
        } else {
            AssetsSharePreference.instance.setHomeMap(null)
        }
    }

    /**
     * detailRefreshFixInfo is only passed through into the DetailItem posted for currentAid.
     */
    fun calculateItems(detailRefreshFixInfo: DetailItem.AccountTag? = null) {
        val itemsMap = HashMap<Int, ArrayList<AssetsHomeItem>>()
        var totalIn = BigDecimal(0.0)
        var totalDebt = BigDecimal(0.0)
        launchIO {
            val list = dao.getAllAssets(userId)
            itemCount = list.size
            var lastItem: AssetsHomeItem? = null
            var lastCategoryAssets: AssetsHomeItem.CategoryAssets? = null
            var lastCategory: AssetsHomeItem.CategoryAssets? = null
            var catAmount = BigDecimal(0.0)
            // Rows with the same normalized pid need to be contiguous in the query result, because
            // catAmount and lastCategory are reset whenever an unseen pid appears.
            for (item in list) {
                val pid = AssetTypeHelper.INSTANCE.normalizeType(item.pid, item.cid)
                // A new pid closes the previous group: its last row gets the standalone background
                // and its header gets the summed amount text. Debt groups are negated, so debt
                // rows of 100 and 50 are formatted from -150.
                if (!itemsMap.containsKey(pid)) {
                    lastCategoryAssets?.setBackgroundRes(R.drawable.renew_assets_alone_item_bg)
                    lastCategory?.let {
                        if (it.asset.isDebt == 1) {
                            it.amountText = SAUtil.TWO_DECIMAL_PLACES
                                .format(catAmount.multiply(BigDecimal(-1.0)))
                        } else {
                            it.amountText = SAUtil.TWO_DECIMAL_PLACES.format(catAmount)
                        }
                    }
                    // The group's first asset becomes the header row and still counts toward the
                    // group sum; if no rows follow it, it is also the last row and gets the
                    // standalone background.
                    lastItem = AssetsHomeItem.Factory.createCategoryItem("", false, item, R.drawable.renew_assets_item_bg)
                    lastCategory = lastItem.data as AssetsHomeItem.CategoryAssets
                    catAmount = BigDecimal(0.0)
                    itemsMap[pid] = ArrayList()
                    itemsMap[pid]?.add(lastItem)
                    lastCategoryAssets = lastCategory
                } else {
                    lastItem = AssetsHomeItem.Factory.createAssetItem(item, R.drawable.renew_assets_item_bg)
                    lastCategoryAssets = lastItem.data as AssetsHomeItem.CategoryAssets
                    itemsMap[pid]?.add(lastItem)
                }
                // The stored amount is replaced by computeBalance before summing, so the totals
                // and the posted DetailItem both use the recomputed value.
                item.amount = computeBalance(item)
                catAmount = catAmount.add(BigDecimal(item.amount))
                if (item.isDebt == 1) {
                    totalDebt = totalDebt.add(BigDecimal(item.amount))
                } else {
                    totalIn = totalIn.add(BigDecimal(item.amount))
                }
                if (currentAid == item.aid) {
                    timber.log.Timber.tag("SkAssets").d("home calculate refresh rid $currentAid")
                    EventBus.getDefault().post(
                        DetailItem(
                            item.aid,
                            item.amount,
                            detailRefreshFixInfo
                        )
                    )
                }
            }
            // Closes the final group, since the loop never meets another new pid that would close
            // it.
            lastCategoryAssets?.setBackgroundRes(R.drawable.renew_assets_alone_item_bg)
            lastCategory?.let {
                if (it.asset.isDebt == 1) {
                    it.amountText = SAUtil.TWO_DECIMAL_PLACES
                        .format(catAmount.multiply(BigDecimal(-1.0)))
                } else {
                    it.amountText =
                        SAUtil.TWO_DECIMAL_PLACES.format(catAmount)
                }
            }

            // items is only changed here on the UI thread. Net worth is assets minus debt, so 1000
            // in and 150 debt gives 850.
            launchUI {
                items.clear()
                val assetsSum = SAUtil.TWO_DECIMAL_PLACES.format(totalIn)
                val assetsMinus = SAUtil.TWO_DECIMAL_PLACES.format(totalDebt)
                val assetsNatural = SAUtil.TWO_DECIMAL_PLACES.format(totalIn.subtract(totalDebt))
                items.add(
                    AssetsHomeItem.Factory.createTotalItem(assetsSum, assetsMinus, assetsNatural)
                )
                if (itemsMap.size > 0) {
                    emptyState.set(false)
                    // Groups are added in the order of getAllTypeIds, and a pid missing from that
                    // list is grouped but never shown.
                    val keys = AssetTypeHelper.INSTANCE.getAllTypeIds()
                    for (key in keys) {
                        // items.size == 1 means only the total row is present, so this is the
                        // first group added.
                        itemsMap[key]?.let {
                            // highlight the first card in the list
                            if (items.size == 1 && it.size > 0 && it[0].data is AssetsHomeItem.CategoryAssets) {
                                (it[0].data as AssetsHomeItem.CategoryAssets).setHighlighted(true)
                            }
                            items.addAll(it)
                        }
                    }
                    items.add(AssetsHomeItem.Factory.createSpacer())
                } else {
                    emptyState.set(true)
                    items.add(AssetsHomeItem.Factory.createEmptyItem())
                }
                // Caching failures are swallowed, so they never stop the list update.
                try {
                    trimItems()
                } catch (ignore: Exception) {
                }
            }
        }
    }

    /**
     * Returns false without deleting when there is no asset or its rid is empty. A true result
     * only means the delete was started; the outcome arrives later through resultLiveData.
     */
    fun delete(asset: Assets?): Boolean {
        if (asset == null || asset.rid.isEmpty()) {
            return false
        }
        // On success the list is recalculated and an UpdateParams event is posted; on failure only
        // false is posted.
        delete(asset.rid, asset.aid, {
            calculateItems()
            resultLiveData.postValue(true)
            EventBus.getDefault().post(UpdateParams(2, "home"))
        }, {
            resultLiveData.postValue(false)
        })
        return true
    }

    fun reload() {
        launchIO {
            val cacheList = AssetsSharePreference.instance.getHomeItems()
            val assets = dao.getAllAssets(userId)
            launchUI {
                // The cache is shown only when it holds exactly ten rows and there are at least 20
                // assets, which matches what trimItems writes. Either way, calculateItems then
                // rebuilds the full list.
                if (cacheList != null && cacheList.isNotEmpty() && assets.size >= 20 && cacheList.size == 10) {
                    items.clear()
                    items.addAll(cacheList)
                    calculateItems()
                } else {
                    calculateItems()
                }
            }
        }
    }
}
