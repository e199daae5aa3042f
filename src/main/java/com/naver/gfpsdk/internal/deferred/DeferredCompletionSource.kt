/*
 * Owns a DeferredImpl and hands consumers only its Deferred view, while producers settle it
 * through the set and trySet methods. An optional CancellationToken cancels the deferred when it
 * fires.
 */
package com.naver.gfpsdk.internal.deferred

import androidx.annotation.Keep
import androidx.annotation.VisibleForTesting
import com.naver.gfpsdk.internal.CancellationToken

@Keep
class DeferredCompletionSource<TResult : Any?> @JvmOverloads constructor(
    cancellationToken: CancellationToken? = null
) {

    @VisibleForTesting
    internal val deferredImpl = DeferredImpl<TResult>()

    init {
        cancellationToken?.register(object : Runnable {
            override fun run() {
                // The try form is used because the token may fire after the deferred has already
                // been settled.
                deferredImpl.trySetCanceled()
            }
        })
    }

    val deferred: Deferred<TResult>
        get() = deferredImpl

    fun setException(e: Exception?) {
        deferredImpl.setException(e)
    }

    fun setResult(result: TResult?) {
        deferredImpl.setResult(result)
    }

    fun trySetException(e: Exception?) {
        deferredImpl.trySetException(e)
    }

    fun trySetResult(result: TResult?): Boolean = deferredImpl.trySetResult(result)
}
