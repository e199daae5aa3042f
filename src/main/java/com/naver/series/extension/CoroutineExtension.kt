/*
 * Helpers that run a block on the IO dispatcher; the safety variants catch any throwable, log it
 * as a warning and return null instead of rethrowing.
 */
package com.naver.series.extension

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * coroutineScope waits for its children, so this suspends until block finishes and the returned
 * Deferred is already complete.
 */
suspend fun <T> safetyAsyncIO(block: () -> T): Deferred<T?> = coroutineScope {
    async(Dispatchers.IO) {
        runCatching {
            block()
        }.onFailure {
            Timber.w(it)
        }.getOrNull()
    }
}

suspend fun <T> withIO(block: suspend CoroutineScope.() -> T) = coroutineScope {
    withContext(Dispatchers.IO) {
        block()
    }
}

suspend fun <T> withIOSuspend(block: suspend () -> T) = coroutineScope {
    withContext(Dispatchers.IO) {
        block()
    }
}

suspend fun <T> withSafetyIOContext(block: () -> T) = coroutineScope {
    withContext(Dispatchers.IO) {
        // A block that returns null and a block that throws both yield null.
        runCatching {
            block()
        }.onFailure {
            Timber.w(it)
        }.getOrNull()
    }
}
