package com.fennovo.jizhang.ledger.db.entitiy

/**
 * 存储账本的起始日号
 * @property book_id 账本id
 * @property sdt 起始日号
 */
class LedgerBookSdt(val book_id: Int, val sdt: Int) {

}
