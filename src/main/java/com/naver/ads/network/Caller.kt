/*
 * Contract for a caller exposing its deferred, plus the callback that enqueued calls report to.
 */
package com.naver.ads.network

import androidx.annotation.WorkerThread
import com.naver.ads.deferred.Deferred
import com.naver.ads.network.raw.HttpRequest

interface Caller<TResponse> {

    val deferred: Deferred<*>

    interface Callback<TResponse> {

        @WorkerThread
        fun onPreRequest(rawRequest: HttpRequest) {}

        @WorkerThread
        fun onResponse(caller: Caller<TResponse>, response: Response<TResponse>)

        @WorkerThread
        fun onFailure(caller: Caller<TResponse>, exception: Exception)
    }
}
