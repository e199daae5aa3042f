/*
 * Runs a block on the IO dispatcher, logs any thrown exception as a Timber warning and yields null
 * in its place.
 */
package com.naver.series.extension.android

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import timber.log.Timber

suspend fun safetyAsyncIO(block: () -> Any?): Deferred<Any?> {
    // coroutineScope returns only after its async child finishes, so the Deferred is already
    // complete when it is returned.
    return coroutineScope {
        async(Dispatchers.IO) {
            runCatching { block() }
                .onFailure { Timber.w(it) }
                .getOrNull()
        }
    }
}

suspend fun <T> withSafetyIOContext(block: () -> T): T? {
    return coroutineScope {
        withContext(Dispatchers.IO) {
            runCatching { block() }
                .onFailure { Timber.w(it) }
                .getOrNull()
        }
    }
}
