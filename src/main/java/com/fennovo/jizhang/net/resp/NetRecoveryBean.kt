/*
 * Holds one page of records, with its page marker and finish flag kept as strings.
 */
package com.fennovo.jizhang.net.resp

class NetRecoveryBean(
    var page: String? = "",
    var is_finish: String? = "",    //是否获取过全部
    var record_list: List<RecoveryBean>? = null,

    ) {
}
