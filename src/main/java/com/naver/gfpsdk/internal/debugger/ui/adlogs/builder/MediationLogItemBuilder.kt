package com.naver.gfpsdk.internal.debugger.ui.adlogs.builder

import com.naver.gfpsdk.R
import com.naver.gfpsdk.internal.debugger.data.AdCallEvent
import com.naver.gfpsdk.internal.debugger.data.AdCallEventType
import com.naver.gfpsdk.internal.debugger.sortByTimestamp
import com.naver.gfpsdk.internal.debugger.ui.widget.GfpAdDebuggerListViewAdapter
import com.naver.gfpsdk.internal.debugger.ui.widget.LatencyBarChartItemView
import org.json.JSONObject

/**
 * [AdCallEvent] 목록을 [GfpAdDebuggerListViewAdapter.Item] 목록으로 변환하는 빌더.
 *
 * 이벤트에 CACHE_LOAD_ATTEMPT가 있으면 [filterCacheLoadEvents]로 첫 번째 CACHE_LOAD_ATTEMPT의 AdCallId만 사용합니다.
 *
 * ### 빌더 플로우
 *
 * [buildItems]가 진입점으로, sortByTimestamp → filterCacheLoadEvents 두 단계를 거친 뒤
 * 아래 항목을 순서대로 Item 목록으로 조립해 반환합니다.
 *
 * ```
 * [Summary Section]   buildSummarySection    — 3개 지표 묶음 (Label 없음)
 * [Latency Chart Label + Chart]               — 어댑터 그룹이 있을 때만
 * [Mediation Specific Log Label + Items]     — 항상 포함, 어댑터 로그 or 타임아웃 Text
 * ```
 *
 * ### Summary Section
 *
 * ```
 * Ad Call Latency             ← ON_LOAD ~ WATERFALL_RECEIVED
 * Adapter Load Latency        ← 첫 REQUESTED ~ 마지막 LOADED
 * Total Load Latency          ← ON_LOAD ~ 마지막 LOADED
 * ```
 */
internal class MediationLogItemBuilder(
    private val events: List<AdCallEvent>,
    private val getString: (Int) -> String,
) {

    /** 어댑터 단위 이벤트 그룹. 한 어댑터의 REQUESTED → LOADED 또는 ERROR를 묶음. */
    private data class AdapterGroup(
        val adapterClass: String,
        val requestedEvent: AdCallEvent?,
        val loadedEvent: AdCallEvent?,
        val errorEvent: AdCallEvent?,
    )

    /**
     * [events]를 [GfpAdDebuggerListViewAdapter.Item] 목록으로 변환합니다.
     */
    fun buildItems(): List<GfpAdDebuggerListViewAdapter.Item> {
        /**
         * With no events, not even the Summary or Mediation labels are shown.
         */
        if (events.isEmpty()) return emptyList()

        val sorted = events.sortByTimestamp()
        val filtered = filterCacheLoadEvents(sorted)

        // Summary → Chart(옵션) → Logs
        val items = mutableListOf<GfpAdDebuggerListViewAdapter.Item>()
        /**
         * The Summary section is always present for a non-empty event list, even when every value
         * is "N/A".
         */
        items += buildSummarySection(filtered)
        val latencyBars = buildLatencyBarData(filtered)
        if (latencyBars.isNotEmpty()) {
            items += GfpAdDebuggerListViewAdapter.Item.Label(getString(R.string.gfp__ad__debugger_ad_log_tab_latency_chart))
            items += GfpAdDebuggerListViewAdapter.Item.LatencyBarChart(latencyBars)
        }
        /**
         * This label is added even when buildMediationLogItems returns an empty list.
         */
        items += GfpAdDebuggerListViewAdapter.Item.Label(getString(R.string.gfp__ad__debugger_ad_log_tab_mediation_logs))
        items += buildMediationLogItems(filtered)

        return items
    }

    // ── Summary Section ──────────────────────────────────────────────────────────

    /** 세 가지 지표를 그룹화한 섹션. 항상 첫 위치, Label 없이 렌더링. */
    private fun buildSummarySection(events: List<AdCallEvent>): GfpAdDebuggerListViewAdapter.Item.Section {
        val onLoadEvent = events.firstOrNull { it.type == AdCallEventType.ON_LOAD }
        val waterfallReceived = events.firstOrNull { it.type == AdCallEventType.WATERFALL_RECEIVED }
        val stateChanged = events.filter { it.type == AdCallEventType.ADAPTER_STATE_CHANGED }
        // These are the first REQUESTED and the last LOADED across all groups, not within one
        // adapter, so the value covers the whole waterfall. REQUESTED at 1000 ms and LOADED at
        // 3500 ms gives "2.5s".
        val cacheRequested = stateChanged.firstOrNull { getAdapterState(it) == "REQUESTED" }
        val cacheLoaded = stateChanged.lastOrNull { getAdapterState(it) == "LOADED" }

        val waterfallLatency = formatLatencyBetween(onLoadEvent, waterfallReceived)
        val adapterLatency = formatLatencyBetween(cacheRequested, cacheLoaded)
        val totalLatency = formatLatencyBetween(onLoadEvent, cacheLoaded)

        return GfpAdDebuggerListViewAdapter.Item.Section(
            title = getString(R.string.gfp__ad__debugger_ad_log_tab_summary),
            items = listOf(
                GfpAdDebuggerListViewAdapter.SectionItem.KeyValue(getString(R.string.gfp__ad__debugger_ad_log_tab_ad_call_latency), waterfallLatency),
                GfpAdDebuggerListViewAdapter.SectionItem.KeyValue(getString(R.string.gfp__ad__debugger_ad_log_tab_adapter_load_latency), adapterLatency),
                GfpAdDebuggerListViewAdapter.SectionItem.KeyValue(getString(R.string.gfp__ad__debugger_ad_log_tab_total_load_latency), totalLatency),
            ),
        )
    }

    /**
     * [start] 이벤트부터 [end] 이벤트까지의 소요 시간을 초 단위 문자열로 반환합니다.
     * 둘 중 하나라도 null이거나 소요 시간이 음수이면 `"N/A"` 를 반환합니다.
     */
    private fun formatLatencyBetween(start: AdCallEvent?, end: AdCallEvent?): String {
        if (start == null || end == null) return "N/A"
        // A negative difference also gives "N/A". The return inside the elvis exits the function
        // before formatSeconds is called.
        return formatSeconds((end.timeMillis - start.timeMillis).takeIf { it >= 0 } ?: return "N/A")
    }

    // ── Cache Load Filter ────────────────────────────────────────────────────────

    /**
     * CACHE_LOAD_ATTEMPT 이벤트가 있으면 첫 번째 CACHE_LOAD_ATTEMPT의 adCallId에 해당하는 이벤트만 남깁니다.
     * CACHE_LOAD_ATTEMPT 이벤트가 없으면 그대로 반환합니다.
     */
    private fun filterCacheLoadEvents(events: List<AdCallEvent>): List<AdCallEvent> {
        // Runs after sorting, so the first CACHE_LOAD_ATTEMPT in sorted order picks the adCallId.
        // Events from any other call are dropped, including those with a null adCallId when the
        // target is non-null.
        val targetAdCallId = events
            .firstOrNull { it.type == AdCallEventType.CACHE_LOAD_ATTEMPT }
            ?.adCallId
            ?: return events

        return events.filter { it.adCallId == targetAdCallId }
    }

    // ── Latency Chart Data ───────────────────────────────────────────────────────

    /**
     * 로깅된 AdCallEvent를 기반으로 Latency Bar Chart에 전달할 [LatencyBarChartItemView.LatencyBarData] 목록을 생성합니다.
     *
     * - 각 어댑터 그룹의 latency = REQUESTED ~ LOADED (또는 ERROR) 차이
     * - latency 순 정렬은 하지 않음 — 어댑터 등장 순서를 역순으로 반환
     * - 마지막 = 최신 어댑터이고 에러가 아닐 때만 lastAdapterDiff 표시
     * - 어댑터 그룹이 없으면 빈 목록 반환
     */
    private fun buildLatencyBarData(sortedEvents: List<AdCallEvent>): List<LatencyBarChartItemView.LatencyBarData> {
        val adapterGroups = groupByAdapter(sortedEvents)

        if (adapterGroups.isEmpty()) {
            return emptyList()
        }

        val lastIndex = adapterGroups.size - 1
        return adapterGroups.mapIndexed { index, group ->
            val isError = group.errorEvent != null
            val endEvent = group.loadedEvent ?: group.errorEvent
            // The chart needs a number, so a missing REQUESTED, or a missing LOADED and ERROR,
            // gives 0 instead of "N/A". A negative difference is clamped to 0.
            val latencyMs = if (group.requestedEvent != null && endEvent != null) {
                (endEvent.timeMillis - group.requestedEvent.timeMillis).coerceAtLeast(0L)
            } else {
                0L
            }
            // 마지막 = 최신 어댑터, 에러면 경계선 제외
            val isLast = index == lastIndex && !isError
            LatencyBarChartItemView.LatencyBarData(
                adapterName = group.adapterClass.substringAfterLast('.'),
                latencyMillis = latencyMs,
                isError = isError,
                isLast = isLast,
            )
        }.reversed()
    }

    // ── Mediation Specific Log ───────────────────────────────────────────────────

    /**
     * ADAPTER_STATE_CHANGED / ADAPTER_ERROR_FIRED 이벤트를 AdapterGroup으로 묶습니다.
     * REQUESTED 상태 이벤트가 새 그룹을 시작하고, 그 외 이벤트는 직전 그룹에 추가됩니다.
     * 첫 이벤트가 REQUESTED가 아니어도 첫 그룹을 시작합니다.
     */
    private fun groupByAdapter(sortedEvents: List<AdCallEvent>): List<AdapterGroup> {
        val relevant = sortedEvents.filter { event ->
            event.type == AdCallEventType.ADAPTER_STATE_CHANGED ||
                event.type == AdCallEventType.ADAPTER_ERROR_FIRED
        }

        val groups = mutableListOf<MutableList<AdCallEvent>>()
        for (event in relevant) {
            // Only a REQUESTED state change opens a new group. Any other event joins the group
            // before it, but if no group exists yet it opens one, so LOADED or ERROR events before
            // the first REQUESTED are kept in a group whose requestedEvent is null.
            val startsNewGroup = event.type == AdCallEventType.ADAPTER_STATE_CHANGED &&
                getAdapterState(event) == "REQUESTED"
            if (groups.isEmpty() || startsNewGroup) {
                groups += mutableListOf(event)
            } else {
                groups.last() += event
            }
        }

        return groups.map { group ->
            AdapterGroup(
                adapterClass = group.firstNotNullOfOrNull { getAdapterClass(it) } ?: "",
                requestedEvent = group.firstOrNull { it.type == AdCallEventType.ADAPTER_STATE_CHANGED && getAdapterState(it) == "REQUESTED" },
                loadedEvent = group.firstOrNull { it.type == AdCallEventType.ADAPTER_STATE_CHANGED && getAdapterState(it) == "LOADED" },
                errorEvent = group.firstOrNull { it.type == AdCallEventType.ADAPTER_ERROR_FIRED },
            )
        }
    }

    /**
     * Mediation Specific Log 아이템 목록을 생성합니다.
     * 어댑터 탭 라벨은 Adapter Class 이름(단축)을 표시합니다.
     * 역순으로 뒤집어 최신 어댑터가 위에 오도록 합니다.
     * 어댑터 그룹이 없으면 타임아웃 메시지(있을 때만)를 반환합니다.
     */
    private fun buildMediationLogItems(sortedEvents: List<AdCallEvent>): List<GfpAdDebuggerListViewAdapter.Item> {
        val adapterGroups = groupByAdapter(sortedEvents)

        if (adapterGroups.isEmpty()) {
            val timeoutMessage = buildTimeoutMessage(sortedEvents)
            return if (timeoutMessage != null) {
                listOf(GfpAdDebuggerListViewAdapter.Item.Text(timeoutMessage))
            } else {
                emptyList()
            }
        }

        val lastIndex = adapterGroups.size - 1
        // isLast is computed before reversing, so the selected background goes to the last
        // adapter, which ends up as the first block shown.
        return adapterGroups.mapIndexed { index, group ->
            val isLast = index == lastIndex
            buildAdapterItems(group, isLast)
        }.reversed().flatten()
    }

    /**
     * 첫 MEDIATION_ERROR 이벤트의 timeoutPhase에 따라 타임아웃 메시지를 생성합니다.
     */
    private fun buildTimeoutMessage(sortedEvents: List<AdCallEvent>): String? {
        val mediationError = sortedEvents.firstOrNull { it.type == AdCallEventType.MEDIATION_ERROR }
            ?: return null

        val json = mediationError.json
        val timeoutPhase = try {
            // Malformed JSON, or a missing or empty timeoutPhase, gives null, so no Text item is
            // added. A phase other than the two handled below also gives null.
            JSONObject(json).optString("timeoutPhase", "").takeIf { it.isNotEmpty() }
        } catch (_: Exception) {
            null
        } ?: return null

        return when (timeoutPhase) {
            "BEFORE_WATERFALL" -> getString(R.string.gfp__ad__debugger_ad_log_tab_timeout_before_waterfall)
            "AFTER_WATERFALL" -> getString(R.string.gfp__ad__debugger_ad_log_tab_timeout_after_waterfall)
            else -> null
        }
    }

    /**
     * 어댑터 그룹 하나를 item 목록으로 변환합니다.
     *
     * - 에러 어댑터(errorEvent 있음): errorCode, errorMessage, loadErrorLatency
     * - LOADED 이벤트가 있는 어댑터: loadLatency
     */
    private fun buildAdapterItems(
        group: AdapterGroup,
        isLastAdapter: Boolean,
    ): List<GfpAdDebuggerListViewAdapter.Item> {
        val backgroundColor = if (isLastAdapter) {
            R.color.gfp__ad__debugger_color_bg_selected
        } else {
            R.color.gfp__ad__debugger_color_bg_plain
        }

        val adapterClass = group.adapterClass.substringAfterLast('.')
        val items = mutableListOf<GfpAdDebuggerListViewAdapter.Item>()

        items += GfpAdDebuggerListViewAdapter.Item.KeyValue(
            key = getString(R.string.gfp__ad__debugger_ad_log_tab_adapter_class_name),
            value = adapterClass,
            valueColorRes = R.color.gfp__ad__debugger_color_on_surface,
            backgroundColorRes = backgroundColor,
        )

        items += buildErrorItems(group, backgroundColor)

        items += buildLatencyItems(group, backgroundColor)

        return items
    }

    /** 에러 어댑터에 대한 item 목록을 반환합니다. 에러 이벤트가 없으면 빈 목록을 반환합니다. */
    private fun buildErrorItems(
        group: AdapterGroup,
        backgroundColor: Int,
    ): List<GfpAdDebuggerListViewAdapter.Item> {
        val errorEvent = group.errorEvent ?: return emptyList()

        val errorJson = getErrorObject(errorEvent)
        // -1 means the code is absent, so an actual code of -1 also displays "N/A".
        val errorCode = errorJson?.optInt("errorCode", -1) ?: -1
        val errorSubCode = errorJson?.optString("errorSubCode", "")
        // A missing sub code still prints empty parentheses: code 10 with no errorSubCode shows
        // "10 ()".
        val errorCodeDisplay = if (errorCode != -1) "$errorCode (${errorSubCode ?: ""})" else "N/A"
        // An empty errorMessage shows "N/A", the same as a missing one.
        val errorMessage = errorJson?.optString("errorMessage", "")?.ifEmpty { "N/A" } ?: "N/A"
        // Without a REQUESTED event in the group, or when ERROR precedes REQUESTED, this shows
        // "N/A".
        val errorLatency = group.requestedEvent?.let { requested ->
            (errorEvent.timeMillis - requested.timeMillis).takeIf { it >= 0 }?.let { formatSeconds(it) }
        } ?: "N/A"

        return listOf(
            GfpAdDebuggerListViewAdapter.Item.KeyValue(getString(R.string.gfp__ad__debugger_ad_log_tab_error_code), errorCodeDisplay, R.color.gfp__ad__debugger_color_error, backgroundColor),
            GfpAdDebuggerListViewAdapter.Item.KeyValue(getString(R.string.gfp__ad__debugger_ad_log_tab_error_message), errorMessage, R.color.gfp__ad__debugger_color_error, backgroundColor),
            GfpAdDebuggerListViewAdapter.Item.KeyValue(getString(R.string.gfp__ad__debugger_ad_log_tab_load_error_latency), errorLatency, R.color.gfp__ad__debugger_color_error, backgroundColor),
        )
    }

    /** 로드된 어댑터에 대한 로드 지연 item을 반환합니다. LOADED 이벤트가 없으면 빈 목록을 반환합니다. */
    private fun buildLatencyItems(
        group: AdapterGroup,
        backgroundColor: Int,
    ): List<GfpAdDebuggerListViewAdapter.Item> {
        val loadedEvent = group.loadedEvent ?: return emptyList()

        val loadLatency = group.requestedEvent?.let { requested ->
            (loadedEvent.timeMillis - requested.timeMillis).takeIf { it >= 0 }?.let { formatSeconds(it) }
        } ?: "N/A"

        return listOf(
            GfpAdDebuggerListViewAdapter.Item.KeyValue(getString(R.string.gfp__ad__debugger_ad_log_tab_load_latency), loadLatency, R.color.gfp__ad__debugger_color_on_surface, backgroundColor),
        )
    }

    // ── 유틸 ─────────────────────────────────────────────────────────────────────

    private fun getErrorObject(event: AdCallEvent): JSONObject? {
        return try {
            // Gives null when the JSON cannot be parsed or has no "error" object. The callers then
            // show "N/A" for every field.
            JSONObject(event.json).optJSONObject("error")
        } catch (_: Exception) {
            null
        }
    }

    private fun getAdapterClass(event: AdCallEvent): String? {
        return try {
            val json = JSONObject(event.json)
            json.optString("adapterClass", "").takeIf { it.isNotEmpty() }
        } catch (_: Exception) {
            null
        }
    }

    private fun getAdapterState(event: AdCallEvent): String? {
        return try {
            val json = JSONObject(event.json)
            // Empty and missing state both become null, so such an event never matches "REQUESTED"
            // or "LOADED".
            json.optString("state", "").takeIf { it.isNotEmpty() }
        } catch (_: Exception) {
            null
        }
    }

    private fun formatSeconds(millis: Long): String {
        // Uses Double division, so 1500 ms gives "1.5s" and 2000 ms gives "2.0s".
        val seconds = millis / 1000.0
        return "${seconds}s"
    }
}
