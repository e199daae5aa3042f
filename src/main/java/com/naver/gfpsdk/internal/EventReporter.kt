/*
 * Sends ad event tracking pings. For a given event type it takes trackers from two containers: GFP
 * trackers, which get the query map, and provider trackers, which get none. Each tracker that is
 * not both one-time and already fired is marked fired. It is then sent as a GET request with a
 * User-Agent header, its path segment and its queries, through the default caller. Before each
 * request is queued, a debug ad-call event is logged if an ad call id exists.
 */
package com.naver.gfpsdk.internal

import com.naver.ads.Nas
import com.naver.ads.NasLogger
import com.naver.ads.network.Caller
import com.naver.ads.network.DefaultResponse
import com.naver.ads.network.Response
import com.naver.ads.network.raw.HttpMethod
import com.naver.ads.network.raw.HttpRequest
import com.naver.ads.network.raw.HttpRequestProperties
import com.naver.ads.network.raw.HttpUrlBuilder
import com.naver.ads.util.Validate
import com.naver.gfpsdk.internal.debugger.DebugLogger
import com.naver.gfpsdk.internal.debugger.data.AdCallEventType
import com.naver.gfpsdk.internal.services.GfpServices
import com.naver.gfpsdk.internal.services.adcall.EventTrackingType
import org.json.JSONObject

class EventReporter(
    private val gfpTrackerContainer: EventTrackerContainer,
    private val providerTrackerContainer: EventTrackerContainer,
    private val adCallId: String?,
    private val adUnitId: String?
) {

    /**
     * Both groups are sent for the same type, GFP first; the provider group is sent with null
     * queries, so its urls go out with only their own path segment.
     */
    private fun sendEvent(type: EventTrackingType, queries: Map<String, Any?>) {
        val eventTrackingTypeName = type.name
        reportTrackers(getGfpTrackers(type), queries, eventTrackingTypeName)
        reportTrackers(getProviderTrackers(type), eventTrackingTypeName = eventTrackingTypeName)
    }

    fun reportAckImpression(queries: EventReporterQueries) {
        sendEvent(EventTrackingType.ACK_IMPRESSION, queries.toQueryMap())
    }

    fun reportAttached(queries: EventReporterQueries) {
        sendEvent(EventTrackingType.ATTACHED, queries.toQueryMap())
    }

    fun reportEvent(type: EventTrackingType, queries: EventReporterQueries) {
        sendEvent(type, queries.toQueryMap())
    }

    fun reportLoadError(queries: EventReporterQueries) {
        sendEvent(EventTrackingType.LOAD_ERROR, queries.toQueryMap())
    }

    fun reportRenderedImpression(queries: EventReporterQueries) {
        sendEvent(EventTrackingType.RENDERED_IMPRESSION, queries.toQueryMap())
    }

    fun reportViewableImpression(queries: EventReporterQueries) {
        sendEvent(EventTrackingType.VIEWABLE_IMPRESSION, queries.toQueryMap())
    }

    /**
     * toList copies the container's trackers, so reportTrackers iterates a snapshot; a type with
     * no trackers yields an empty list and nothing is sent.
     */
    fun getGfpTrackers(type: EventTrackingType) = gfpTrackerContainer.getTrackersOrEmpty(type).toList()

    fun getProviderTrackers(type: EventTrackingType) = providerTrackerContainer.getTrackersOrEmpty(type).toList()

    /**
     * The filter passes unless the tracker is one-time and has already fired, so repeatable
     * trackers fire every time and one-time trackers once. fire() marks the tracker before the
     * request is queued, so a failed request does not make it eligible again. overrideUri, when
     * set, replaces uri.
     */
    fun reportTracker(tracker: EventTracker?, queries: Map<String, Any?>?, eventTrackingTypeName: String?) {
        tracker?.takeIf { !it.isDisabled || !it.isExpired }?.fire()
            ?.let {
                reportViaUrl(tracker.overrideUri ?: tracker.uri, tracker.pathSegment, queries, eventTrackingTypeName)
            }
    }

    fun reportTrackers(
        trackers: List<EventTracker>?,
        queries: Map<String, Any?>? = null,
        eventTrackingTypeName: String? = null
    ) {
        trackers?.forEach { reportTracker(it, queries, eventTrackingTypeName) }
    }

    /**
     * A blank uri sends nothing and only logs a warning; a blank path segment or an empty query
     * map is simply left off the url.
     */
    fun reportViaUrl(uri: String, pathSegment: String?, queries: Map<String, Any?>?, eventTrackingTypeName: String?) {
        uri.takeIf { it.isNotBlank() }
            ?.let {
                HttpUrlBuilder.from(it)
                    .also { builder ->
                        pathSegment?.takeIf { s -> s.isNotBlank() }
                            ?.let { s -> builder.appendPathSegments(s) }
                    }
                    .also { builder ->
                        if (!queries.isNullOrEmpty()) {
                            builder.addQueryParams(queries)
                        }
                    }
                    .toUri().let { builtUri -> Validate.checkNotNull(builtUri) }
                    .let { url ->
                        val caller = GfpServices.getDefaultCaller(
                            HttpRequestProperties.Builder()
                                .uri(url).method(HttpMethod.GET).headers("User-Agent" to Nas.getUserAgent()).build()
                        )
                        val urlString = url.toString()

                        // Logged before enqueue, so the debug event records the url even if the
                        // request later fails.
                        logEventTrackingFired(urlString, eventTrackingTypeName)

                        // The request runs asynchronously; neither callback retries or touches
                        // tracker state, both only log the uri read back from the caller's
                        // request.
                        caller.enqueue(object : Caller.Callback<DefaultResponse> {
                            override fun onFailure(caller: Caller<DefaultResponse>, exception: Exception) {
                                val responseUrl =
                                    (caller.deferred.result as HttpRequest?)?.properties?.uri?.toString()

                                val errorMessage = exception.message ?: "Failed to send event log."
                                NasLogger.w(logTag, "Failure, Uri=$responseUrl, errorMessage=$errorMessage")
                            }

                            override fun onResponse(caller: Caller<DefaultResponse>, response: Response<DefaultResponse>) {
                                val responseUrl =
                                    (caller.deferred.result as HttpRequest?)?.properties?.uri?.toString()
                                NasLogger.d(logTag, "Success, Uri=$responseUrl")
                            }
                        })
                    }
                // A non-null block result keeps the elvis below from logging the blank-uri warning
                // after a request was queued.
                true
            }
            ?: NasLogger.w(logTag, "Uri is blank.")
    }

    private fun logEventTrackingFired(url: String, eventTrackingTypeName: String?) {
        // Without an ad call id there is nothing to attach the debug event to, so it is skipped.
        adCallId ?: return
        DebugLogger.logAdCallEvent(adCallId, AdCallEventType.EVENT_TRACKING_FIRED, adUnitId) {
            JSONObject().apply {
                put("url", url)
                put("method", "GET")
                eventTrackingTypeName?.also {
                    put("eventTrackingType", it)
                }
            }.toString()
        }
    }

    companion object {

        private val logTag: String = EventReporter::class.java.simpleName
    }
}
