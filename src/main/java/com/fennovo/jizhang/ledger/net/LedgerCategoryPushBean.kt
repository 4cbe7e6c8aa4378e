/*
 * Request body made of two lists of integer lists, i and e.
 */
package com.fennovo.jizhang.ledger.net

class LedgerCategoryPushBean(var i: ArrayList<List<Int>>, var e: ArrayList<List<Int>>) {
}
