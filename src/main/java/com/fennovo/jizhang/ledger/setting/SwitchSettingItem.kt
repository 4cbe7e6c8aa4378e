/*
 * Defines a settings row with style fixed at 3 and a mutable isEnabled flag.
 */
package com.fennovo.jizhang.ledger.setting

class SwitchSettingItem(var isEnabled: Boolean = false, id: Int = -1, type:Int = -1, itemText: String = "", itemEndText: String = "", action: String = "", itemSubText: String = "")
    : LedgerSettingItem(id, type, itemText, itemEndText, action, 3, false, itemSubText)
