/*
 * Holds one read-only flag that is false by default; createEnabled gives true.
 */
package com.fennovo.jizhang.ledger.event

class ToggleOption(
    val enabled: Boolean = false
) {
    companion object Factory {
        fun createEnabled() = ToggleOption(true)
    }
}
