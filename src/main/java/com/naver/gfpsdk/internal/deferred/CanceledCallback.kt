package com.naver.gfpsdk.internal.deferred

/**
 * A callback that is called by [Deferred] if the [Deferred] is canceled.
 */
interface CanceledCallback {

    /**
     * Called by [Deferred] if canceled.
     */
    fun onCanceled()
}
