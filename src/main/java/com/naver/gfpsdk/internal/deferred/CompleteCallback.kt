package com.naver.gfpsdk.internal.deferred

/**
 * A callback that is called by [Deferred] if the [Deferred] is completed.
 */
fun interface CompleteCallback<TResult> {

    /**
     * Called by [Deferred] if completed.
     *
     * @param deferred the completed deferred
     */
    fun onComplete(deferred: Deferred<TResult>)

}
