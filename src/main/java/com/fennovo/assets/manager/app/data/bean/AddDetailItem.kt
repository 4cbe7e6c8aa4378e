/*
 * Turns each AssetCategoryParam of a category into one row of the add form. createList builds one
 * row per param. Only the "name" row gets a value: when use_category_name is 1 it shows the
 * category name and is locked.
 */
package com.fennovo.assets.manager.app.data.bean

class AddDetailItem : AddDetailItemBase {

    private val category_name: String?
    private val use_category_name: Int?
    private val assetCategoryParam: AssetCategoryParam

    constructor(category_name: String?, use_category_name: Int?, assetCategoryParam: AssetCategoryParam) : super(assetCategoryParam) {
        this.category_name = category_name
        this.use_category_name = use_category_name
        this.assetCategoryParam = assetCategoryParam
    }

    override fun getValue(): String {
        // Example: post_value "name" with use_category_name 1 and a null category_name gives "",
        // and the row still reports not editable.
        if ("name" == assetCategoryParam.post_value) {
            return if (use_category_name == 1) category_name ?: "" else ""
        }
        return ""
    }

    override fun isNotEditable(): Boolean = "name" == assetCategoryParam.post_value && use_category_name == 1

    companion object {
        fun createList(category_name: String?, use_category_name: Int?, paramList: List<AssetCategoryParam>?): List<AddDetailItem> {
            val list = mutableListOf<AddDetailItem>()
            // A null param list gives an empty list and does not throw.
            if (paramList == null) return list
            paramList.forEach {
                list.add(AddDetailItem(category_name, use_category_name, it))
            }
            return list
        }
    }
}
