/*
 * Turns a category response into home screen data: createHomeResult copies the three totals, with
 * nulls becoming empty strings, and pairs them with the items from createList, which holds one
 * item per category plus a trailing add item. getId derives a Long id from each item's data.
 */
package com.fennovo.assets.manager.app.data.bean

import com.fennovo.assets.manager.app.net.data.SharkAssetsDefaultCategoryResp

class HomeItem(
        val data: Any,
        val viewType: Int = TYPE_CATEGORY,
        var hasTopBg: Boolean = false
) {
    companion object {

        const val TYPE_CATEGORY = 1

        const val TYPE_CATEGORY_TOTAL = 2

        const val TYPE_CATEGORY_ADD = 3

        fun createHomeResult(categoryData: SharkAssetsDefaultCategoryResp.CategoryData): HomeResult {
            return HomeResult(
                    assetsTotal = AssetsTotal(
                            assets_natural = categoryData.assets_natural ?: "",
                            assets_sum = categoryData.assets_sum ?: "",
                            assets_minus = categoryData.assets_minus ?: ""
                    ),
                    list = createList(categoryData)
            )
        }

        fun createList(categoryData: SharkAssetsDefaultCategoryResp.CategoryData): MutableList<HomeItem> {
            val list = mutableListOf<HomeItem>()
            // A null category list still yields a list holding just the add item.
            categoryData.list?.let {
                it.forEach {
                    list.add(HomeItem(it, TYPE_CATEGORY))
                }
            }
            //增加 + 类型
            list.add(HomeItem(Any(), TYPE_CATEGORY_ADD))
            return list
        }
    }

    fun getId(position: Int): Long {
        return when (data) {
            is DefaultCategory -> {
                return data.getId()
            }
            is AssetsTotal -> {
                // Equal total strings give equal ids.
                return (data.run { assets_sum + assets_natural + assets_minus }).hashCode().toLong()
            }
            else -> {
                // Other data, such as the add item's bare Any, is keyed by type and position: type
                // 3 at position 5 hashes "35".
                return ("$viewType$position").hashCode().toLong()
            }
        }
    }
}
