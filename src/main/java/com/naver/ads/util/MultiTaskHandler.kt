/*
 * Counts down a fixed number of tasks and reports at most one outcome: success when every task
 * completes, or an error on the first failure while tasks remain.
 */
package com.naver.ads.util

import java.util.concurrent.atomic.AtomicInteger

abstract class MultiTaskHandler protected constructor(numOfTasks: Int) {
    protected val tasksLeft: AtomicInteger = AtomicInteger(numOfTasks)

    val completed: Boolean
        get() = tasksLeft.get() <= 0

    fun taskCompleted() {
        if (tasksLeft.decrementAndGet() == 0) {
            onAllTasksCompleted()
        }
    }

    fun taskFailed(errorMessage: String) {
        // Setting -1 locks the counter: with 2 tasks left, a failure fires the error, and later
        // completions only push it below -1, so success never fires.
        val tasksLeftBefore = tasksLeft.getAndSet(-1)
        if (tasksLeftBefore > 0) {
            onCompletedByError(errorMessage)
        }
    }

    protected abstract fun onAllTasksCompleted()

    protected abstract fun onCompletedByError(errorMessage: String)
}
