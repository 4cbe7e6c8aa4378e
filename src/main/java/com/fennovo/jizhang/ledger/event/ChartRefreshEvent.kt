package com.fennovo.jizhang.ledger.event

/**
 * EventBus event: the ledger charts reload their data.
 */
class ChartRefreshEvent
