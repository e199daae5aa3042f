/*
 * Holds the tracker URLs an ad response lists for each kind of event, one list per event type, and
 * converts them to and from JSON. createFromJSONObject reads each list under its EventTrackingType
 * key. The init block then registers every list in trackerContainer under that same type.
 * toJsonObject writes each list back as an array of objects with a "url" field. The one-time flag
 * is never stored in JSON; it is taken from the event type each time a tracker is read.
 */
package com.naver.gfpsdk.internal.services.adcall

import android.os.Parcel
import android.os.Parcelable

import com.naver.ads.util.json.JSONUnmarshallable
import com.naver.gfpsdk.internal.EventTrackerContainer
import com.naver.gfpsdk.internal.NonProgressEventTracker

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

import org.json.JSONArray
import org.json.JSONObject

@Parcelize
data class EventTracking(
    val ackImpressions: List<NonProgressEventTracker>,
    val clicks: List<NonProgressEventTracker>,
    val completions: List<NonProgressEventTracker>,
    val mute: List<NonProgressEventTracker>,
    val attached: List<NonProgressEventTracker>,
    val renderedImpressions: List<NonProgressEventTracker>,
    val viewableImpressions: List<NonProgressEventTracker>,
    val loadErrors: List<NonProgressEventTracker>,
    val startErrors: List<NonProgressEventTracker>,
    val lazyRenderMediaFailed: List<NonProgressEventTracker>,
    val closed: List<NonProgressEventTracker>,
    val vImp1px: List<NonProgressEventTracker>,
    val vImp100: List<NonProgressEventTracker>,
    val vImp100p: List<NonProgressEventTracker>,
    val bounce: List<NonProgressEventTracker>,
    val priv: List<NonProgressEventTracker>,
) : Parcelable {

    /**
     * Not written to the parcel: Parcelize rebuilds the object through the primary constructor, so
     * the init block refills this container from the restored lists, and copy() likewise gets a
     * fresh container. Because it is declared outside the constructor, it is also left out of the
     * data class's equals, hashCode and toString.
     */
    @IgnoredOnParcel
    val trackerContainer: EventTrackerContainer = EventTrackerContainer()

    /**
     * Must stay below the trackerContainer declaration, because property initializers and init
     * blocks run in source order; moved above it, this would call addTrackers on a field not yet
     * set. Each list is filed under the enum value whose key createFromJSONObject read it from.
     */
    init {
        trackerContainer.addTrackers(
            EventTrackingType.ACK_IMPRESSION,
            ackImpressions
        )
        trackerContainer.addTrackers(
            EventTrackingType.CLICKED,
            clicks
        )
        trackerContainer.addTrackers(
            EventTrackingType.COMPLETED,
            completions
        )
        trackerContainer.addTrackers(
            EventTrackingType.MUTED,
            mute
        )
        trackerContainer.addTrackers(
            EventTrackingType.ATTACHED,
            attached
        )
        trackerContainer.addTrackers(
            EventTrackingType.RENDERED_IMPRESSION,
            renderedImpressions
        )
        trackerContainer.addTrackers(
            EventTrackingType.VIEWABLE_IMPRESSION,
            viewableImpressions
        )
        trackerContainer.addTrackers(
            EventTrackingType.LOAD_ERROR,
            loadErrors
        )
        trackerContainer.addTrackers(
            EventTrackingType.START_ERROR,
            startErrors
        )
        trackerContainer.addTrackers(
            EventTrackingType.LAZY_RENDER_MEDIA_FAILED,
            lazyRenderMediaFailed
        )
        trackerContainer.addTrackers(
            EventTrackingType.CLOSED,
            closed
        )

        trackerContainer.addTrackers(
            EventTrackingType.V_IMP_1PX,
            vImp1px
        )
        trackerContainer.addTrackers(
            EventTrackingType.V_IMP_100,
            vImp100
        )
        trackerContainer.addTrackers(
            EventTrackingType.V_IMP_100P,
            vImp100p
        )
        trackerContainer.addTrackers(
            EventTrackingType.BOUNCE,
            bounce
        )
        trackerContainer.addTrackers(
            EventTrackingType.PRIV,
            priv
        )
    }

    /**
     * Maps each tracker to an object holding only its uri under "url", the field
     * createFromJSONObjectWithType reads back. An empty list becomes an empty array rather than a
     * missing key.
     */
    private fun List<NonProgressEventTracker>.toJsonArray(): JSONArray {
        return map { JSONObject().apply { put("url", it.uri) } }.let { JSONArray(it) }
    }

    /**
     * Writes under trackingType.key; JSONObject.put replaces any earlier value stored under the
     * same key.
     */
    private fun JSONObject.trackerToJsonArray(trackingType: EventTrackingType, trackers: List<NonProgressEventTracker>) {
        put(trackingType.key, trackers.toJsonArray())
    }

    /**
     * Emits all sixteen keys in the same order as the init block, with empty arrays for empty
     * lists, using the keys createFromJSONObject reads. Example: clicks holding one tracker with
     * uri u gives [{"url": u}] under the CLICKED key.
     */
    fun toJsonObject(): JSONObject = JSONObject().apply {
        trackerToJsonArray(EventTrackingType.ACK_IMPRESSION, ackImpressions)
        trackerToJsonArray(EventTrackingType.CLICKED, clicks)
        trackerToJsonArray(EventTrackingType.COMPLETED, completions)
        trackerToJsonArray(EventTrackingType.MUTED, mute)
        trackerToJsonArray(EventTrackingType.ATTACHED, attached)
        trackerToJsonArray(EventTrackingType.RENDERED_IMPRESSION, renderedImpressions)
        trackerToJsonArray(EventTrackingType.VIEWABLE_IMPRESSION, viewableImpressions)
        trackerToJsonArray(EventTrackingType.LOAD_ERROR, loadErrors)
        trackerToJsonArray(EventTrackingType.START_ERROR, startErrors)
        trackerToJsonArray(EventTrackingType.LAZY_RENDER_MEDIA_FAILED, lazyRenderMediaFailed)
        trackerToJsonArray(EventTrackingType.CLOSED, closed)

        trackerToJsonArray(EventTrackingType.V_IMP_1PX, vImp1px)
        trackerToJsonArray(EventTrackingType.V_IMP_100, vImp100)
        trackerToJsonArray(EventTrackingType.V_IMP_100P, vImp100p)
        trackerToJsonArray(EventTrackingType.BOUNCE, bounce)
        trackerToJsonArray(EventTrackingType.PRIV, priv)
    }

    companion object : JSONUnmarshallable<EventTracking?> {

        private fun createFromJSONObjectWithType(
            jsonObject: JSONObject,
            eventTrackingType: EventTrackingType
        ): List<NonProgressEventTracker> {
            // optJSONArray gives null when the key is absent or its value is not an array, so
            // unmarshalList can receive null here.
            val jsonArray = jsonObject.optJSONArray(eventTrackingType.key)
            return jsonArray.unmarshalList {
                // optString does not throw when "url" is missing, so an element without it still
                // produces a tracker.
                val url = it.optString("url")
                // The one-time flag comes from the event type, not from the JSON element, so every
                // tracker in one list shares the same flag.
                NonProgressEventTracker(
                    url,
                    eventTrackingType.oneTime
                )
            }
        }

        @JvmStatic
        override fun createFromJSONObject(jsonObject: JSONObject?): EventTracking? {
            if (jsonObject != null) {
                // Any exception while reading a list or building the object becomes a null result
                // instead of propagating, so one bad list discards the whole EventTracking.
                return runCatching {
                    EventTracking(
                        ackImpressions = createFromJSONObjectWithType(jsonObject, EventTrackingType.ACK_IMPRESSION),
                        clicks = createFromJSONObjectWithType(jsonObject, EventTrackingType.CLICKED),
                        completions = createFromJSONObjectWithType(jsonObject, EventTrackingType.COMPLETED),
                        mute = createFromJSONObjectWithType(jsonObject, EventTrackingType.MUTED),
                        attached = createFromJSONObjectWithType(jsonObject, EventTrackingType.ATTACHED),
                        renderedImpressions = createFromJSONObjectWithType(jsonObject, EventTrackingType.RENDERED_IMPRESSION),
                        viewableImpressions = createFromJSONObjectWithType(jsonObject, EventTrackingType.VIEWABLE_IMPRESSION),
                        loadErrors = createFromJSONObjectWithType(jsonObject, EventTrackingType.LOAD_ERROR),
                        startErrors = createFromJSONObjectWithType(jsonObject, EventTrackingType.START_ERROR),
                        lazyRenderMediaFailed = createFromJSONObjectWithType(jsonObject, EventTrackingType.LAZY_RENDER_MEDIA_FAILED),
                        closed = createFromJSONObjectWithType(jsonObject, EventTrackingType.CLOSED),
                        vImp1px = createFromJSONObjectWithType(jsonObject, EventTrackingType.V_IMP_1PX),
                        vImp100 = createFromJSONObjectWithType(jsonObject, EventTrackingType.V_IMP_100),
                        vImp100p = createFromJSONObjectWithType(jsonObject, EventTrackingType.V_IMP_100P),
                        bounce = createFromJSONObjectWithType(jsonObject, EventTrackingType.BOUNCE),
                        priv = createFromJSONObjectWithType(jsonObject, EventTrackingType.PRIV),
                    )
                }.getOrNull()
            }
            // Reached for a null input, so callers get null both here and for the failures caught
            // above.
            return null
        }
    }
}
