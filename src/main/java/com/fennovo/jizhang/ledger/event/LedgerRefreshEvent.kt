package com.fennovo.jizhang.ledger.event

/**
 * EventBus event: records of the current ledger book changed, views showing them reload.
 */
class LedgerRefreshEvent
