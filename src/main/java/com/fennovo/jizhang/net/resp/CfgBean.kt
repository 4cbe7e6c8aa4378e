/*
 * Holds a sync timestamp, numeric id and two strings defaulting to "-1" and "0".
 */
package com.fennovo.jizhang.net.resp

class CfgBean(
    var sync_tms: Long? = 0, //同步时间
    var id: Int? = 0,
    var vs: String? = "-1",
    var ds: String? = "0"
)
