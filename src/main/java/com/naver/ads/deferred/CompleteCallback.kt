package com.naver.ads.deferred

/**
 * Completion callback to be invoked when a task is complete.
 */
fun interface CompleteCallback<TResult> {
    /**
     * The task argument is nullable, so implementations must handle null.
     */
    fun onComplete(task: Deferred<TResult>)
}
