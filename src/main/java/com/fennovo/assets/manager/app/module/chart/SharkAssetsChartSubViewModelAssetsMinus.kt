/*
 * A liability variant of the sum view model. It keeps the parent's loading, reports type 2 with
 * liability titles and labels, and reads assets_minus as its total.
 */
package com.fennovo.assets.manager.app.module.chart

import android.app.Application

import com.fennovo.assets.manager.app.R
import com.fennovo.assets.manager.app.net.data.SharkAssetsStatisResp

class SharkAssetsChartSubViewModelAssetsMinus(application: Application) :
    SharkAssetsChartSubViewModelAssetsSum(application) {

    override fun getLeaderBoardTitle(): String {
        return getApplication<Application>().resources.getString(R.string.shark_assets_leader_board_title_minus)
    }

    override fun getSumTitle(): String {
        return getApplication<Application>().getString(R.string.shark_assets_minus_title)
    }


    override fun getTotalAssetsLabel(): String {
        return "总负债"
    }

    override fun getType(): Int {
        // This matches type 2 in the fragment's newMinusFragment.
        return 2
    }

    override fun getLineChartTitle(): String{
        return getApplication<Application>().getString(R.string.shark_assets_chart_line_title_minus)
    }

    override fun getAssetsSumOrDefault(data: SharkAssetsStatisResp.StatisData?): String {
        // Falls back to "0.00" when the response or its assets_minus field is null.
        return data?.assets_minus ?: "0.00"
    }
}
