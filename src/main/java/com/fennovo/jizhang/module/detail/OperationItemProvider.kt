/*
 * Supplies DetailOperationLayout with a fixed list of operation entries, built once at
 * construction from parallel arrays of normal icons, selected icons and titles. The list length is
 * the smaller of the icon and title array sizes, and only the 购物返现 entry gets a subtitle, read
 * from remote config.
 */
package com.fennovo.jizhang.module.detail

import com.fennovo.configparams.ConfigParams
import com.fennovo.jizhang.AccountApp

/**
 * 操作区域数据提供者
 */
class OperationItemProvider : DetailOperationLayout.DataProvider {

    companion object {
        // drawable 资源 id
        private val ICON_RES_IDS = intArrayOf(
            2131233056,
            2131233058,
            2131233054,
            2131233064,
            2131233062
        )

        private val ICON_RES_IDS_SELECTED = intArrayOf(
            2131233055,
            2131233057,
            2131233053,
            2131233063,
            2131233061
        )

        private val TITLES = arrayOf(
            "账单",
            "预算",
            "资产管家",
            "购物返现",
            "更多"
        )
    }

    private val items: MutableList<DetailOperationLayout.Item> = ArrayList()
    private val count: Int

    init {
        val itemCount = Math.min(ICON_RES_IDS.size, TITLES.size)
        for (i in 0 until itemCount) {
            items.add(DetailOperationLayout.Item(
                ICON_RES_IDS[i],
                ICON_RES_IDS_SELECTED[i],
                TITLES[i],
                resolveSubtitle(TITLES[i])
            ))
        }
        count = items.size
    }

    /**
     * Called once per entry at construction, so a later change to the cashbackGif config is not
     * picked up; the lookup is made with an empty default.
     */
    private fun resolveSubtitle(title: String): String {
        return when (title) {
            "购物返现" -> ConfigParams.getConfig(AccountApp.getApp().applicationContext, "cashbackGif", "")
            else -> ""
        }
    }

    override fun getCount(): Int {
        return count
    }

    override fun getItem(position: Int): DetailOperationLayout.Item? {
        // Positions outside 0 until count return null instead of throwing.
        return if (position >= 0 && position < count) items[position] else null
    }
}
