/*
 * Wraps one nullable tf_id string that defaults to null.
 */
package com.fennovo.jizhang.net.resp

class AssetsTransferBean(
    var tf_id: String? = null
)
