/*
 * A SettingItem fixed to layoutType 3 that maps itemSubName onto subItemText and keeps a mutable
 * checked state, which starts true unless told otherwise.
 */
package com.fennovo.jizhang.module.setting

class SettingToggleItem(
    iconRes: Int,
    rightIconRes: Int,
    itemName: String,
    itemSubName: String = "",
    checked: Boolean = true,
    visible: Boolean = false
) : SettingItem(
    iconRes = iconRes,
    rightIconRes = rightIconRes,
    itemName = itemName,
    subItemText = itemSubName,
    visible = visible,
    layoutType = 3
) {

    var isChecked: Boolean = checked
}
