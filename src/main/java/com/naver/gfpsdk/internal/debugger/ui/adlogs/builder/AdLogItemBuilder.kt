package com.naver.gfpsdk.internal.debugger.ui.adlogs.builder

import android.net.Uri
import com.naver.gfpsdk.R
import com.naver.gfpsdk.internal.debugger.sortByTimestamp
import com.naver.gfpsdk.internal.debugger.data.AdCallEvent
import com.naver.gfpsdk.internal.debugger.data.AdCallEventType
import com.naver.gfpsdk.internal.debugger.formatter.AdCallEventFormatter
import com.naver.gfpsdk.internal.debugger.ui.widget.EventTimelineItemView
import com.naver.gfpsdk.internal.debugger.ui.widget.GfpAdDebuggerListViewAdapter
import org.json.JSONObject

/**
 * Builds UI items for the AD LOG tab from a list of ad call events.
 *
 * The tab consists of an event timeline, an event checklist grouped by category
 * (Ad Lifecycle, Viewability, User Actions, Rewarded Interstitial, Cache, Errors),
 * a flat list of cache events and the event tracking logs.
 */
internal class AdLogItemBuilder(
    private val events: List<AdCallEvent>,
    private val getString: (Int) -> String,
    private val highlightJson: (String) -> CharSequence,
    private val formatTime: (Long) -> String,
) {

    /** Checks whether given adapter events or event tracking requests fired in the event list. */
    private class EventChecker(private val events: List<AdCallEvent>) {

        fun hasAdapterEvent(eventType: String): Boolean = events.any { event ->
            if (event.type != AdCallEventType.ADAPTER_EVENT_FIRED) return@any false
            // Malformed JSON makes the event count as not fired instead of throwing. The same
            // applies to every JSON read in this class.
            runCatching { JSONObject(event.json).optString("eventType") == eventType }.getOrDefault(false)
        }

        /**
         * Returns true if an event tracking request with the given [typeName] fired
         * (e.g., `"LOAD_ERROR"`, `"ATTACHED"`, `"V_IMP_1PX"`).
         */
        fun hasEventTracking(typeName: String): Boolean = events.any { event ->
            if (event.type != AdCallEventType.EVENT_TRACKING_FIRED) return@any false
            runCatching {
                JSONObject(event.json).optString("eventTrackingType") == typeName
            }.getOrDefault(false)
        }
    }

    private fun lifecycleCategory(checker: EventChecker) = GfpAdDebuggerListViewAdapter.ChecklistCategory(
        name = getString(R.string.gfp__ad__debugger_ad_log_tab_event_checklist_category_ad_lifecycle),
        events = listOf(
            GfpAdDebuggerListViewAdapter.ChecklistEvent("sc/1", "Loaded", checker.hasEventTracking("ACK_IMPRESSION")),
            GfpAdDebuggerListViewAdapter.ChecklistEvent("sc/10", "View Attached", checker.hasEventTracking("ATTACHED")),
            GfpAdDebuggerListViewAdapter.ChecklistEvent("sc/11", "Rendered", checker.hasEventTracking("RENDERED_IMPRESSION")),
            GfpAdDebuggerListViewAdapter.ChecklistEvent("sc/12", "Viewable Impression", checker.hasEventTracking("VIEWABLE_IMPRESSION")),
        ),
    )

    private fun cacheCategory(events: List<AdCallEvent>): GfpAdDebuggerListViewAdapter.ChecklistCategory? {
        // Returning null drops the whole Cache category through listOfNotNull. It is shown only
        // when at least one cache event exists in the given list.
        val hasCacheEvents = events.any { it.type in cacheEventTypes }
        if (!hasCacheEvents) return null

        return GfpAdDebuggerListViewAdapter.ChecklistCategory(
            name = getString(R.string.gfp__ad__debugger_ad_log_tab_event_checklist_category_cache_events),
            events = listOf(
                GfpAdDebuggerListViewAdapter.ChecklistEvent("cache_attempt", "Cache Load Attempt", events.any { it.type == AdCallEventType.CACHE_LOAD_ATTEMPT }),
                GfpAdDebuggerListViewAdapter.ChecklistEvent("cache_hit", "Cache Hit", events.any { it.type == AdCallEventType.CACHE_HIT }),
                GfpAdDebuggerListViewAdapter.ChecklistEvent("cache_miss", "Cache Miss", events.any { it.type == AdCallEventType.CACHE_MISS }),
                GfpAdDebuggerListViewAdapter.ChecklistEvent("prefetch", "Prefetch Triggered", events.any { it.type == AdCallEventType.CACHE_PREFETCH_TRIGGERED }),
                GfpAdDebuggerListViewAdapter.ChecklistEvent("prefetch_ok", "Prefetch Success", events.any { it.type == AdCallEventType.CACHE_PREFETCH_SUCCESS }),
                GfpAdDebuggerListViewAdapter.ChecklistEvent("prefetch_fail", "Prefetch Failed", events.any { it.type == AdCallEventType.CACHE_PREFETCH_FAILED }),
            ),
        )
    }

    private fun errorsCategory(checker: EventChecker) = GfpAdDebuggerListViewAdapter.ChecklistCategory(
        name = getString(R.string.gfp__ad__debugger_ad_log_tab_event_checklist_category_errors),
        events = listOf(
            GfpAdDebuggerListViewAdapter.ChecklistEvent("sc/91", "Load Error", checker.hasEventTracking("LOAD_ERROR")),
            GfpAdDebuggerListViewAdapter.ChecklistEvent("sc/92", "Start Error", checker.hasEventTracking("START_ERROR")),
            GfpAdDebuggerListViewAdapter.ChecklistEvent("client", "Lazy Render Failed", checker.hasEventTracking("LAZY_RENDER_MEDIA_FAILED")),
        ),
    )

    private fun rewardedInterstitialCategory(checker: EventChecker) =
        GfpAdDebuggerListViewAdapter.ChecklistCategory(
            name = getString(R.string.gfp__ad__debugger_ad_log_tab_event_checklist_category_rewarded_interstitial),
            events = listOf(
                GfpAdDebuggerListViewAdapter.ChecklistEvent("sc/4", "Reward Complete", checker.hasEventTracking("COMPLETED")),
                GfpAdDebuggerListViewAdapter.ChecklistEvent("close", "Closed", checker.hasEventTracking("CLOSED")),
            ),
        )

    private fun userActionsCategory(checker: EventChecker) = GfpAdDebuggerListViewAdapter.ChecklistCategory(
        name = getString(R.string.gfp__ad__debugger_ad_log_tab_event_checklist_category_user_actions),
        events = listOf(
            GfpAdDebuggerListViewAdapter.ChecklistEvent("sc/3", "Clicked", checker.hasAdapterEvent("CLICKED")),
            GfpAdDebuggerListViewAdapter.ChecklistEvent("sc/5", "Ad Opt-Out", checker.hasAdapterEvent("MUTED")),
            GfpAdDebuggerListViewAdapter.ChecklistEvent("admute", "Ad Opt-Out Tracking", checker.hasEventTracking("MUTED")),
            GfpAdDebuggerListViewAdapter.ChecklistEvent("priv", "Privacy Info", checker.hasEventTracking("PRIV")),
            GfpAdDebuggerListViewAdapter.ChecklistEvent("bounce", "Bounce Back", checker.hasEventTracking("BOUNCE")),
        ),
    )

    private fun viewabilityCategory(checker: EventChecker) = GfpAdDebuggerListViewAdapter.ChecklistCategory(
        name = getString(R.string.gfp__ad__debugger_ad_log_tab_event_checklist_category_viewability),
        events = listOf(
            GfpAdDebuggerListViewAdapter.ChecklistEvent("vimp1px", "1px Impression", checker.hasEventTracking("V_IMP_1PX")),
            GfpAdDebuggerListViewAdapter.ChecklistEvent("vimp100", "100% Impression", checker.hasEventTracking("V_IMP_100")),
            GfpAdDebuggerListViewAdapter.ChecklistEvent("vimp100p", "100%+1s Impression", checker.hasEventTracking("V_IMP_100P")),
        ),
    )

    /**
     * Every second element of timelineEventTypes that should have a tracking fallback needs a key
     * in eventTrackingTypes. Lazy-load types need both a set entry and a label, or the label falls
     * back to the enum name.
     */
    private companion object {
        /** All event types that belong to the CACHE category. */
        val cacheEventTypes: Set<AdCallEventType> = setOf(
            AdCallEventType.CACHE_LOAD_ATTEMPT,
            AdCallEventType.CACHE_HIT,
            AdCallEventType.CACHE_MISS,
            AdCallEventType.CACHE_PREFETCH_TRIGGERED,
            AdCallEventType.CACHE_PREFETCH_SUCCESS,
            AdCallEventType.CACHE_PREFETCH_FAILED,
        )

        /** Lazy-loading event types shown in the Event Timeline. */
        val lazyLoadEventTypes: Set<AdCallEventType> = setOf(
            AdCallEventType.LAZY_LOAD_START,
            AdCallEventType.LAZY_LOAD_SUCCESS,
            AdCallEventType.LAZY_LOAD_FAILED,
            AdCallEventType.LAZY_VIEWABLE_IMPRESSION_HELD,
            AdCallEventType.LAZY_VIEWABLE_IMPRESSION_SUPPRESSED,
        )

        /** Display labels for each lazy-loading event type shown in the Event Timeline. */
        val lazyLoadLabels: Map<AdCallEventType, String> = mapOf(
            AdCallEventType.LAZY_LOAD_START to "Lazy loading started",
            AdCallEventType.LAZY_LOAD_SUCCESS to "Lazy loading completed",
            AdCallEventType.LAZY_LOAD_FAILED to "Lazy loading failed",
            AdCallEventType.LAZY_VIEWABLE_IMPRESSION_HELD to "Viewable impression held",
            AdCallEventType.LAZY_VIEWABLE_IMPRESSION_SUPPRESSED to "Viewable impression suppressed",
        )

        /** Adapter event types of type ADAPTER_STATE_CHANGED (filtered by the "state" JSON field). */
        val adapterStateValues: Set<String> = setOf("LOADED", "RENDERED")

        /**
         * Maps the debugger "adapterEventType" identifier (from timeline config) to the
         * "eventTrackingType" enum constant name in EVENT_TRACKING_FIRED event JSON entries.
         */
        val eventTrackingTypes: Map<String, String> = mapOf(
            "ATTACHED" to "ATTACHED",
            "OCCURRED_RENDERED_IMPRESSION" to "RENDERED_IMPRESSION",
            "OCCURRED_VIEWABLE_IMPRESSION" to "VIEWABLE_IMPRESSION",
            "CLICKED" to "CLICKED",
            "MUTED" to "MUTED",
            "OCCURRED_BOUNCE" to "BOUNCE",
            "COMPLETED" to "COMPLETED",
            "CLOSED" to "CLOSED",
        )

        /** Display-name → adapter event type pairs for the client event timeline. */
        val timelineEventTypes: List<Pair<String, String>> = listOf(
            "Request" to "ON_LOAD",
            "Loaded" to "LOADED",
            "Rendered" to "RENDERED",
            "Impression" to "OCCURRED_RENDERED_IMPRESSION",
            "Attached Impression" to "ATTACHED",
            "Viewable Impression" to "OCCURRED_VIEWABLE_IMPRESSION",
            "Click" to "CLICKED",
            "Muted" to "MUTED",
            "Bounce" to "OCCURRED_BOUNCE",
            "Completed" to "COMPLETED",
            "Closed" to "CLOSED",
        )
    }

    /**
     * Filters [events] to those whose [AdCallEventType.ADAPTER_EVENT_FIRED] or
     * [AdCallEventType.ADAPTER_STATE_CHANGED] JSON field (`eventType` or `state`)
     * matches [adapterEventType].
     */
    private fun filterByAdapterEventType(events: List<AdCallEvent>, adapterEventType: String): List<AdCallEvent> =
        events.filter { event ->
            when (event.type) {
                // ON_LOAD events match on their type alone, and their JSON is not read.
                AdCallEventType.ON_LOAD -> adapterEventType == "ON_LOAD"
                AdCallEventType.ADAPTER_EVENT_FIRED -> runCatching {
                    JSONObject(event.json).optString("eventType", "") == adapterEventType
                }.getOrElse { false }
                // State events are compared only for LOADED and RENDERED. Any other requested type
                // never matches a state change, even if its "state" field happens to equal it.
                AdCallEventType.ADAPTER_STATE_CHANGED ->
                    if (adapterEventType in adapterStateValues) {
                        runCatching {
                            JSONObject(event.json).optString("state", "") == adapterEventType
                        }.getOrElse { false }
                    } else {
                        false
                    }
                else -> false
            }
        }

    /**
     * Filters [events] to [AdCallEventType.EVENT_TRACKING_FIRED] entries whose
     * `eventTrackingType` field matches the sc-keyword tracking type for [adapterEventType].
     * Used as a fallback when no raw adapter callback fired for that event.
     */
    private fun filterByEventTrackingType(events: List<AdCallEvent>, adapterEventType: String): List<AdCallEvent> {
        // ON_LOAD, LOADED and RENDERED have no key here, so they never fall back to tracking
        // records and appear only from adapter events.
        val trackingTypeName = eventTrackingTypes[adapterEventType] ?: return emptyList()
        return events.filter { event ->
            event.type == AdCallEventType.EVENT_TRACKING_FIRED && runCatching {
                JSONObject(event.json).optString("eventTrackingType", "") == trackingTypeName
            }.getOrElse { false }
        }
    }

    /**
     * Returns [events] filtered to the first CACHE_LOAD_ATTEMPT's adCallId.
     *
     * When no CACHE_LOAD_ATTEMPT is present, all events are returned as-is.
     */
    private fun filterByFirstCacheAttempt(events: List<AdCallEvent>): List<AdCallEvent> {
        val firstCacheAttempt = events.firstOrNull { it.type == AdCallEventType.CACHE_LOAD_ATTEMPT }
            ?: return events // no cache attempt, return as-is
        val firstAdCallId = firstCacheAttempt.adCallId
        // Every event with another adCallId is dropped, whether it came before or after the
        // attempt. Events with the same id but another type are kept.
        return events.filter { it.adCallId == firstAdCallId }
    }

    /** Extracts the host and path from [url], omitting the protocol and query parameters. */
    private fun toHostAndPath(url: String): String = runCatching {
        val uri = Uri.parse(url)
        // Without a host, for example a relative or unparsable URL, the original string is shown
        // unchanged.
        val host = uri.host ?: return@runCatching url
        // A URL with host h, path /p and a query yields "h/p". With no path it yields just "h".
        val path = uri.path?.takeIf { it.isNotEmpty() } ?: ""
        "$host$path"
    }.getOrElse { url }

    /**
     * Builds a flat list of [GfpAdDebuggerListViewAdapter.Item.TextFoldable] items for all
     * cache-related events in [events], displayed as immediate children of the "Cache Events" label.
     *
     * The header is the localized label, formatted as "[Label] error" when the event JSON
     * carries a non-empty `error` field. Events are sorted by wall-clock time to reflect the
     * order they fired during the session.
     * Returns an empty list when there are no cache events.
     */
    private fun buildCacheEventItems(events: List<AdCallEvent>): List<GfpAdDebuggerListViewAdapter.Item> {
        // The filter set comes from AdCallEventFormatter, not cacheEventTypes. sortedBy is stable,
        // so events with equal timeMillis keep their incoming order.
        val cacheEvents = events.filter { it.type in AdCallEventFormatter.cacheEvents }.sortedBy { it.timeMillis }
        return cacheEvents.mapNotNull { event ->
            val labelRes = AdCallEventFormatter.getCacheEventLabelRes(event.type) ?: return@mapNotNull null
            val label = getString(labelRes)

            val errorSuffix = runCatching {
                // This is null when the field is missing, empty, or the JSON cannot be parsed. The
                // header then shows the plain label.
                JSONObject(event.json).optString("error", "").takeIf { it.isNotEmpty() }
            }.getOrNull()

            val formattedLabel = if (errorSuffix != null) "[$label] $errorSuffix" else label
            GfpAdDebuggerListViewAdapter.Item.TextFoldable(
                text1 = formattedLabel,
                text2 = formatTime(event.timeMillis),
                more = event.json.trim().takeIf { it.isNotEmpty() && it != "{}" }?.let { highlightJson(event.json) },
            )
        }
    }

    private fun buildEventChecklist(events: List<AdCallEvent>): GfpAdDebuggerListViewAdapter.Item.EventChecklist {
        val checker = EventChecker(events)
        // The order here is the display order of the categories in the checklist.
        val categories = listOfNotNull(
            lifecycleCategory(checker),
            viewabilityCategory(checker),
            userActionsCategory(checker),
            rewardedInterstitialCategory(checker),
            cacheCategory(events),
            errorsCategory(checker),
        )
        return GfpAdDebuggerListViewAdapter.Item.EventChecklist(categories)
    }

    /**
     * Builds a list of [GfpAdDebuggerListViewAdapter.Item.TextFoldable] items for every
     * event tracking record in [events] that has a URL.
     *
     * Sources: [AdCallEventType.EVENT_TRACKING_FIRED] entries. Each item's header shows
     * the tracking type name (from the `eventTrackingType` field) and the host + path
     * extracted from the URL (protocol and query params removed). The timestamp is formatted
     * by [formatTime]. The full highlighted JSON is shown in the body.
     * Returns an empty list when no tracking records exist.
     */
    private fun buildEventLogItems(events: List<AdCallEvent>): List<GfpAdDebuggerListViewAdapter.Item> {
        val relevantEvents = events.filter { it.type == AdCallEventType.EVENT_TRACKING_FIRED }
        return relevantEvents.mapNotNull { event ->
            val json = runCatching { JSONObject(event.json) }.getOrNull() ?: return@mapNotNull null
            // Records with unparsable JSON or no non-empty "url" are left out of the event logs
            // entirely.
            val url = json.optString("url", "").takeIf { it.isNotEmpty() } ?: return@mapNotNull null
            val trackingType = json.optString("eventTrackingType", "")
            val urlDisplay = toHostAndPath(url)
            // With an empty tracking type, the header is only the host and path, with no bracketed
            // prefix.
            val header = if (trackingType.isNotEmpty()) "[$trackingType] $urlDisplay" else urlDisplay

            GfpAdDebuggerListViewAdapter.Item.TextFoldable(
                text1 = header,
                text2 = formatTime(event.timeMillis),
                more = highlightJson(event.json),
            )
        }
    }

    /**
     * Returns the timeline label for a lazy-loading event.
     *
     * When the JSON has `lazyMediaScope == "SLOT_MEDIA"` or a `slotIndex` field,
     * `" (Slot #N)"` is appended.
     */
    private fun timelineLabel(event: AdCallEvent): String {
        // An unlabeled type falls back to its enum name.
        val label = lazyLoadLabels[event.type] ?: event.type.name
        val slotIndex = parseSlotIndex(event.json)
        return if (slotIndex != null) "$label (Slot #$slotIndex)" else label
    }

    /**
     * Returns the slot index if [json] has `lazyMediaScope == "SLOT_MEDIA"` or contains a
     * `slotIndex` key and that index is not negative; returns `null` otherwise.
     */
    private fun parseSlotIndex(json: String): Int? = runCatching {
        val obj = JSONObject(json)
        // Either marker qualifies the event as slot-scoped. SLOT_MEDIA without a slotIndex still
        // yields null below, because optInt falls back to -1.
        val isSlot = obj.optString("lazyMediaScope") == "SLOT_MEDIA" || obj.has("slotIndex")
        if (!isSlot) return@runCatching null
        // A negative or non-numeric slotIndex gives null, so no suffix is added. {"slotIndex":2}
        // gives " (Slot #2)".
        obj.optInt("slotIndex", -1).takeIf { it >= 0 }
    }.getOrNull()

    /**
     * adapterEventType carries either the timeline key or, for lazy events, the enum name. Bounce
     * coloring matches on it.
     */
    private data class FiredTimelineEvent(
        val displayName: String,
        val timeMillis: Long,
        val sequence: Int,
        val adapterEventType: String,
    )

    /**
     * Builds the client event timeline showing which ad lifecycle events fired.
     *
     * Scans [events] for the timeline event types (adapter callbacks or event tracking fallback)
     * and for lazy-loading events. Also maps [AdCallEventType.ON_LOAD] to a "Request" entry.
     * The last (most recent) event gets [R.color.gfp__ad__debugger_color_pass],
     * [R.color.gfp__ad__debugger_color_error] is used for adapter bounce, and
     * [R.color.gfp__ad__debugger_color_cached] for all other fired events.
     * Returns an empty list when no relevant events are present.
     */
    private fun buildTimelineEvents(events: List<AdCallEvent>): List<EventTimelineItemView.TimelineEvent> {
        val fired = mutableListOf<FiredTimelineEvent>()
        // Each timeline type takes its entries from one source only. Adapter callbacks win, and
        // tracking records are used only when no callback matched that type. A type that fired
        // several times yields one entry per event.
        for ((displayName, adapterEventType) in timelineEventTypes) {
            val matches = filterByAdapterEventType(events, adapterEventType)
            if (matches.isNotEmpty()) {
                for (event in matches) fired += FiredTimelineEvent(displayName, event.timeMillis, event.sequence, adapterEventType)
            } else {
                // Fallback: use the EVENT_TRACKING_FIRED records when no adapter callback matched.
                for (event in filterByEventTrackingType(events, adapterEventType)) {
                    fired += FiredTimelineEvent(displayName, event.timeMillis, event.sequence, adapterEventType)
                }
            }
        }
        val lazyEvents = events.filter { it.type in lazyLoadEventTypes }
        for (event in lazyEvents) {
            // Lazy events use their type name as the event type key.
            fired += FiredTimelineEvent(timelineLabel(event), event.timeMillis, event.sequence, event.type.name)
        }
        // Sequence breaks ties between events in the same millisecond. Without it their order
        // would follow insertion, which is grouped by type, not by firing order.
        val sorted = fired.sortedWith(compareBy(FiredTimelineEvent::timeMillis, FiredTimelineEvent::sequence))
        // For an empty list this is -1. mapIndexed then produces nothing, so the comparisons are
        // never reached.
        val lastIndex = sorted.size - 1
        return sorted.mapIndexed { index, event ->
            val colorRes = when {
                // Bounce is checked before the last-index rule, so a bounce that fired last keeps
                // the error color while still being bold.
                event.adapterEventType == "OCCURRED_BOUNCE" -> R.color.gfp__ad__debugger_color_error
                index == lastIndex -> R.color.gfp__ad__debugger_color_pass
                else -> R.color.gfp__ad__debugger_color_cached
            }
            EventTimelineItemView.TimelineEvent(
                name = event.displayName,
                timeText = formatTime(event.timeMillis),
                colorRes = colorRes,
                isLast = index == lastIndex,
            )
        }
    }

    /**
     * Builds the full list of list items for the AD LOG tab.
     * Returns an empty list when there are no events.
     *
     * Layout order (top to bottom):
     * 1. **Event Timeline** — fired events in order; the last one is bold
     * 2. **Event Checklist** — categorized pass/fail view: Ad Lifecycle, Viewability, User Actions,
     *    Rewarded Interstitial, Cache (only when cache events exist) and Errors.
     *    Shows pass if event fired, fail if not.
     * 3. **Cache Events** — flat list of all recorded cache events, sorted by wall-clock time ascending
     * 4. **Event Logs** — event tracking records, with URL as header
     */
    fun buildItems(): List<GfpAdDebuggerListViewAdapter.Item> {
        // With no events, the checklist is skipped too. Otherwise it is always added, even when
        // every item fails.
        if (events.isEmpty()) return emptyList()

        // The ordering produced here decides which CACHE_LOAD_ATTEMPT counts as "first", and so
        // which ad call the timeline and checklist show.
        val sortedEvents = events.sortByTimestamp()
        // Timeline, checklist and event logs see only events sharing the adCallId of the first
        // CACHE_LOAD_ATTEMPT. Cache events below use the full sorted list, so cache items can span
        // several ad calls while the rest of the tab describes one.
        val timelineEvents = filterByFirstCacheAttempt(sortedEvents)
        val result = mutableListOf<GfpAdDebuggerListViewAdapter.Item>()

        val timeline = buildTimelineEvents(timelineEvents)
        if (timeline.isNotEmpty()) {
            result.add(
                GfpAdDebuggerListViewAdapter.Item.Label(
                    getString(R.string.gfp__ad__debugger_ad_log_tab_event_timeline),
                ),
            )
            result.add(GfpAdDebuggerListViewAdapter.Item.EventTimeline(timeline))
        }

        // The checklist sits between the timeline and the cache events whether or not a timeline
        // was built.
        result.add(buildEventChecklist(timelineEvents))

        // Cache items are sorted by time again inside buildCacheEventItems, independently of the
        // ordering applied here.
        val cacheItems = buildCacheEventItems(sortedEvents)
        if (cacheItems.isNotEmpty()) {
            result.add(
                GfpAdDebuggerListViewAdapter.Item.Label(
                    getString(R.string.gfp__ad__debugger_ad_log_tab_cache_events),
                ),
            )
            result.addAll(cacheItems)
        }

        // Event logs follow the order of the filtered list and are not re-sorted.
        val logItems = buildEventLogItems(timelineEvents)
        if (logItems.isNotEmpty()) {
            result.add(
                GfpAdDebuggerListViewAdapter.Item.Label(
                    getString(R.string.gfp__ad__debugger_ad_log_tab_event_logs),
                ),
            )
            result.addAll(logItems)
        }

        return result
    }
}
