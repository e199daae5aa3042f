/*
 * Runs a download attempt up to maxAttempts times, treating null as failure and returning the
 * first non-null result. Before each retry it takes a delay from a backoff state, which the
 * factory creates fresh for each call, and passes that delay to the injected sleeper. If the
 * thread check reports the main thread, remaining retries stop instead of sleeping there. The
 * sleeper and the thread check are constructor parameters, so they can be replaced.
 */
package com.braze.images

import android.os.Looper
import app.cards.s8
import app.cards.s9
import app.cards.wa
import app.cards.wf
import com.braze.support.BrazeLogger

/**
 * Simple retry policy for image downloads with backoff.
 *
 * Propagates the operation's return value directly. Returns null if all
 * attempts fail (or if a retry would need to sleep on the main thread).
 */
class ImageDownloadRetryPolicy(
    private val maxAttempts: Int = 3,
    private val backoffStateProviderFactory: () -> s9 = {
        defaultBackoffStateProvider()
    },
    private val sleeper: (Long) -> Unit = { delayMs ->
        Thread.sleep(delayMs)
    },
    private val isOnMainThread: () -> Boolean = {
        Looper.myLooper() == Looper.getMainLooper()
    },
) {
    init {
        require(maxAttempts >= 1) { "maxAttempts must be at least 1" }
    }

    fun <T> executeWithRetry(attempt: () -> T?): T? {
        // The cast means a factory that returns any s9 that is not an s8 fails here with a
        // ClassCastException.
        val backoffState = backoffStateProviderFactory() as s8
        backoffState.f = 0

        // With three attempts, the first two failures each lead to a sleep. A third failure
        // returns null at the last-attempt check, so no sleep ever follows the final attempt.
        for (currentAttempt in 1..maxAttempts) {
            BrazeLogger.n(logTag) {
                "Image download attempt $currentAttempt of $maxAttempts"
            }

            val result = attempt()
            if (result != null) {
                backoffState.f = 0
                return result
            }

            if (currentAttempt == maxAttempts) {
                BrazeLogger.n(logTag) {
                    "Image download failed after $maxAttempts attempts"
                }
                return null
            }

            // Do not block the main thread with Thread.sleep
            if (isOnMainThread()) {
                // On the main thread the first failure ends the call, so such a call makes only
                // one attempt.
                BrazeLogger.n(logTag, BrazeLogger.Priority.E) {
                    "Refusing to sleep for image download retry on the main thread. Aborting remaining retries after attempt $currentAttempt"
                }
                return null
            }

            val delayMs = backoffState.a(backoffState.b)
            BrazeLogger.n(logTag) {
                "Image download attempt $currentAttempt failed. Retrying after ${delayMs}ms"
            }
            sleeper(delayMs)
        }

        return null
    }

    companion object {
        private val logTag = BrazeLogger.getBrazeLogTag(ImageDownloadRetryPolicy::class.java)

        @JvmStatic
        @JvmOverloads
        fun defaultBackoffStateProvider(
            config: wf? = null,
        ): s9 = wa.a(config)
    }
}
