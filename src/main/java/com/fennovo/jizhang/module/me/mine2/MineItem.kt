/*
 * Each row of the mine list is an integer view type plus a payload whose class depends on the row:
 * null for dividers, MineUserState for the user header, MineItemGuide for the guide area and
 * MineItemConfig for ordinary rows. The companion factory fixes the type codes for dividers,
 * headers and the guide, while createItem takes its type from the caller.
 */
package com.fennovo.jizhang.module.me.mine2

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.fennovo.jizhang.common.user.JiZhangUserInfo

class MineItem (val type: Int, val payload: Any?){


    companion object MineItemFactory {


        fun createDivider(): MineItem {
            return MineItem(12, null)
        }


        fun createLoggedOutItem(): MineItem {
            // Logged-out and logged-in headers both use type 1 and differ only in their
            // MineUserState payload.
            val payload: MineUserState = MineUserState().markNotLoggedIn()
            return MineItem(1, payload)
        }




        fun createGuide(payload: MineItemGuide): MineItem {
            return MineItem(2, payload)
        }



        /**
         * Every visual field is optional, so a row can be built from a type alone. The arguments
         * pass unchanged, in order, into MineItemConfig.
         */
        fun createItem(
            type: Int,
            @DrawableRes iconRes: Int? = null,
            @ColorInt colorRes: Int? = null,
            @DrawableRes extraIconRes: Int? = null,
            @DrawableRes badgeIconRes: Int? = null,
            title: String = "",
            empty: Boolean = false,
            level: Int = 0,
            ): MineItem {
            val payload = MineItemConfig(iconRes, colorRes, extraIconRes, badgeIconRes, title, empty, level)
            return MineItem(type, payload)
        }


        fun createUserItem(userInfo: JiZhangUserInfo?): MineItem {
            val payload: MineUserState = MineUserState(userInfo)
            return MineItem(1, payload)
        }
    }

    /**
     * 点击所有 mine页面 的各item 后的回调
     * */
    fun interface MineItemListener {
        fun onItemClick(item: MineItem)

    }

    class MineItemConfig(
        val iconRes: Int? = null,
        val colorRes: Int? = null,
        val extraIcon: Int? = null,
        @DrawableRes val badgeRes:Int? = null,
        val title: String = "",
        val empty: Boolean = false,
        val level: Int = 0
        )
}
