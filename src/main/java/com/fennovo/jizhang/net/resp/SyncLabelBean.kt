/*
 * Pairs a sync timestamp with a list of category labels. The list defaults to null.
 */
package com.fennovo.jizhang.net.resp

class SyncLabelBean (
    var sync_tms:Long? = 0,
    var labels: MutableList<CategoryLabelBean>? = null
)
