package com.fennovo.jizhang.ledger.event

/**
 * EventBus event: a new ledger book was created.
 */
class LedgerBookCreatedEvent
