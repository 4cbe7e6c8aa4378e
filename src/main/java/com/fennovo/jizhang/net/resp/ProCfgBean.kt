/*
 * Pairs a sync timestamp with string settings and an optional VIPActiveBean.
 */
package com.fennovo.jizhang.net.resp

class ProCfgBean(
    var sync_tms: String? = "",
    var sync_data: Map<String,String>? = null,
    var ai:VIPActiveBean ?=null
) {
}
