/*
 * Response model whose data holds a list of AssetCategory items plus an Int number; both nested
 * levels override toString so a logged response shows its contents.
 */
package com.fennovo.assets.manager.app.net.data

import com.fennovo.assets.manager.app.data.bean.AssetCategory
import com.fennovo.common.net.resp.NetResp

class SharkAssetsCategoryResp(
    var data: CategoryData
): NetResp() {

    class CategoryData(
        var list: List<AssetCategory>,
        var number: Int
    ){
        override fun toString(): String {
            return "CategoryData(list=$list, number=$number)"
        }
    }


    override fun toString(): String {
        return "SharkAssetsCategoryResp(data=$data)"
    }
}
