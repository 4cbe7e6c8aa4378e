package com.fennovo.jizhang.ledger.event

/**
 * EventBus event: the categories of a ledger book were changed.
 */
class CategoryChangedEvent
