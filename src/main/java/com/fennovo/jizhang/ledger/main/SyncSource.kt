/*
 * Holds one sync source string, set once at construction.
 */
package com.fennovo.jizhang.ledger.main

class SyncSource(from: String) {
    val source: String = from
}
