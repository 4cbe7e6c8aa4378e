package com.fennovo.jizhang.ledger.event

/**
 * EventBus event: the user's list of ledger books changed (a book was deleted or left).
 */
class BookListRefreshEvent
