package com.fennovo.jizhang.ledger.event

/**
 * EventBus event: the ledger search screen re-runs its current search.
 */
class SearchRefreshEvent
