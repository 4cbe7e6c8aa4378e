/*
 * Extends SettingItem with an untyped payload slot, and builds member rows that carry two header
 * strings in that slot. Because payload is Any?, any code that reads it has to cast it back to the
 * type that was stored.
 */
package com.fennovo.jizhang.module.setting

class SettingPayloadItem(
    iconRes: Int = 2131232321,
    rightIconRes: Int = 2131232321,
    itemName: String = "",
    subItemText: String = "",
    badgeCount: Int = 0,
    selectable: Boolean = false,
    visible: Boolean = false,
    layoutType: Int = 2,
    endItemText: String = "",
    val payload: Any? = null
) : SettingItem(
    iconRes,
    rightIconRes,
    itemName,
    subItemText,
    badgeCount,
    selectable,
    visible,
    layoutType,
    endItemText,
) {
    companion object {
        fun createMemberItem(
            iconRes: Int,
            rightIconRes: Int,
            name: String,
            rightText: String,
            inviterHeader: String,
            memberHeader: String
        ): SettingPayloadItem {
            // subItemText, badgeCount and the flags keep their defaults, so visible is false. The
            // payload is an Array<String> ordered inviter header first and member header second,
            // and rightText becomes endItemText.
            return SettingPayloadItem(
                iconRes,
                rightIconRes,
                name,
                layoutType = 18,
                payload = arrayOf(inviterHeader, memberHeader),
                endItemText = rightText
            )
        }
    }
}
