/*
 * Builds the chart list for one year from the statistics the server returns for type 3: a line
 * chart, a title row, then a sum/minus row, or an empty leaderboard row when every figure is zero.
 * `loadData` first fills `items` with placeholder rows. `requestStatis` then replaces them with
 * any cached copy and sends a network request. A successful reply is cached and rebuilds the list
 * again, but only if no newer request has started in the meantime.
 */
package com.fennovo.assets.manager.app.module.chart

import android.app.Application
import com.google.gson.Gson
import com.fennovo.assets.manager.app.AppConfigStore
import com.fennovo.assets.manager.app.AppUtils
import com.fennovo.assets.manager.app.R
import com.fennovo.assets.manager.app.net.SharkAssetsNetClient
import com.fennovo.assets.manager.app.net.data.SharkAssetsStatisResp
import com.fennovo.assets.manager.app.util.AssetKeyBuilder
import com.fennovo.common.crypto.MainThreadCallback
import com.fennovo.common.utils.CacheStore
import com.fennovo.jizhang.common.user.UserSession
import retrofit2.Call
import retrofit2.Response

class SharkAssetsChartSubViewModelAssetsNatural(application: Application) :
    SharkAssetsChartSubViewModelBase(application) {

    /**
     * Counts the requests started. Each request keeps its own number, so a reply whose number no
     * longer matches this counter came from an older request and must not overwrite the list.
     */
    private var requestSeq = 0

    private fun getType(): Int {
        return 3;
    }

    /**
     * Turns each line point into a chart point numbered by its position in the list. A null or
     * empty list falls back to `createEmptyYear()`, so the chart row always has points to draw.
     */
    private fun addLineChart(data: List<SharkAssetsStatisResp.LineChartData>?, year: String) {
        val item = ChartItem();
        item.title = getApplication<Application>().getString(R.string.shark_assets_chart_line_title_natural)
        item.yearText = year
        item.type = ChartItem.TYPES.type6

        val pointList = mutableListOf<ChartItem.LineChartPoint>();
        data?.let {
            for ((index, value) in it.withIndex()) {
                pointList.add(ChartItem.LineChartPoint.fromChartData(index, value))
            }
        }

        item.extra = if (pointList.isEmpty()) ChartItem.LineChartPoint.createEmptyYear() else pointList
        items.add(item)
    }

    private fun addNaturalTitle() {
        val item = ChartItem();
        item.type = ChartItem.TYPES.type8
        item.title = getApplication<Application>().resources.getString(R.string.shark_assets_natural_title)
        items.add(item);
    }

    /**
     * Picks between the two row kinds, so exactly one summary row follows the title.
     */
    private fun addNaturalData(data: SharkAssetsStatisResp.StatisData?) {
        if (isEmptyData(data)) {
            addEmptyNaturalItem()
        } else {
            addSumMinusItem(data?.assets_sum, data?.assets_minus)
        }
    }

    private fun addSumMinusItem(assets_sum: String?, assets_minus: String?) {
        val item = ChartItem();
        item.title = getApplication<Application>().resources.getString(R.string.shark_assets_natural_title)
        item.type = ChartItem.TYPES.type7
        // Missing values are shown as "0.0" rather than leaving the row blank.
        item.extra = ChartItem.RangeStats(assets_sum ?: "0.0", assets_minus ?: "0.0")
        items.add(item);
    }

    private fun addEmptyNaturalItem() {
        val item = ChartItem.LeaderBoardItem.createEmpty()
        item.title = getApplication<Application>().resources.getString(R.string.shark_assets_natural_title)
        items.add(item)
    }

    /**
     * Returns false as soon as one point has a non-zero amount or either total is non-zero. A null
     * `amount` also counts as non-zero, because `null != 0.0` is true. If `s_list` is null or
     * empty the loop never runs, so the result is true even when the totals are non-zero. Example:
     * amounts "0" and "0.00" with both totals 0.0 gives true.
     */
    private fun isEmptyData(data: SharkAssetsStatisResp.StatisData?): Boolean {
        if (data == null){
            return true;
        }
        data.s_list?.forEach {
            try {
                if (it.amount?.toDouble() != 0.0 || data.assetsSumDouble != 0.0 || data.assetsMinusDouble != 0.0) {
                    return false;
                }
            }catch (e : Exception){
                e.printStackTrace();
            }
        }
        return true;
    }

    /**
     * Stores year, type and user in separate cache entries. Example: year "2023", type 3, user
     * "42" gives "assetStatis-2023-3-42".
     */
    private fun buildCacheKey(year: String, userId: String): String {
        return "assetStatis-" + year + "-" + getType() + "-" + userId;
    }

    /**
     * The placeholder layout has the same row order as real data, so the screen keeps its shape
     * while the request is pending.
     */
    private fun reloadItems(year: String) {
        items.clear();
        addLineChart(null, year);
        addNaturalTitle();
        addEmptyNaturalItem()
    }

    // Shows the cached statistics first, then refreshes them from the server
    private fun requestStatis(year: String) {
        val uid = UserSession.getUid()
        // Taken before the request is sent, so the callback compares it with the counter's value
        // at the moment the reply arrives.
        val seq = ++requestSeq
        val time = (System.currentTimeMillis() / 1000).toString()
        // The signature covers uid, year, type and the Unix time in seconds, and that time is sent
        // with it, so both must come from the same `time` value.
        val sign = AssetKeyBuilder.buildAssetKey(uid + year + getType() + time)
        // Cached data is shown at once and fills the gap until the network reply arrives.
        val cache = CacheStore.getInstance().getString(buildCacheKey(year, uid))
        if (cache != null) {
            val data: SharkAssetsStatisResp.StatisData? =
                Gson().fromJson(cache, SharkAssetsStatisResp.StatisData::class.java)
            items.clear();
            addLineChart(data?.s_list, year)
            addNaturalTitle()
            addNaturalData(data)
        }
        SharkAssetsNetClient.instance.getStatis(
            uid, year, getType(), time, sign, AppConfigStore.getAppName(), AppConfigStore.getVersionName(),
            AppConfigStore.getPlatform(), AppConfigStore.getChannel()
        ).enqueue(object : MainThreadCallback<SharkAssetsStatisResp>() {
            override
            fun onFailureInMainThread(call: Call<SharkAssetsStatisResp>?, e: Throwable?) {
                // A failure is only logged, so the list keeps the cached or placeholder rows.
                timber.log.Timber.d("onFailureInMainThread %s", e?.message)
            }

            override
            fun onResponseInMainThread(
                call: Call<SharkAssetsStatisResp>?,
                response: Response<SharkAssetsStatisResp>
            ) {
                if (response.isSuccessful) {
                    val resp = response.body() ?: return
                    if (resp.isSuccessful()) {
                        // The cache is written before the staleness check, so even a reply that
                        // arrives too late still refreshes the cache for this year and user.
                        CacheStore.getInstance().putString(buildCacheKey(year, uid), Gson().toJson(resp.data))
                        if (seq != requestSeq) return
                        items.clear();
                        addLineChart(resp.data?.s_list, year)
                        addNaturalTitle()
                        addNaturalData(resp.data)
                    }
                }
            }
        })
    }

    override
    fun loadData(year: String) {
        // The order matters: placeholders first, then `requestStatis` may at once replace them
        // with cached rows.
        reloadItems(year);
        requestStatis(year);
    }
}
