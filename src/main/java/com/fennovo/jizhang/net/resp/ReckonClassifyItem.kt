package com.fennovo.jizhang.net.resp

/**
 * One category budget of ReckonBean (reckon_classify / year_reckon_classify).
 */
class ReckonClassifyItem(
    var categoryId: String? = "",
    var categoryName: String? = "",
    var categoryType: Int = 0,
    var reckon: String? = "",
)
