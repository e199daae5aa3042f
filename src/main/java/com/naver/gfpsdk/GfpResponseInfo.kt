/*
 * Reports the timing and outcome of one ad request. fromCollector copies the request id and ad
 * call times from a ResponseInfoCollector, wraps each adapter entry in a GfpAdapterResponseInfo
 * and picks the adapter reported as loaded. Latencies are computed on each read from the stored
 * millisecond timestamps, and they fall back to 0 when either end is null. toJson nests each
 * adapter's JSON and each error's JSON in arrays. toString pretty-prints that JSON with an indent
 * of 2, or returns a fixed message if building it throws JSONException.
 */
package com.naver.gfpsdk

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class GfpResponseInfo private constructor() {

    class GfpAdapterResponseInfo(
        private val adapterName: String?,
        private val loadStartTimeMillis: Long?,
        private val loadEndTimeMillis: Long?,
        private val loadErrorTimeMillis: Long?,
        private val error: GfpError?
    ) {

        /**
         * Error time minus start time, or 0 if either is null. For example, a start of 1000 and an
         * error at 1250 give 250.
         */
        val loadErrorLatency: Long
            get() = loadErrorTimeMillis?.let { err -> loadStartTimeMillis?.let { start -> err - start } } ?: 0L

        val loadLatency: Long
            get() = loadStartTimeMillis?.let { start -> loadEndTimeMillis?.let { end -> end - start } } ?: 0L

        fun toJson(): JSONObject = JSONObject().run {
            // Null names and errors are written as the string "null" rather than omitted, so every
            // key always appears in the output.
            put("adapterName", adapterName ?: "null")
            put("loadLatency", loadLatency)
            put("loadErrorLatency", loadErrorLatency)
            put("error", error?.toJson() ?: "null")
            this
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (!(other is GfpAdapterResponseInfo)) return false
            if (this.adapterName != other.adapterName) return false
            if (this.loadStartTimeMillis != other.loadStartTimeMillis) return false
            if (this.loadEndTimeMillis != other.loadEndTimeMillis) return false
            if (this.loadErrorTimeMillis != other.loadErrorTimeMillis) return false
            return this.error == other.error
        }

        override fun hashCode(): Int {
            // Uses Kotlin's null-safe hashCode extension, which returns 0 for null, so the
            // nullable fields need no explicit null check.
            var result = adapterName.hashCode()
            result = 31 * result + loadStartTimeMillis.hashCode()
            result = 31 * result + loadEndTimeMillis.hashCode()
            result = 31 * result + loadErrorTimeMillis.hashCode()
            result = 31 * result + error.hashCode()
            return result
        }

        override fun toString(): String = try {
            toJson().toString(2)
        } catch (e: JSONException) {
            "Error forming toString output."
        }
    }

    var requestId: String? = null
        private set
    private var adCallStartTime: Long? = null
    private var adCallEndTime: Long? = null
    private var loadStartTime: Long? = null
    private var loadEndTime: Long? = null
    private var loadedAdapterName: String? = null
    private var loadedCreativeId: String? = null
    private var adapterResponses: List<GfpAdapterResponseInfo> = listOf()
    private var errors: List<GfpError> = listOf()

    val adCallLatency: Long
        get() = adCallStartTime?.let { start -> adCallEndTime?.let { end -> end - start } } ?: 0L

    val adapterLoadLatency: Long
        get() = loadStartTime?.let { start -> loadEndTime?.let { end -> end - start } } ?: 0L

    /**
     * Spans from the ad call start to the loaded adapter's end time, so it covers both the ad call
     * and the adapter load. For example, ad call start 100 and load end 900 give 800.
     */
    val totalLoadLatency: Long
        get() = adCallStartTime?.let { start -> loadEndTime?.let { end -> end - start } } ?: 0L

    fun toJson(): JSONObject = JSONObject().run {
        put("requestId", requestId ?: "null")
        put("adCallLatency", adCallLatency)
        put("totalLoadLatency", totalLoadLatency)
        put("adapterLoadLatency", adapterLoadLatency)
        put("loadedAdapterName", loadedAdapterName ?: "null")
        put("loadedCreativeId", loadedCreativeId ?: "null")
        put("adapterResponses", JSONArray().apply {
            for (response in adapterResponses) {
                put(response.toJson())
            }
        })
        put("errors", JSONArray().apply {
            for (error in errors) {
                put(error.toJson())
            }
        })
        this
    }

    override fun toString(): String = try {
        toJson().toString(2)
    } catch (e: JSONException) {
        "Error forming toString output."
    }

    companion object {

        @JvmStatic
        internal fun fromCollector(
            collector: ResponseInfoCollector,
            adapterEntries: List<ResponseInfoCollector.AdapterEntry>,
            errors: List<GfpError>
        ) = GfpResponseInfo().apply {
            requestId = collector.requestId
            adCallStartTime = collector.startTimeMillis
            adCallEndTime = collector.endTimeMillis
            // The this. prefix is required because the errors parameter shadows the property
            // inside apply.
            this.errors = errors

            adapterResponses = adapterEntries.map {
                GfpAdapterResponseInfo(
                    it.adapterName,
                    it.loadStartTimeMillis,
                    it.loadEndTimeMillis,
                    it.loadErrorTimeMillis,
                    it.error
                )
            }

            // The last adapter that finished loading is the one reported as loaded.
            adapterEntries.findLast { it.loadEndTimeMillis != null }?.let {
                // Only this chosen entry's times feed adapterLoadLatency and totalLoadLatency. If
                // no entry has an end time, the loaded fields stay null and both latencies read 0.
                loadEndTime = it.loadEndTimeMillis
                loadStartTime = it.loadStartTimeMillis
                loadedAdapterName = it.adapterName
                loadedCreativeId = it.creativeId
            }
        }
    }
}
