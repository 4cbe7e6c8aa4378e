/*
 * Runs a batch of named tasks on a small thread pool and blocks the caller until every task has
 * ended. executeAll creates a CountDownLatch sized to the task count. Each wrapped task counts the
 * latch down in a finally block, so a task that throws still releases the wait.
 */
package com.fennovo.jizhang

import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class TaskRunner(private val tasks: ArrayList<Task> = arrayListOf()) {

    private var latch: CountDownLatch? = null

    /**
     * Uses availableProcessors minus one, capped at 4 and raised to at least 2, so eight cores
     * give 4 threads and two cores give 2.
     */
    private val executor: ExecutorService = Executors.newFixedThreadPool(
        2.coerceAtLeast((Runtime.getRuntime().availableProcessors() - 1).coerceAtMost(4))
    )

    abstract class Task(val taskName: String) : Runnable

    private class TaskWrapper(private val task: Task, private val runner: TaskRunner) : Runnable {
        override fun run() {
            val start = System.currentTimeMillis()
            try {
                task.run()
            } finally {
                timber.log.Timber.tag("SharkTrace").e(" %s invoke time %s", task.taskName, System.currentTimeMillis() - start);
                timber.log.Timber.tag("SharkTrace").e(" %s count %s", task.taskName, runner.latch?.count)
                runner.latch?.countDown()
            }
        }
    }

    fun addTask(task: Task) {
        tasks.add(task)
    }

    fun executeAll() {
        if (tasks.size == 0) {
            return
        }
        latch = CountDownLatch(tasks.size)
        tasks.map {
            executor.submit(TaskWrapper(it, this))
        }
        latch?.await()
    }

}
