/*
 * Pairs a bid with a count of rows belonging to it.
 */
package com.fennovo.jizhang.ledger.db.entitiy

class LedgerAccountCount(var bid:Int,var count:Long)
