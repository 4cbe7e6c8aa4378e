/*
 * Response model for default categories whose data holds a nullable DefaultCategory list, three
 * asset amounts as strings and a number, with an emptiness check over all five.
 */
package com.fennovo.assets.manager.app.net.data

import com.fennovo.assets.manager.app.data.bean.DefaultCategory
import com.fennovo.common.net.resp.NetResp

class SharkAssetsDefaultCategoryResp(
    var data: CategoryData
) : NetResp() {

    class CategoryData(
        var list: List<DefaultCategory>?,
        var assets_natural: String?,
        var assets_sum: String?,
        var assets_minus: String?,
        var number: Int?
    ) {//数据为空
        /**
         * True only if each field is absent; number is checked against null alone, so a number of
         * 0 makes the data non-empty.
         */
        fun isEmpty() =
            assets_minus.isNullOrEmpty() && assets_natural.isNullOrEmpty() &&
                    assets_sum.isNullOrEmpty() && list.isNullOrEmpty() &&
                    number == null

        override fun toString(): String {
            return "CategoryData(list=$list, number=$number)"
        }
    }


    override fun toString(): String {
        return "SharkAssetsDefaultCategoryResp(data=$data)"
    }
}
