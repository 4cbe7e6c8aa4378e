/*
 * Describes one row of a ledger settings list as a bundle of texts, ids and an action string, with
 * style choosing the row kind. The factories differ mainly in style: createDefault uses 0,
 * createHeader 1, create 2 and createNamed 6 by default, while the subclasses fix 4 and 3.
 */
package com.fennovo.jizhang.ledger.setting

/**
 * Only itemEndText is mutable, so an existing row's trailing text can be updated; the
 * constructor's default style is 2, unlike createDefault's 0.
 */
open class LedgerSettingItem(val id: Int = -1,
                             val type: Int = -1,
                             val itemText: String = "",
                             var itemEndText: String = "",
                             val action: String = "",
                             val style: Int = 2,
                             val isChecked: Boolean = false,
                             val itemSubText: String = "") {
    /**
     * True for any non-empty subtext, so an empty string means the row has no subtext line.
     */
    fun hasSubText(): Boolean = itemSubText.length > 0

    companion object {
        fun createDefault() : LedgerSettingItem = LedgerSettingItem(
                id = -1,
                type = -1,
                itemText = "",
                itemSubText = "",
                itemEndText = "",
                action = "",
                style = 0,
                isChecked = false
        )

        fun createHeader(): LedgerSettingItem = LedgerSettingItem(
                id = -1,
                type = -1,
                itemText = "",
                itemSubText = "",
                itemEndText = "",
                action = "",
                style = 1,
                isChecked = false
        )

        /**
         * Every factory here sets isChecked to false.
         */
        fun create(id: Int = -1, type:Int = -1, itemText: String = "", itemEndText: String = "", action: String = "", itemSubText: String = ""): LedgerSettingItem = LedgerSettingItem(
                id = id,
                type = type,
                itemText = itemText,
                itemEndText = itemEndText,
                action = action,
                isChecked = false,
                style = 2,
                itemSubText = itemSubText
        )

        fun createNamed(itemName: String = "", style: Int = 6): LedgerSettingItem = LedgerSettingItem(
                id = -1,
                itemText = itemName,
                type = -1,
                itemSubText = "",
                action = "",
                isChecked = false,
                itemEndText = "",
                style = style
        )
    }
}
