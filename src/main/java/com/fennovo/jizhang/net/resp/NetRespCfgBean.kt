/*
 * Pairs a sync timestamp string with a list of CfgBean entries.
 */
package com.fennovo.jizhang.net.resp

class NetRespCfgBean(
    var sync_tms: String? = "",
    var sync_data: List<CfgBean>? = null,   //最新同步数据

    ) {
}
