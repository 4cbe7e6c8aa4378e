/*
 * Holds one ledger template entry, and maps a nullable template type code to its display label.
 */
package com.fennovo.jizhang.ledger.template

class LedgerTemplateItem(
    val type: Int,
    val title: String,
    val desc: String,
    val iconRes: Int,
    val iconBgRes: Int
) {
    companion object {
        /**
         * Null and any code outside 0 to 5 give an empty label.
         */
        val Int?.typeName: String
            get() = when (this) {
                1 -> "生意"
                2 -> "公司"
                3 -> "报销"
                4 -> "团队"
                5 -> "微商"
                0 -> "自定义"
                else -> ""
            }
    }
}
