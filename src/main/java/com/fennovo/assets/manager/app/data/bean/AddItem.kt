/*
 * Wraps a list row that is either a top-level asset category or a category plus one of its
 * sub-categories, and viewType tells which. The getters read name, image and description from the
 * category for type 1 and from the sub-category for type 2. The factory methods build one row per
 * category or per sub-category.
 */
package com.fennovo.assets.manager.app.data.bean

import android.text.TextUtils

class AddItem {

    companion object {

        const val TYPE_CATEGORY = 1
        const val TYPE_CATEGORY_SUB = 2

        fun createCategoryList(list: List<AssetCategory>): List<AddItem> = list.map { AddItem(it, null, TYPE_CATEGORY) }.toList()

        /**
         * A null sub_categorys list gives an empty list. Each row keeps the parent category as
         * data and the sub-category as subData.
         */
        fun createCategorySubList(assetCategory: AssetCategory): List<AddItem> = assetCategory.sub_categorys?.map { AddItem(assetCategory, it, TYPE_CATEGORY_SUB) }.orEmpty()

        fun createCategorySubList(list: List<AssetCategory>, categoryId: Int): List<AddItem> {
            var addItems: List<AddItem> = listOf()
            for (assetCategory in list) {
                // Only the first category with a matching id is used. If none matches, an empty
                // list is returned.
                if (assetCategory.category_id == categoryId) {
                    addItems = createCategorySubList(assetCategory)
                    break
                }
            }
            return addItems
        }
    }

    private val data: Any
    private val subData: Any?
    val viewType: Int

    constructor(data: Any, subData: Any?, viewType: Int) {
        this.data = data
        this.subData = subData
        this.viewType = viewType
    }

    fun getAssetCategory(): AssetCategory = data as AssetCategory

    fun getAssetCategorySub(): AssetCategorySub? = if (subData == null) null else subData as AssetCategorySub

    /**
     * The literals 1 and 2 match TYPE_CATEGORY and TYPE_CATEGORY_SUB. A type 2 row needs a
     * non-null subData for the cast to succeed.
     */
    fun getName(): String = when (viewType) {
        1 -> (data as AssetCategory).cateName()
        2 -> (subData as AssetCategorySub).category_name
        else -> ""
    }

    fun getImage(): String? = when (viewType) {
        1 -> (data as AssetCategory).category_img
        2 -> (subData as AssetCategorySub).category_img
        else -> ""
    }

    fun getDescription(): String = when (viewType) {
        1 -> (data as AssetCategory).description
        2 -> (subData as AssetCategorySub).description
        else -> ""
    }

    fun isDescriptionShow() = !TextUtils.isEmpty(getDescription())
}
