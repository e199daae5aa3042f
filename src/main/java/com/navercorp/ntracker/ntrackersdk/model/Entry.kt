/*
 * Wraps one stored or incoming JSON record, parsing it once at construction to learn its first
 * event's type and, for impressions, a grouping key. The factories create and fromBytes reject
 * null, empty or oversize input before the private constructor runs, and a parse failure sets
 * invalid instead of throwing. buildPayload merges many entries into one request: it takes the
 * first entry's top-level fields, and buildEventsArray gathers one event per entry that is not
 * invalid, folding impressions that share a key into a single event. Event edits during that merge
 * change each entry's cached json in place, and errors there mark entries invalid so later builds
 * skip them.
 */
package com.navercorp.ntracker.ntrackersdk.model

import com.navercorp.ntracker.ntrackersdk.util.GLog
import java.nio.charset.Charset
import kotlin.math.max
import org.json.JSONArray
import org.json.JSONObject

/**
 * Represents a single entry to be sent to the NTracker server.
 *
 * @property timestamp When the entry was created.
 * @property data The raw JSON string data.
 * @property dbId The stored id of the entry, or -1 if it has none.
 * @property failed Whether the entry is being resent; its events get marked with `nlog_retry`.
 */
class Entry private constructor(
    val timestamp: Long,
    val data: String,
    @Volatile var dbId: Long,
    @get:JvmName("isFailed") var failed: Boolean,
) {
    /**
     * Set only inside this class, when parsing fails in init or when a merge in buildEventsArray
     * throws; buildEventsArray skips entries marked invalid.
     */
    @get:JvmName("isInvalid")
    @Volatile
    var invalid = false
        private set(b) {
            field = b
        }

    /**
     * Stays null when data is not valid JSON; filterAllowed and buildEventsArray then have nothing
     * to read from this entry.
     */
    var json: JSONObject? = null
        private set
    private var type: String = ""
    /**
     * Impression entries with equal keys are merged into one event by buildEventsArray; the key
     * stays null for other event types.
     */
    var impressionKey: String? = null
        private set(key) {
            field = key
        }

    val eventType: String
        get() = type

    /**
     * Only the first object in evts decides type and key; without an evts array or a first event,
     * type stays empty and the entry is grouped with the non-impressions.
     */
    init {
        try {
            json = JSONObject(data)
            val eventArray = json?.optJSONArray("evts")
            val event = eventArray?.optJSONObject(0)
            type = event?.optString("type", "") ?: ""

            var key: String? = null
            if (type == "impression") {
                val impId = event?.optString("imp_id", "")
                val pageAdReqId = event?.optString("page_ad_req_id", "")
                key = "$impId|$pageAdReqId".takeIf { it.isNotEmpty() }
            }
            impressionKey = key
        } catch (e: Exception) {
            GLog.warnWithExceptionIfEnabled(TAG, "invalid json data. ignore it.", e)
            invalid = true
        }
    }

    /**
     * Extracts the allowed keys (`corp`, `svc`, `env`, `svc_tags`, `usr`) from the JSON payload.
     *
     * @return A map of allowed keys to their values, or null if the data couldn't be parsed as JSON.
     */
    fun filterAllowed(): Map<String, Any?>? {
        val jsonObject = json ?: return null

        val fullMap = jsonObject.toMap()
        return fullMap.filterKeys { it in allowedKeys }
    }

    /**
     * Ids of 0 and up count as stored; -1 means the entry has none.
     */
    fun hasEntryId(): Boolean = dbId > -1L

    companion object {
        private val TAG = Entry::class.java.simpleName
        private val CHARSET = Charset.forName("utf-8")
        private val allowedKeys = setOf("corp", "svc", "env", "svc_tags", "usr")

        /**
         * Input that is null, empty or longer than 100 * 1024 = 102400 characters yields null
         * rather than an exception.
         */
        fun create(timestamp: Long, data: String?, dbId: Long, failed: Boolean): Entry? {
            if (data.isNullOrEmpty()) {
                GLog.debugIfEnabled(TAG, "data is empty.")
                return null
            }
            if (data.length > 100 * 1024) {
                GLog.debugIfEnabled(TAG, "bytes is too long.")
                return null
            }

            return Entry(timestamp, data, dbId, failed)
        }

        fun fromBytes(bytes: ByteArray?): Entry? {
            if (bytes == null) {
                GLog.debugIfEnabled(TAG, "bytes is null.")
                return null
            }

            // This limit applies to raw bytes; create checks the decoded string again by character
            // count.
            if (bytes.size > 100 * 1024) {
                GLog.debugIfEnabled(TAG, "bytes is too long.")
                return null
            }

            // Byte input carries no time or id, so it gets the current time, dbId -1 and failed
            // false.
            val now = System.currentTimeMillis()
            return create(now, String(bytes, CHARSET), -1, false)
        }

        /**
         * The list must not be empty, since first() throws on an empty list; the payload is the
         * first entry's data parsed again, with only send_ts and evts replaced.
         */
        fun buildPayload(entries: List<Entry>): JSONObject {
            val eventArray = buildEventsArray(entries)

            val sendTs = max(System.currentTimeMillis(), 2_222_222_222L)

            val firstEntryJson = JSONObject(entries.first().data)

            return firstEntryJson
                .put("send_ts", sendTs)
                .put("evts", eventArray)
        }

        private fun buildEventsArray(entries: List<Entry>): JSONArray {
            val eventArray = JSONArray()

            // Example: impression entries A and B with one key, C with another, and D of another
            // type yield three events in this order: A's event carrying both imp objects under
            // imps, C's event, then D's.
            val (impressions, others) = entries.partition { it.eventType == "impression" }

            // 1. Process impressions
            impressions
                .filter { !it.invalid }
                .groupBy { it.impressionKey }
                .forEach { (_, sameImpressionList) ->
                    val imps = JSONArray()
                    // Each entry contributes only the imp object of its first event; entries
                    // without one add nothing to imps.
                    sameImpressionList.forEach { entry ->
                        entry.json?.optJSONArray("evts")
                            ?.optJSONObject(0)
                            ?.optJSONObject("imp")
                            ?.let { imps.put(it) }
                    }

                    GLog.debugIfEnabled(
                        TAG,
                        ">>>> impression group size: ${sameImpressionList.size} (entries : ${sameImpressionList.map { it.dbId }.joinToString()})",
                    )

                    // The group's first entry supplies the event; its imp is removed and replaced
                    // by imps, which edits that entry's cached json in place.
                    sameImpressionList.firstOrNull()?.json?.let { firstJson ->
                        try {
                            val firstEvt = firstJson.optJSONArray("evts")
                                ?.optJSONObject(0)
                                ?.apply {
                                    // One failed entry in the group is enough to mark the merged
                                    // event as a retry.
                                    if (sameImpressionList.isNotEmpty() && sameImpressionList.any { it.failed }) {
                                        put("nlog_retry", 1)
                                    }

                                    remove("imp")
                                    if (imps.length() > 0) {
                                        put("imps", imps)
                                    }
                                }
                            firstEvt?.let { eventArray.put(it) }
                        } catch (e: Exception) {
                            // Any JSON error drops the whole group, from this build and from later
                            // ones.
                            sameImpressionList.forEach { it.invalid = true }
                            GLog.warnWithExceptionIfEnabled(TAG, "impression group json error", e)
                        }
                    }
                }

            // 2. Process all others
            others
                .filter { !it.invalid }
                .forEach { entry ->
                    try {
                        entry.json?.let { json ->
                            if (entry.failed) {
                                // Every event of a failed entry gets nlog_retry, but only the
                                // first event is added to the array below.
                                json.optJSONArray("evts")?.let { evts ->
                                    for (i in 0 until evts.length()) {
                                        val evt = evts.getJSONObject(i)
                                        evt.put("nlog_retry", 1)
                                    }
                                }
                            }
                            json.optJSONArray("evts")?.optJSONObject(0)?.let { eventArray.put(it) }
                        }
                    } catch (e: Exception) {
                        entry.invalid = true
                        GLog.warnWithExceptionIfEnabled(TAG, "other entry json error", e)
                    }
                }

            GLog.debugIfEnabled(TAG, "event count : ${eventArray.length()}")
            return eventArray
        }
    }
}
