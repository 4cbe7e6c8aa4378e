package com.fennovo.jizhang.db.bean

/**
 * Pairs a user id and a category type, kept as a string, with a summed amount.
 */
class MonthAccountTotal(
    var uid: String,
    var categoryType: String,
    var totalAccount: Double,
)
