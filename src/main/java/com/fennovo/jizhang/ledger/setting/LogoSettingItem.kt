/*
 * Defines a settings row with style fixed at 4 that carries a logo colour string.
 */
package com.fennovo.jizhang.ledger.setting

class LogoSettingItem(id: Int = -1, type:Int = -1, itemText: String = "", itemEndText: String = "", action: String = "", val logoColor: String)
    : LedgerSettingItem(id, type, itemText, itemEndText, action, 4, false, "")
