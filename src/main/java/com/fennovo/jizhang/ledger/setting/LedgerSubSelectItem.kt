/*
 * Wraps a sub-select row as a type tag plus a payload: type 1 carries a selectable Normal option,
 * and type 2 carries a plain title string.
 */
package com.fennovo.jizhang.ledger.setting

class LedgerSubSelectItem(val type: Int, val value: Any?) {
    class Normal(val text: String, val type: String, var isSelected: Boolean)

    companion object {
        fun createNormal(text: String, type: String, isSelected: Boolean) = LedgerSubSelectItem(1, Normal(text, type, isSelected))
        fun createTitle(content: String) = LedgerSubSelectItem(2, content)
    }
}
