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

    fun launchMain(block: () -> Unit) {
        launch(Dispatchers.Main) {
            block()
        }
    }

    fun launchIo(block: () -> Unit) {
        launch(Dispatchers.IO) {
            block()
        }
    }
}
