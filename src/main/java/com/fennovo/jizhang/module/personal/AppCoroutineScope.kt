/*
 * A scope on Main with a SupervisorJob, so one failing child does not cancel the others.
 */
package com.fennovo.jizhang.module.personal

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class AppCoroutineScope(override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main) : CoroutineScope {

	fun launch(
		block: suspend CoroutineScope.() -> Unit
	): Job {
		// Passing a context resolves to the kotlinx extension, not this member, so every block
		// runs on Dispatchers.IO.
		return launch(Dispatchers.IO, block = block)
	}
}
