/*
 * Pairs ad calls that prefetched an ad into the cache with later ad calls that hit the cache, so
 * that each prefetch is credited to at most one consumer. Events are grouped by adCallId. Each
 * group's first CACHE_PREFETCH_SUCCESS becomes a PrefetchInfo, and its first CACHE_HIT becomes a
 * TriggerInfo. Triggers are then handled in hit-time order, and each one claims one unconsumed
 * prefetch: first by the cachedTimeMillis in the hit json within 5 s, then by the newest earlier
 * prefetch of the same unit id. A claimed prefetch is removed from both the flat list and the
 * per-unit index.
 */
package com.naver.gfpsdk.internal.debugger.formatter

import com.naver.gfpsdk.internal.debugger.data.AdCallEvent
import com.naver.gfpsdk.internal.debugger.data.AdCallEventType
import org.json.JSONObject
import kotlin.math.abs

internal object CacheConsumptionResolver {

    /** CACHE_HIT 이벤트 json의 cachedTimeMillis 타임스탬프 오차 허용치 */
    private const val CACHE_TIMESTAMP_TOLERANCE_MS = 5_000L

    /**
     * One prefetch candidate, where successTimeMillis is the time of the group's first
     * CACHE_PREFETCH_SUCCESS event in list order.
     */
    private data class PrefetchInfo(
        val adCallId: String,
        val unitId: String?,
        val successTimeMillis: Long,
    )

    /**
     * One cache consumer, where cachedTimeMillis is null when the hit json lacks a positive value.
     */
    private data class TriggerInfo(
        val adCallId: String,
        val unitId: String?,
        val hitTimeMillis: Long,
        val cachedTimeMillis: Long?,
    )

    /**
     * Both maps hold the same pairs in opposite directions, and they are one-to-one because a
     * claimed prefetch is removed and each adCallId yields at most one trigger.
     */
    data class ConsumptionResult(
        /** prefetch adCallId -> trigger adCallId */
        val consumedPrefetchMap: Map<String, String>,
        /** trigger adCallId -> prefetch adCallId */
        val triggerToPrefetchMap: Map<String, String>,
    ) {
        companion object {
            /**
             * Returned when there is no prefetch or no trigger to pair.
             */
            val EMPTY = ConsumptionResult(emptyMap(), emptyMap())
        }
    }

    fun resolve(allEvents: List<AdCallEvent>): ConsumptionResult {
        // groupBy keeps the original event order inside each group, so the firstOrNull calls below
        // pick the earliest event in list order, not the earliest in time.
        val byCallId = allEvents.groupBy { it.adCallId }

        val prefetches = buildList {
            byCallId.entries.forEach { (id, events) ->
                events.firstOrNull { it.type == AdCallEventType.CACHE_PREFETCH_SUCCESS }
                    ?.let {
                        add(
                            PrefetchInfo(
                            adCallId = id,
                            unitId = findAdUnitId(events),
                            successTimeMillis = it.timeMillis,
                        ))
                    }
            }
        }
        // Returning early skips the trigger scan when nothing could be consumed.
        if (prefetches.isEmpty()) return ConsumptionResult.EMPTY

        val triggers = buildList {
            byCallId.entries.forEach { (id, events) ->
                val hit = events.firstOrNull { it.type == AdCallEventType.CACHE_HIT }
                    ?: return@forEach
                add(
                    TriggerInfo(
                    adCallId = id,
                    unitId = findAdUnitId(events),
                    hitTimeMillis = hit.timeMillis,
                    cachedTimeMillis = parseCachedTimeMillis(hit),
                ))
            }
        }
        if (triggers.isEmpty()) return ConsumptionResult.EMPTY

        // Earlier hits choose first. For example, with prefetches at 1000 and 3000 on one unit and
        // no cachedTimeMillis, a hit at 4000 takes the 3000 prefetch and a hit at 5000 then takes
        // the 1000 one.
        val sortedTriggers = triggers.sortedBy { it.hitTimeMillis }
        // The per-unit index below is built from this list only once, and prefetches with no unit
        // id are left out of it, so those can be matched only through cachedTimeMillis.
        val remainingPrefetches = prefetches.toMutableList()

        // unitId별 prefetch 인덱스: 최신 성공 시각 기준 내림차순(LIFO)
        val prefetchesByUnitId = remainingPrefetches
            .filter { it.unitId != null }
            .groupBy { it.unitId!! }
            .mapValues { (_, list) -> list.sortedByDescending { it.successTimeMillis }.toMutableList() }

        val consumedPrefetchMap = mutableMapOf<String, String>()
        val triggerToPrefetchMap = mutableMapOf<String, String>()

        for (trigger in sortedTriggers) {
            // A trigger with no match is left out of both maps.
            val matched = findMatchingPrefetch(trigger, remainingPrefetches, prefetchesByUnitId) ?: continue
            remainingPrefetches.remove(matched)
            // Keeps the index in step with remainingPrefetches; without this, Strategy 2 could
            // return a prefetch already claimed through Strategy 1.
            matched.unitId?.let { prefetchesByUnitId[it]?.remove(matched) }
            consumedPrefetchMap[matched.adCallId] = trigger.adCallId
            triggerToPrefetchMap[trigger.adCallId] = matched.adCallId
        }

        return ConsumptionResult(consumedPrefetchMap, triggerToPrefetchMap)
    }

    /**
     * Strategy 1 ignores unit ids and picks the prefetch nearest to cachedTimeMillis within ±5000
     * ms. For example, with cachedTime 10_000, prefetches at 6_000 and 14_500 differ by 4000 and
     * 4500, so 6_000 wins, while one at 16_000 is excluded. If none qualifies, Strategy 2 runs.
     */
    private fun findMatchingPrefetch(
        trigger: TriggerInfo,
        remainingPrefetches: List<PrefetchInfo>,
        prefetchesByUnitId: Map<String, List<PrefetchInfo>>,
    ): PrefetchInfo? {
        // Strategy 1: cachedTimeMillis 기반 조회 (가장 정확)
        trigger.cachedTimeMillis?.let { cachedTime ->
            remainingPrefetches
                .filter { abs(cachedTime - it.successTimeMillis) <= CACHE_TIMESTAMP_TOLERANCE_MS }
                .minByOrNull { abs(cachedTime - it.successTimeMillis) }
                ?.let { return it }
        }

        // Strategy 2: adUnitId 기반 조회 (가장 최신 prefetch; 리스트는 successTimeMillis 내림차순 = LIFO)
        val unitId = trigger.unitId ?: return null
        // On the descending list, the first entry that is strictly older than the hit is the
        // newest such prefetch, and a prefetch with the same timestamp as the hit is never chosen.
        return prefetchesByUnitId[unitId]?.firstOrNull {
            it.successTimeMillis < trigger.hitTimeMillis
        }
    }

    /**
     * Prefers any event's own unitId, then falls back to the first ON_LOAD event's
     * adParam.adUnitId; an empty string or a parse failure yields null.
     */
    private fun findAdUnitId(events: List<AdCallEvent>): String? {
        events.firstOrNull { it.unitId != null }?.let { return it.unitId }
        val onLoadEvent = events.firstOrNull { it.type == AdCallEventType.ON_LOAD } ?: return null
        return try {
            JSONObject(onLoadEvent.json)
                .optJSONObject("adParam")
                ?.optString("adUnitId")
                ?.takeIf { it.isNotEmpty() }
        } catch (_: Exception) {
            null
        }
    }

    /**
     * CACHE_HIT 이벤트 json에서 {"cachedTimeMillis": 1234567890} 형태로 파싱
     */
    private fun parseCachedTimeMillis(hitEvent: AdCallEvent): Long? {
        // A missing key defaults to -1, and any zero or negative value or parse failure becomes
        // null, so that trigger is then matched by unit id alone.
        return try {
            JSONObject(hitEvent.json)
                .optLong("cachedTimeMillis", -1L)
                .takeIf { it > 0L }
        } catch (_: Exception) {
            null
        }
    }
}
