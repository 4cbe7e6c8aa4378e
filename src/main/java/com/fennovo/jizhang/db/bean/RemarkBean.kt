package com.fennovo.jizhang.db.bean

/**
 * Pairs a nullable remark text with a Long count that defaults to 0.
 */
class RemarkBean(
    var remark: String? = null,
    var count: Long = 0
)
