/*
 * Holds one category's budget row as the server returns it, and getBudget gives reckon, or 0.0
 * when it is null.
 */
package com.fennovo.jizhang.family.net

/**
 * 分类预算
 */
class FamilyCBudgetBean(
    var reckon: Double?,
    var categoryId: String?,
    var categoryType: Int?,
    var categoryName: String?,
    var icon_name: String?,
    var created: String?

){
    fun getBudget(): Double {
        return reckon?.toDouble()?: 0.0
    }
}
