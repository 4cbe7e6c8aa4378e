/*
 * Invite code with its remaining time, usable only when non-empty and more than 5 remains.
 */
package com.fennovo.jizhang.ledger.net

class LedgerInviteBean(
    var invite_code: String?,
    var remaining_time: Long? = 0L) {

    fun hasCode(): Boolean {
        return !invite_code.isNullOrEmpty() && (remaining_time ?: 0L) > 5
    }
}
