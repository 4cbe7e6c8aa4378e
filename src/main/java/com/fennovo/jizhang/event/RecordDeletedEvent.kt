package com.fennovo.jizhang.event

/**
 * EventBus event posted by the ledger search after a record is deleted; it carries no data.
 */
class RecordDeletedEvent
