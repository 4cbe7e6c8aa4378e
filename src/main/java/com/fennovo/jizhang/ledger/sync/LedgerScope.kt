package com.fennovo.jizhang.ledger.sync

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The default context pairs SupervisorJob with Main, so one failing child launch does not cancel
 * its siblings.
 */
class LedgerScope @JvmOverloads constructor(override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main) :
    CoroutineScope {

    /**
     * The callers do their database reads and writes and blocking requests here (LedgerBookManager.init,
     * LedgerSyncManager's pushes and pulls), so the block runs on the IO dispatcher.
     */
    fun launchMain(block: () -> Unit) {
        launch(Dispatchers.IO) {
            block()
        }
    }

    /**
     * The callers hand their results on here (a book screen to start, the next request), so the block runs on
     * the main thread.
     */
    fun launchIo(block: () -> Unit) {
        launch(Dispatchers.Main) {
            block()
        }
    }
}
