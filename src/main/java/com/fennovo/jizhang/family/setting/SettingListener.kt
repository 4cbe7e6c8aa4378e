package com.fennovo.jizhang.family.setting

/**
 * Click callback of the family settings rows; the row's item is passed, or null for an unbound row.
 */
interface SettingListener {
    fun setListener(item: FamilySettingItem?)
}
