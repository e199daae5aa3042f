/*
 * Sends tracking pings as background HTTP GET requests carrying the SDK user agent. The tracker
 * overload skips spent one-time trackers, calls fire() on the rest and prefers overrideUri over
 * uri; the list overload handles each tracker in order.
 */
package com.naver.gfpsdk.internal

import android.net.Uri
import com.naver.ads.Nas
import com.naver.ads.deferred.Deferrer
import com.naver.ads.network.raw.HttpMethod
import com.naver.ads.network.raw.HttpRequestProperties
import com.naver.gfpsdk.internal.services.GfpServices
import kotlin.jvm.JvmStatic

internal object SimpleEventReporter {

    @JvmStatic
    fun track(tracker: EventTracker) {
        // A one-time tracker that has already fired is not sent again.
        val targetTracker = tracker.takeUnless { it.fired && it.oneTime } ?: return
        targetTracker.fire()
        track(targetTracker.overrideUri ?: targetTracker.uri)
    }

    @JvmStatic
    fun track(uri: String) {
        // A failure while building the request or getting a caller is caught here, so a malformed
        // uri sends nothing and throws nothing.
        kotlin.runCatching {
            HttpRequestProperties.Builder()
                .uri(Uri.parse(uri))
                .method(HttpMethod.GET)
                .headers("User-Agent" to Nas.getUserAgent())
                .build()
        }.mapCatching {
            GfpServices.getDefaultCaller(it)
        }.onSuccess { caller ->
            Deferrer.callInBackground {
                caller.execute()
            }
        }
    }

    @JvmStatic
    fun track(trackers: List<EventTracker>) {
        trackers.forEach { track(it) }
    }
}
