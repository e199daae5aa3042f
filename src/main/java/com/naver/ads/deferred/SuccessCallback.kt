package com.naver.ads.deferred

/**
 * SuccessCallback allows for the [Deferred] to notify of success.
 */
fun interface SuccessCallback<TResult> {
    /**
     * This method will be invoked when the [Deferred] is successfully completed.
     *
     * @param result The result of executing this [Deferred]
     */
    fun onSuccess(result: TResult)
}
