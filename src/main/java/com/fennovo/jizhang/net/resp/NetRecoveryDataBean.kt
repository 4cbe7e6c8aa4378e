/*
 * Wraps a single RecoveryBean, which is null when the response carries none.
 */
package com.fennovo.jizhang.net.resp

class NetRecoveryDataBean(
    var data: RecoveryBean? = null,

    ) {
}
