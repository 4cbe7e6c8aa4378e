/*
 * Describes one row of the family settings list, where type picks one of five layouts and decides
 * which fields matter. Rows are built through the companion's factory functions, each fixing the
 * type and filling only the fields that layout reads. itemEndText stays mutable so a row's
 * trailing text can change after creation.
 */
package com.fennovo.jizhang.family.setting

import androidx.annotation.DrawableRes

open class FamilySettingItem (
    @DrawableRes val iconRes: Int = -1,
    @DrawableRes val endIconRes: Int = -1,
    val itemText: String = "",
    var itemEndText: String = "",
    val action: String = "",
    val itemHintText: String = "",
    val inviter_header: String = "",
    val invitee_header: String = "",
    val type: Int = FamilySettingItemFactory.TYPE_TEXT
) {
    companion object FamilySettingItemFactory {
        // Item view types
        const val TYPE_BLANK = 0
        const val TYPE_SEPARATOR = 1
        const val TYPE_TEXT = 2
        const val TYPE_HINT_TEXT = 3
        const val TYPE_FAMILY = 4

        fun createBlankItem() = FamilySettingItem(type = TYPE_BLANK)
        fun createSeparatorItem() = FamilySettingItem(type = TYPE_SEPARATOR)
        /**
         * Keeps the constructor's default TYPE_TEXT, so only icons, texts and action are set and
         * hint and header strings stay empty.
         */
        fun createPlainItem(
            @DrawableRes iconRes: Int = -1,
            @DrawableRes endIconRes: Int = -1,
            itemText: String = "", itemEndText: String = "", action: String = ""
        ) = FamilySettingItem(iconRes, endIconRes, itemText, itemEndText, action)
        fun createHintItem(
            @DrawableRes iconRes: Int, @DrawableRes endIconRes: Int,
            itemText: String, itemEndText: String, itemHintText: String, action: String
        ) = FamilySettingItem(
            iconRes, endIconRes, itemText, itemEndText, action, itemHintText, type = TYPE_HINT_TEXT)

        /**
         * The only factory that passes the two header strings and TYPE_FAMILY.
         */
        fun createFullItem(
                @DrawableRes iconRes: Int = -1, @DrawableRes endIconRes: Int = -1,
                itemText: String = "", itemEndText: String = "", itemHintText: String = "",
                inviter_header: String = "", invitee_header: String = "", action: String = ""
            ) = FamilySettingItem(iconRes, endIconRes, itemText, itemEndText,
                action, itemHintText, inviter_header, invitee_header, TYPE_FAMILY)
    }
}
