/*
 * Loads ad-mute feedback reasons over the network once, caches them in adMuteFeedbacks, and merges
 * overlapping requests into one call. Callbacks queue while a request is in flight, and all of
 * them are notified and then cleared when it ends. Every flag and queue access happens under lock.
 * After a success, later fetches complete at once; after a failure, both flags are cleared so the
 * next fetch retries.
 */
package com.naver.gfpsdk.provider.internal.admute

import androidx.annotation.GuardedBy
import androidx.annotation.VisibleForTesting
import com.naver.gfpsdk.internal.services.Caller
import com.naver.gfpsdk.internal.services.Response
import com.naver.gfpsdk.provider.internal.services.NdaServices
import com.naver.gfpsdk.provider.internal.services.admute.AdMuteFeedback
import com.naver.gfpsdk.provider.internal.services.admute.AdMuteFeedbackResponse
import kotlin.jvm.JvmStatic

internal object AdMuteFeedbackFetcher {

    interface Callback {
        fun onFetchCompleted()
        fun onFetchFailed(message: String)
    }

    private val lock = Any()

    @GuardedBy("lock")
    @VisibleForTesting
    internal val callbacks: MutableList<Callback> = mutableListOf()

    @GuardedBy("lock")
    @VisibleForTesting
    internal var isFetched: Boolean = false

    @GuardedBy("lock")
    @VisibleForTesting
    internal var isFetching: Boolean = false

    internal val adMuteFeedbacks: MutableList<AdMuteFeedback> = mutableListOf()

    @JvmStatic
    fun fetch(callback: Callback) {
        synchronized(lock) {
            // A request is already pending, so this caller just waits for its result.
            if (isFetching) {
                callbacks.add(callback)
            } else if (isFetched) {
                callback.onFetchCompleted()
            } else {
                // Set before enqueueing so callers arriving on other threads queue instead of
                // starting a second request.
                isFetching = true
                callbacks.add(callback)

                NdaServices.getAdMuteFeedbackCaller().enqueue(object : Caller.Callback<AdMuteFeedbackResponse> {
                    override fun onResponse(
                        caller: Caller<AdMuteFeedbackResponse>,
                        response: Response<AdMuteFeedbackResponse>
                    ) {
                        synchronized(lock) {
                            isFetching = false
                            // Set before notifying, so a callback that calls fetch again completes
                            // immediately instead of changing callbacks mid-loop.
                            isFetched = true
                            adMuteFeedbacks.clear()
                            adMuteFeedbacks.addAll(response.body.feedbacks)

                            for (callback in callbacks) {
                                callback.onFetchCompleted()
                            }
                            callbacks.clear()
                        }
                    }

                    override fun onFailure(caller: Caller<AdMuteFeedbackResponse>, exception: Exception) {
                        synchronized(lock) {
                            isFetching = false
                            isFetched = false

                            // The list is copied and cleared first, so a callback that retries
                            // through fetch starts a fresh request whose callback is not caught in
                            // this loop.
                            val pending = callbacks.toList()
                            callbacks.clear()
                            for (callback in pending) {
                                callback.onFetchFailed("Failed to receive reasons for the AdMute. ${exception.message}")
                            }
                        }
                    }
                })
            }
        }
    }
}
