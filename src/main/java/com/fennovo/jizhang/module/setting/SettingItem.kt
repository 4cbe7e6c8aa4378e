/*
 * Describes one settings row as icon, text, badge, selection and visibility values plus a
 * layoutType code. endItemText is the only field that can change after construction. The factory
 * helpers differ only in which layoutType they default to and which arguments they accept.
 */
package com.fennovo.jizhang.module.setting

import android.view.View

open class SettingItem(
    val iconRes: Int = 2131232321,
    val rightIconRes: Int = 2131232321,
    val itemName: String = "",
    val subItemText: String = "",
    val badgeCount: Int = 0,
    val selectable: Boolean = false,
    val visible: Boolean = false,
    val layoutType: Int = 2,
    var endItemText: String = ""
) {

    fun getVisibility(): Int {
        // visible defaults to false, so an item built without it maps to View.GONE and takes no
        // space in the list.
        return if (visible) View.VISIBLE else View.GONE
    }

    interface OnItemClickListener {
        /**
         * The item argument is nullable, so implementations must handle a null item.
         */
        fun onItemClick(item: SettingItem?)
    }

    /**
     * createEmptyItem and createSpacerItem set only layoutType, to 0 and 1, and keep every other
     * default. createItem and createEntry pass their arguments on in constructor order and differ
     * only in default layoutType, 2 versus 20. Neither accepts endItemText, so it stays empty
     * until assigned.
     */
    companion object {
        fun createEmptyItem(): SettingItem = SettingItem(layoutType = 0)

        fun createSpacerItem(): SettingItem = SettingItem(layoutType = 1)

        fun createItem(
            iconRes: Int = 2131232321,
            rightIconRes: Int = 2131232321,
            itemName: String = "",
            subItemText: String = "",
            badgeCount: Int = 0,
            selectable: Boolean = false,
            visible: Boolean = false,
            layoutType: Int = 2
        ) : SettingItem {
            return SettingItem(
                iconRes, rightIconRes, itemName, subItemText, badgeCount, selectable, visible, layoutType
            )
        }

        /**
         * Only the name and layoutType, 19 by default, are set; icons, texts, badge and flags keep
         * their defaults.
         */
        fun createNamedItem(itemName: String = "", layoutType: Int = 19): SettingItem {
            return SettingItem(itemName = itemName, layoutType = layoutType)
        }
        
        fun createEntry(
            iconRes: Int = 2131232321,
            rightIconRes: Int = 2131232321,
            itemName: String = "",
            subItemText: String = "",
            badgeCount: Int = 0,
            selectable: Boolean = false,
            visible: Boolean = false,
            layoutType: Int = 20
        ) : SettingItem {
            return SettingItem(
                iconRes, rightIconRes, itemName, subItemText, badgeCount, selectable, visible, layoutType
            )
        }
    }
}
