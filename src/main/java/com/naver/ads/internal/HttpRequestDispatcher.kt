/*
 * Runs HTTP requests by wrapping them in request nodes and enqueuing them on a shared deferred
 * queue. The synchronous path blocks a worker thread for the result, while the asynchronous path
 * reports through the callback.
 */
package com.naver.ads.internal

import androidx.annotation.IntRange
import androidx.annotation.WorkerThread
import com.naver.ads.deferred.DeferredQueue
import com.naver.ads.network.raw.HttpCallback
import com.naver.ads.network.raw.HttpRequest
import com.naver.ads.network.raw.HttpResponse
import com.naver.ads.util.Validate
import java.util.concurrent.TimeUnit

internal object HttpRequestDispatcher {

    @JvmStatic
    @WorkerThread
    fun executeSync(request: HttpRequest, @IntRange(from = 0) timeoutMillis: Long): HttpResponse {
        Validate.checkWorkerThread()
        return when {
            // A zero or negative timeout uses the unlimited queue and waits without bound; a
            // positive one uses the limited queue and waits at most that many milliseconds.
            timeoutMillis <= 0L -> {
                val containees = DeferredQueue.unlimitedQueue
                HttpRequestNode(containees, request).also { containees.enqueue(it) }.awaitResult()
            }
            else -> {
                val containees = DeferredQueue.limitedQueue
                HttpRequestNode(containees, request).also { containees.enqueue(it) }.awaitResultWithTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
            }
        }
    }

    @JvmStatic
    fun executeAsync(request: HttpRequest, callback: HttpCallback) {
        // Async requests always go through the limited queue.
        val containees = DeferredQueue.limitedQueue
        containees.enqueue(HttpRequestNode(containees, request, callback))
    }
}
