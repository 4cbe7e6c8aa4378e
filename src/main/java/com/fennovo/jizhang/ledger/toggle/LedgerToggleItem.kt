/*
 * One ledger list row: optional book, its record count, selected flag.
 */
package com.fennovo.jizhang.ledger.toggle

import com.fennovo.jizhang.ledger.db.entitiy.LedgerBookWithMembers

class LedgerToggleItem(
    val count: Long = 0,
    val book: LedgerBookWithMembers? = null,
    val selected: Boolean = false
)
