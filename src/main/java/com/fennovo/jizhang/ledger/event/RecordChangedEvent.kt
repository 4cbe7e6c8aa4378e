package com.fennovo.jizhang.ledger.event

/**
 * EventBus event: records of the current ledger book were changed or deleted.
 */
class RecordChangedEvent
