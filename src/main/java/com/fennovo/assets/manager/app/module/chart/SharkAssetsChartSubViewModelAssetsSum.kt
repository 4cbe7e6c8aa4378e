/*
 * Builds the chart list for one year from statistics of type 1: a line chart, a pie chart with the
 * total, then a leaderboard header followed by ranked rows. It uses the same flow as the other
 * sub-models: placeholders, then the cached copy, then the server reply, which is cached and
 * applied only if it belongs to the newest request. Type, titles, total label and the default
 * total are `open`, so a subclass can reuse the whole flow for another statistic type by
 * overriding them.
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

open class SharkAssetsChartSubViewModelAssetsSum(application: Application) :
    SharkAssetsChartSubViewModelBase(application) {

    /**
     * Holds the number of the newest request. A reply is shown only while its own number still
     * equals this value.
     */
    private var latestStatisRequest = 0

    /**
     * Used for both the request and the cache key. An override therefore changes both together,
     * and data of one type never reads another type's cache entry.
     */
    open fun getType(): Int {
        return 1;
    }

    open fun getSumTitle(): String {
        return getApplication<Application>().getString(R.string.shark_assets_sum_title)
    }

    open fun getLeaderBoardTitle(): String {
        return getApplication<Application>().resources.getString(R.string.shark_assets_leader_board_title);
    }

    open fun getTotalAssetsLabel(): String {
        return "总资产";
    }

    open fun getLineChartTitle(): String {
        return getApplication<Application>().getString(R.string.shark_assets_chart_line_title_sum)
    }

    /**
     * Falls back to "0.00", the same text `reloadItems` uses for the placeholder pie chart.
     */
    open fun getAssetsSumOrDefault(data: SharkAssetsStatisResp.StatisData?): String {
        return data?.assets_sum ?: "0.00"
    }

    private fun addLineChart(data: List<SharkAssetsStatisResp.LineChartData>?, year: String) {
        val item = ChartItem();
        item.title = getLineChartTitle()
        item.yearText = year
        item.type = ChartItem.TYPES.type1

        val pointList = mutableListOf<ChartItem.LineChartPoint>();
        data?.let {
            for ((index, value) in it.withIndex()) {
                pointList.add(ChartItem.LineChartPoint.fromChartData(index, value))
            }
        }
        item.extra = if (pointList.isEmpty()) ChartItem.LineChartPoint.createEmptyYear() else pointList
        items.add(item);
    }

    /**
     * The label returned by `getTotalAssetsLabel()` goes into `percent`, and `total` goes into
     * `amountText`. A null or empty list uses `createDefaults()`, so the pie always has slices.
     */
    private fun addPieChart(data: List<SharkAssetsStatisResp.PieChartData>?, total: String) {
        val item = ChartItem();
        item.amountText = total
        item.percent = getTotalAssetsLabel()
        item.title = getSumTitle()
        item.type = ChartItem.TYPES.type2
        val pieChartList = mutableListOf<ChartItem.PieChartItem>();
        data?.let {
            for (index in 0..data.size - 1) {
                val value = data.get(index)
                pieChartList.add(ChartItem.PieChartItem.fromPieChartData(index, value))
            }
        }
        item.extra = if (pieChartList.isEmpty()) ChartItem.PieChartItem.createDefaults() else pieChartList
        items.add(item)
    }

    /**
     * The header is always added, and then either a single empty row or one row per entry.
     */
    private fun addLeaderBoard(data: List<SharkAssetsStatisResp.LeaderBoardChartData>?) {
        addLeaderBoardHeader();
        if (data.isNullOrEmpty()) {
            items.add(ChartItem.LeaderBoardItem.createEmpty())
        } else {
            // First pass over the data: it finds the largest amount and the sum, and each row then
            // gets both. Example: amounts 10, 30, 60 give maxValue 60 and total 100. Because
            // `maxValue` starts at 0.0, it stays 0.0 when every amount is zero or below.
            var maxValue = 0.0;
            var total = 0.0;
            for (value in data) {
                val amount = value.getAmountDouble()
                if (maxValue < amount) {
                    maxValue = amount
                }
                total += amount
            }

            for (value in data) {
                items.add(ChartItem.LeaderBoardItem.fromLeaderBoardData(total, maxValue, value));
            }
        }
    }

    private fun addLeaderBoardHeader() {
        val item = ChartItem();
        item.type = ChartItem.TYPES.type3
        item.extra = getLeaderBoardTitle()
        items.add(item);
    }

    /**
     * Same key layout as the other sub-models, with the overridable type as one part, for example
     * "assetStatis-2023-1-42".
     */
    private fun buildCacheKey(year: String, userId: String): String {
        return "assetStatis-" + year + "-" + getType() + "-" + userId;
    }

    /**
     * The placeholders follow the real row order: line, pie with "0.00", then the leaderboard
     * header and its empty row.
     */
    private fun reloadItems(year: String) {
        items.clear();
        addLineChart(null, year);
        addPieChart(null, "0.00")
        addLeaderBoard(null)
    }

    // Shows the cached statistics first, then refreshes them from the server
    private fun requestStatis(year: String) {
        // Taken before any other work, so a later `loadData` call for another year makes this
        // request's reply stale.
        val requestId = ++latestStatisRequest
        val uid = UserSession.getUid()
        val time = (System.currentTimeMillis() / 1000).toString()
        // The signature covers uid, year, type and seconds-based time, and that time is also sent,
        // so both must come from one `time` value.
        val sign = AssetKeyBuilder.buildAssetKey(uid + year + getType() + time)
        val cache = CacheStore.getInstance().getString(buildCacheKey(year, uid))
        // A cache hit replaces the placeholders at once, before the network reply.
        if (cache != null) {
            val data: SharkAssetsStatisResp.StatisData? =
                Gson().fromJson(cache, SharkAssetsStatisResp.StatisData::class.java)
            items.clear();
            addLineChart(data?.s_list, year)
            addPieChart(data?.p_list, getAssetsSumOrDefault(data))
            addLeaderBoard(data?.t_list)
        }
        SharkAssetsNetClient.instance.getStatis(
            uid, year, getType(), time, sign, AppConfigStore.getAppName(), AppConfigStore.getVersionName(),
            AppConfigStore.getPlatform(), AppConfigStore.getChannel()
        ).enqueue(object : MainThreadCallback<SharkAssetsStatisResp>() {
            override
            fun onFailureInMainThread(call: Call<SharkAssetsStatisResp>?, e: Throwable?) {
                // A failure is only logged and leaves the current rows in place.
                timber.log.Timber.d("onFailureInMainThread %s", e?.message)
            }

            override
            fun onResponseInMainThread(
                call: Call<SharkAssetsStatisResp>?,
                response: Response<SharkAssetsStatisResp>
            ) {
                // Both the HTTP status and the body's own `isSuccessful()` must pass. A missing
                // body ends the callback.
                if (response.isSuccessful) {
                    val resp = response.body() ?: return
                    if (resp.isSuccessful()) {
                        // The cache is updated even when the reply is stale, so the next load of
                        // this year starts from the newest data.
                        CacheStore.getInstance().putString(buildCacheKey(year, uid), Gson().toJson(resp.data))
                        if (requestId != latestStatisRequest) return
                        items.clear();
                        addLineChart(resp.data?.s_list, year)
                        addPieChart(resp.data?.p_list, getAssetsSumOrDefault(resp.data))
                        addLeaderBoard(resp.data?.t_list)
                    }
                }
            }
        })
    }

    override
    fun loadData(year: String) {
        // Placeholders first, then the request, which may at once replace them with cached rows.
        reloadItems(year);
        requestStatis(year);
    }
}
