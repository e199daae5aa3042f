/*
 * Condenses the log events of a single ad call into a Summary for the debugger's ad log list, and
 * maps states and cache events to string and color resources. summarize sorts the events once and
 * passes that list to private helpers. Each helper parses the JSON payload of specific event types
 * with org.json, and a payload that fails to parse counts as a miss rather than an error.
 * deriveState applies a fixed priority of checks. findAdFormat and findProviderName both prefer
 * the latest adapter state event that reached LOADED or RENDERED.
 */
package com.naver.gfpsdk.internal.debugger.formatter

import com.naver.gfpsdk.R
import com.naver.gfpsdk.internal.debugger.sortByTimestamp
import com.naver.gfpsdk.internal.debugger.data.AdCallEvent
import com.naver.gfpsdk.internal.debugger.data.AdCallEventType
import com.naver.gfpsdk.internal.debugger.utils.DebuggerFormatUtils
import org.json.JSONObject

object AdCallEventFormatter {

    /**
     * The outcome shown for an ad call; deriveState picks exactly one value per call.
     */
    enum class State {
        VIEWED, FILLED, CACHED, EMPTY, ERROR
    }

    /**
     * For an empty event list, adCallId and createdAtFormatted are empty strings and the nullable
     * fields are null.
     */
    data class Summary(
        val adCallId: String,
        val unitId: String?,
        val renderedMediationType: String?,
        val adProviderName: String?,
        val createdAtFormatted: String,
        val state: State,
        val isCacheRelated: Boolean,
        val isPrefetch: Boolean,
    )

    /**
     * Lists every cache-related type, including load attempt, hit, miss and the prefetch trigger.
     * It decides isCacheRelated, and its seven members match the non-null branches of
     * getCacheEventLabelRes.
     */
    val cacheEvents: Set<AdCallEventType> = setOf(
        AdCallEventType.CACHE_LOAD_ATTEMPT,
        AdCallEventType.CACHE_HIT,
        AdCallEventType.CACHE_MISS,
        AdCallEventType.CACHE_PREFETCH_STARTED,
        AdCallEventType.CACHE_PREFETCH_TRIGGERED,
        AdCallEventType.CACHE_PREFETCH_SUCCESS,
        AdCallEventType.CACHE_PREFETCH_FAILED,
    )

    /**
     * Narrower than cacheEvents: CACHE_PREFETCH_TRIGGERED is left out, so a call whose only cache
     * event is a trigger is cache related but not marked as prefetch.
     */
    private val prefetchEvents: Set<AdCallEventType> = setOf(
        AdCallEventType.CACHE_PREFETCH_STARTED,
        AdCallEventType.CACHE_PREFETCH_SUCCESS,
        AdCallEventType.CACHE_PREFETCH_FAILED,
    )

    /**
     * Every field is read from the timestamp-sorted copy. The id and creation time come from the
     * element at the head of that order, and the flags are true when any event matches.
     */
    fun summarize(events: List<AdCallEvent>): Summary {
        if (events.isEmpty()) {
            return Summary(
                adCallId = "",
                unitId = null,
                renderedMediationType = null,
                adProviderName = null,
                createdAtFormatted = "",
                state = State.EMPTY,
                isCacheRelated = false,
                isPrefetch = false,
            )
        }

        val sorted = events.sortByTimestamp()
        val first = sorted.first()

        /**
         * An id on the head event wins; otherwise it falls back to adParam.adUnitId inside the
         * first ON_LOAD payload.
         */
        val unitId = first.unitId ?: findAdUnitId(sorted)
        val renderedMediationType = findAdFormat(sorted)
        val adProviderName = findProviderName(sorted)
        val createdAt = formatTime(first.timeMillis)
        val state = deriveState(sorted)
        val isCacheRelated = sorted.any { it.type in cacheEvents }
        val isPrefetch = sorted.any { it.type in prefetchEvents }

        return Summary(
            adCallId = first.adCallId,
            unitId = unitId,
            renderedMediationType = renderedMediationType,
            adProviderName = adProviderName,
            createdAtFormatted = createdAt,
            state = state,
            isCacheRelated = isCacheRelated,
            isPrefetch = isPrefetch,
        )
    }

    /**
     * The checks run in a fixed priority, and the first match wins. For example, events holding
     * CACHE_PREFETCH_FAILED and an ADAPTER_STATE_CHANGED with state LOADED yield ERROR, because
     * the prefetch check runs before hasLoadedState. A rendered or viewable impression yields
     * VIEWED even when error events are present.
     */
    private fun deriveState(events: List<AdCallEvent>): State {
        // 1. 노출(VIEWED) 체크
        if (hasViewedImpression(events)) return State.VIEWED

        // 2. 캐시 프리패치 실패/성공
        if (events.any { it.type == AdCallEventType.CACHE_PREFETCH_FAILED }) return State.ERROR
        if (events.any { it.type == AdCallEventType.CACHE_PREFETCH_SUCCESS }) return State.CACHED

        // 3. ADAPTER_STATE_CHANGED 기반 최종 매핑된 상태 우선 확인 (LOADED/RENDERED → FILLED)
        if (hasLoadedState(events)) return State.FILLED

        // 4. REACHED_EMPTY → EMPTY
        if (events.any { it.type == AdCallEventType.REACHED_EMPTY }) {
            return State.EMPTY
        }

        // 5. 에러 상태 체크
        if (events.any { it.isError }) return State.ERROR

        // With no impression, prefetch result, loaded state, REACHED_EMPTY or error flag, the call
        // is shown as EMPTY.
        return State.EMPTY
    }

    /**
     * Returns null when there is no ON_LOAD event, its JSON does not parse, or adParam is missing.
     * If adParam exists without adUnitId, optString yields an empty string rather than null.
     */
    private fun findAdUnitId(events: List<AdCallEvent>): String? {
        val onLoad = events.firstOrNull { it.type == AdCallEventType.ON_LOAD } ?: return null
        return try {
            JSONObject(onLoad.json).optJSONObject("adParam")?.optString("adUnitId")
        } catch (_: Exception) {
            null
        }
    }

    /**
     * Only one state event is examined: the latest LOADED/RENDERED one, or else the first
     * ADAPTER_STATE_CHANGED. A missing or empty adFormat there falls through to the first entry of
     * ON_LOAD's mediatorTypes array.
     */
    private fun findAdFormat(events: List<AdCallEvent>): String? {
        // ADAPTER_STATE_CHANGED 에서 adFormat 추출 시도
        val stateEvent = findLoadedStateEvent(events) ?: events.firstOrNull {
            it.type == AdCallEventType.ADAPTER_STATE_CHANGED
        }
        if (stateEvent != null) {
            try {
                val json = JSONObject(stateEvent.json)
                val adFormat = json.optString("adFormat", "")
                if (adFormat.isNotEmpty()) return adFormat
            } catch (_: Exception) {
                // ignore
            }
        }

        // ON_LOAD에서 mediatorTypes 추출
        val onLoad = events.firstOrNull { it.type == AdCallEventType.ON_LOAD } ?: return null
        return try {
            val json = JSONObject(onLoad.json)
            val mediatorTypes = json.optJSONArray("mediatorTypes")
            // An absent or zero-length mediatorTypes array gives null, so getString(0) is only
            // reached when index 0 exists.
            if (mediatorTypes != null && mediatorTypes.length() > 0) {
                mediatorTypes.getString(0)
            } else {
                null
            }
        } catch (_: Exception) {
            null
        }
    }

    /**
     * Uses the same state event choice as findAdFormat. At each source, adProviderName is tried
     * before adapterName, and empty strings count as absent. After that, the first
     * ADAPTER_EVENT_FIRED payload is tried the same way.
     */
    private fun findProviderName(events: List<AdCallEvent>): String? {
        // LOADED/RENDERED 상태에서 provider 정보 추출
        val stateEvent = findLoadedStateEvent(events)
            ?: events.firstOrNull { it.type == AdCallEventType.ADAPTER_STATE_CHANGED }
        if (stateEvent != null) {
            try {
                val json = JSONObject(stateEvent.json)
                val adProviderName = json.optString("adProviderName", "")
                if (adProviderName.isNotEmpty()) return adProviderName
                val adapterName = json.optString("adapterName", "")
                if (adapterName.isNotEmpty()) return adapterName
            } catch (_: Exception) {
                // ignore
            }
        }

        // ADAPTER_EVENT_FIRED에서 adProviderName 추출
        val adapterEvent = events.firstOrNull { it.type == AdCallEventType.ADAPTER_EVENT_FIRED }
        if (adapterEvent != null) {
            try {
                val json = JSONObject(adapterEvent.json)
                val adProviderName = json.optString("adProviderName", "")
                if (adProviderName.isNotEmpty()) return adProviderName
                val adapterName = json.optString("adapterName", "")
                if (adapterName.isNotEmpty()) return adapterName
            } catch (_: Exception) {
                // ignore
            }
        }

        return null
    }

    /**
     * True when any adapter state change reports LOADED or RENDERED. Unparseable payloads are
     * treated as not loaded, so they never produce FILLED.
     */
    private fun hasLoadedState(events: List<AdCallEvent>): Boolean {
        return events.any { event ->
            if (event.type != AdCallEventType.ADAPTER_STATE_CHANGED) return@any false
            try {
                val json = JSONObject(event.json)
                val state = json.optString("state")
                state == "LOADED" || state == "RENDERED"
            } catch (_: Exception) {
                false
            }
        }
    }

    /**
     * Stops at the first ADAPTER_EVENT_FIRED whose eventType is one of the two impression values.
     * Malformed payloads are skipped, and the loop goes on.
     */
    private fun hasViewedImpression(events: List<AdCallEvent>): Boolean {
        for (event in events) {
            if (event.type == AdCallEventType.ADAPTER_EVENT_FIRED) {
                try {
                    val json = JSONObject(event.json)
                    val eventType = json.optString("eventType")
                    if (eventType == "OCCURRED_RENDERED_IMPRESSION" ||
                        eventType == "OCCURRED_VIEWABLE_IMPRESSION"
                    ) {
                        return true
                    }
                } catch (_: Exception) {
                    // ignore
                }
            }
        }
        return false
    }

    /**
     * Walks a reversed view of the sorted list, so it returns the last matching event in timestamp
     * order rather than the first.
     */
    private fun findLoadedStateEvent(events: List<AdCallEvent>): AdCallEvent? {
        return events.asReversed().firstOrNull { event ->
            if (event.type != AdCallEventType.ADAPTER_STATE_CHANGED) return@firstOrNull false
            try {
                val json = JSONObject(event.json)
                val state = json.optString("state", "")
                state == "LOADED" || state == "RENDERED"
            } catch (_: Exception) {
                false
            }
        }
    }

    private fun formatTime(timeMillis: Long): String {
        return DebuggerFormatUtils.formatTimestamp(timeMillis)
    }

    /**
     * Only the seven cacheEvents types have a label; every other type returns null, which lets
     * callers tell cache rows apart.
     */
    fun getCacheEventLabelRes(type: AdCallEventType): Int? =
        when (type) {
            AdCallEventType.CACHE_LOAD_ATTEMPT ->
                R.string.gfp__ad__debugger_cache_load_attempt
            AdCallEventType.CACHE_HIT ->
                R.string.gfp__ad__debugger_cache_hit
            AdCallEventType.CACHE_MISS ->
                R.string.gfp__ad__debugger_cache_miss
            AdCallEventType.CACHE_PREFETCH_STARTED ->
                R.string.gfp__ad__debugger_cache_prefetch_started
            AdCallEventType.CACHE_PREFETCH_TRIGGERED ->
                R.string.gfp__ad__debugger_cache_prefetch_triggered
            AdCallEventType.CACHE_PREFETCH_SUCCESS ->
                R.string.gfp__ad__debugger_cache_prefetch_success
            AdCallEventType.CACHE_PREFETCH_FAILED ->
                R.string.gfp__ad__debugger_cache_prefetch_failed
            else -> null
        }

    /**
     * The first value of the pair is a string resource and the second a color resource. The when
     * is exhaustive without an else, so adding a State value requires a new branch here.
     */
    fun getStateDisplay(state: State): Pair<Int, Int> {
        return when (state) {
            State.FILLED -> R.string.gfp__ad__debugger_tab_ad_logs_filled to R.color.gfp__ad__debugger_color_pass
            State.ERROR -> R.string.gfp__ad__debugger_tab_ad_logs_error to R.color.gfp__ad__debugger_color_error
            State.CACHED -> R.string.gfp__ad__debugger_tab_ad_logs_cached to R.color.gfp__ad__debugger_color_cached
            State.EMPTY -> R.string.gfp__ad__debugger_tab_ad_logs_empty to R.color.gfp__ad__debugger_color_provider_status_not_initialized
            State.VIEWED -> R.string.gfp__ad__debugger_tab_ad_logs_viewed to R.color.gfp__ad__debugger_color_viewed
        }
    }
}
