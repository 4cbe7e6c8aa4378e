/*
 * Paged asset history response: data pairs a list of AssetHistory entries (lid, date, amount
 * string) with a next_page value.
 */
package com.fennovo.assets.manager.app.net.data

import com.fennovo.common.net.resp.NetResp

//资产流水
class SharkAssetsHistoryResp(val data: AssetHistoryData): NetResp() {

    class AssetHistoryData(
        val next_page: Long,
        val list: List<AssetHistory>
    )

    class AssetHistory(
        val lid: Long,
        val date: String,
        val amount: String
    )
}
