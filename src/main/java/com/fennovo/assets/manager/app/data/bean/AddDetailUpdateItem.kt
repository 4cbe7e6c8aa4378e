/*
 * The edit form's version of the detail rows, where each param becomes a row prefilled from an
 * existing sub-category, with the category as fallback for the name. createList pairs every param
 * with the same category and sub-category. The base class supplies the remaining input rules.
 */
package com.fennovo.assets.manager.app.data.bean

class AddDetailUpdateItem : AddDetailItemBase {

    private val defaultCategory: DefaultCategory?
    private val defaultCategorySub: DefaultCategorySub?
    private val assetCategoryParam: AssetCategoryParam

    companion object {
        fun createList(defaultCategory: DefaultCategory, defaultCategorySub: DefaultCategorySub?, paramList: List<AssetCategoryParam>): List<AddDetailItemInterface> {
            val list = mutableListOf<AddDetailItemInterface>()
            paramList.forEach {
                list.add(AddDetailUpdateItem(defaultCategory, defaultCategorySub, it))
            }
            return list
        }
    }

    constructor(defaultCategory: DefaultCategory?, defaultCategorySub: DefaultCategorySub?, assetCategoryParam: AssetCategoryParam) : super(assetCategoryParam) {
        this.defaultCategory = defaultCategory
        this.defaultCategorySub = defaultCategorySub
        this.assetCategoryParam = assetCategoryParam
    }

    override fun getValue(): String {
        if ("name" == assetCategoryParam.post_value) {
            // The name prefers the sub-category's name, then the category's display name, then "".
            // The other fields read only the sub-category, so with no sub-category they stay
            // empty.
            return defaultCategorySub?.name ?: defaultCategory?.getCateName() ?: ""
        } else if ("remark" == assetCategoryParam.post_value) {
            return defaultCategorySub?.remark ?: ""
        } else if ("card_number" == assetCategoryParam.post_value) {
            return defaultCategorySub?.card_number ?: ""
        } else if ("amount" == assetCategoryParam.post_value) {
            return defaultCategorySub?.amountFormatStr() ?: ""
        }
        return ""
    }

    override fun isNotEditable(): Boolean =
            "name" == assetCategoryParam.post_value && 1 == if (defaultCategorySub != null) defaultCategorySub.use_category_name else defaultCategory?.use_category_name
}
