/*
 * Helpers that run blocks on Dispatchers.IO from a suspending caller. Some catch failures, log
 * them with Timber and return null. Deprecated builders create lifecycle-bound scopes.
 */
package com.naver.series.extension

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

import timber.log.Timber

@Deprecated(message = "use LifeCycleOwner.lifecycleScope")
fun AppCompatActivity.createActivityScope(): DefaultScope.LifecycleScope =
    DefaultScope.LifecycleScope().also {
        // Registering the scope as an observer lets it receive this activity's lifecycle events.
        lifecycle.addObserver(it)
    }

@Deprecated(message = "use LifeCycleOwner.lifecycleScope")
fun Fragment.createFragmentScope(): DefaultScope.LifecycleScope =
    DefaultScope.LifecycleScope().also {
        lifecycle.addObserver(it)
    }

suspend fun <T> withIO(block: () -> T): T = coroutineScope {
    withContext(Dispatchers.IO) {
        block()
    }
}

/**
 * Any Throwable from block is logged as a warning and becomes null, the same result as block
 * returning null.
 */
suspend fun <T> withSafetyIOContext(block: () -> T?) = coroutineScope {
    withContext(Dispatchers.IO) {
        runCatching {
            block()
        }.onFailure {
            Timber.w(it)
        }.getOrNull()
    }
}

/**
 * Because async runs inside coroutineScope, this call waits for block to finish and returns an
 * already completed Deferred.
 */
suspend fun asyncIO(block: suspend () -> Unit): Deferred<Unit> = coroutineScope {
    async(Dispatchers.IO) {
        block()
    }
}

suspend fun <T> safetyAsyncIO(block: () -> T) = coroutineScope {
    async(Dispatchers.IO) {
        runCatching {
            block()
        }.onFailure {
            Timber.w(it)
        }.getOrNull()
    }
}
