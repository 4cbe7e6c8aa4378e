/*
 * Holds one row of tag search results, with the tag fields plus keyWord and isCreate, and derives
 * its description and icon from tag_type. The companion maps the four type codes to icons, small
 * icons, display names and input hints, each through a when with a fallback branch.
 */
package com.fennovo.jizhang.module.sns.tag.bean

import com.fennovo.jizhang.R

class SearchResultTagItem(
    var sort: String? = "0",
    var tag_name: String? = "",
    var index_name: String? = "",
    var tag_id: Int? = 0,
    var tag_type: Int? = 3,

    var keyWord: String = "",
    var isCreate: Boolean = false
) {
    /**
     * 生成描述语
     */
    fun tagDesc(): String {
        // tag_type defaults to 3, so a new item gets the TYPE_CUSTOM name. A null or unknown type
        // gives an empty name, so the text becomes 生成标签.
        val typeName = tagTypeName(tag_type)
        return "生成${typeName}标签"
    }

    fun tagIcon(): Int {
        return tagIconRes(tag_type)
    }


    companion object {
        /**
         * 品牌类型
         */
        const val TYPE_BRAND = 1

        /**
         * 地点类型
         */
        const val TYPE_LOCATION = 2

        /**
         * 自定义
         */
        const val TYPE_CUSTOM = 3

        /**
         * 商品
         */
        const val TYPE_PRODUCT = 4

        fun tagIconRes(type: Int?): Int {
            // Only location and custom get their own icons. TYPE_BRAND, TYPE_PRODUCT, null and
            // unknown codes all fall to search_pinpai.
            return when {
                type == TYPE_LOCATION -> R.drawable.search_dizhi
                type == TYPE_CUSTOM -> R.drawable.search_autotag
                else -> R.drawable.search_pinpai
            }
        }

        fun tagIconSmallRes(type: Int?): Int {
            return when {
                type == TYPE_LOCATION -> R.drawable.search_dizhi2
                type == TYPE_CUSTOM -> R.drawable.search_autotag2
                else -> R.drawable.search_pinpai2
            }
        }


        fun tagTypeName(type: Int?): String {
            return when {
                type == TYPE_PRODUCT -> "商品"
                type == TYPE_LOCATION -> "地点"
                type == TYPE_CUSTOM -> "自定义"
                type == TYPE_BRAND -> "品牌"
                else -> ""
            }
        }

        fun tagInputHint(type: Int?): Int {
            // TYPE_PRODUCT, TYPE_CUSTOM, null and unknown codes share the custom hint.
            return when {
                type == TYPE_LOCATION -> R.string.input_hint_tag_location
                type == TYPE_BRAND -> R.string.input_hint_tag_brand
                else -> R.string.input_hint_tag_custom
            }
        }
    }
}
