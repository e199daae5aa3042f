/*
 * Turns a recorded list of ad call events into the flat item list shown on the debugger's overview
 * screen. buildItems orders the events, narrows them to one ad call when a cache load attempt
 * exists, resolves the summary and request ID (preferring values passed in), then calls the
 * section builders in a fixed order. Each builder finds the first event of a given type and reads
 * fields from its JSON payload with org.json. Every reader catches parse exceptions and falls back
 * to null, "N/A" or a default text, so a malformed payload only blanks out fields. Text comes
 * through the injected getString, formatTime and highlightJson callbacks, and the builder keeps no
 * state between calls.
 */
package com.naver.gfpsdk.internal.debugger.ui.adlogs.builder

import android.net.Uri
import com.naver.gfpsdk.GfpResponseInfo
import com.naver.gfpsdk.R
import com.naver.gfpsdk.internal.debugger.sortByTimestamp
import com.naver.gfpsdk.internal.debugger.data.AdCallEvent
import com.naver.gfpsdk.internal.debugger.data.AdCallEventType
import com.naver.gfpsdk.internal.debugger.formatter.AdCallEventFormatter
import com.naver.gfpsdk.internal.debugger.ui.widget.GfpAdDebuggerListViewAdapter.Item
import com.naver.gfpsdk.internal.debugger.ui.widget.GfpAdDebuggerListViewAdapter.SectionItem
import com.naver.gfpsdk.internal.debugger.utils.DebuggerFormatUtils
import org.json.JSONObject

/**
 * Builds the list of [Item]s displayed in the Overview tab of the Ad Log section.
 *
 * The overview is derived from key ad call events: ad state, metadata, and any errors.
 *
 * Section order:
 *   1. Ad State         — state label, plus a link to the cached ad when available
 *   2. Summary           — Unit ID, Provider, Request ID, Connection, Render, Creative, Viewable, Time
 *   3. Lazy Loading      — only when lazy events are present
 *   4. Ad Log            — Request, Waterfall List
 *   5. Errors            — only when error events are present
 *   Label("Errors")
 *   Section(Error)       — one per error event
 */
internal class OverviewItemBuilder(
    private val events: List<AdCallEvent>,
    private val getString: (Int) -> String,
    private val highlightJson: (String) -> CharSequence,
    private val formatTime: (Long) -> String,
    private val onNavigateToCachedAd: ((String) -> Unit)? = null,
    private val isCacheExpired: Boolean = false,
    private val precomputedSummary: AdCallEventFormatter.Summary? = null,
    private val responseInfo: GfpResponseInfo? = null,
) {
    /**
     * Produces the items in display order: state section, summary section, the optional lazy
     * section, the Ad Log label, the request item, the optional waterfall item, then the error
     * label and sections.
     */
    fun buildItems(): List<Item> {
        // With no events at all, not even the Ad State and Summary sections are shown.
        if (events.isEmpty()) return emptyList()

        // Every later lookup uses firstOrNull, so this ordering decides which event of a repeated
        // type wins.
        val sorted = events.sortByTimestamp()
        // All builders below receive this narrowed list, so events from other ad calls never reach
        // any section once a cache load attempt is present.
        val filtered = filterCacheLoadEvents(sorted)
        // A summary passed in is used as is; the events are only summarized when none was
        // supplied.
        val resolvedSummary = precomputedSummary ?: AdCallEventFormatter.summarize(filtered)
        // The response info's request ID takes precedence over the WATERFALL_RECEIVED payload; the
        // payload is consulted only when responseInfo or its requestId is null.
        val resolvedRequestId = responseInfo?.requestId ?: findRequestId(filtered)

        return buildList {
            // Ad State — outside the Ad Log group
            add(buildStateSection(resolvedSummary))

            // Summary — outside the Ad Log group
            add(buildSummarySection(resolvedSummary, resolvedRequestId, filtered))

            // Lazy Loading — outside the Ad Log group, before it
            buildLazyLoadingSection(filtered)?.let { add(it) }

            // Ad Log group — starts here
            add(Item.Label(getString(R.string.gfp__ad__debugger_ad_log_tab_ad_log)))
            // The request item is always added, even without a WATERFALL_REQUEST event, in which
            // case it shows the fallback text and no time.
            add(buildRequestItem(filtered))
            // Omitted entirely when no waterfall event carries a non-empty rawJson.
            buildWaterfallItem(filtered)?.let { add(it) }

            // Errors — last within the Ad Log group (same visual layer)
            addAll(buildErrorsSection(filtered))
        }
    }

    // ── Private builders ─────────────────────────────────────────────────────

    private data class AdResponseFields(
        val connectionType: String?,
        val renderType: String?,
        val creativeType: String?,
    )

    /**
     * Reads the three type fields from the first entry of the "ads" array; any missing level
     * returns all three as null, which the summary shows as "N/A".
     */
    private fun parseResponseFields(events: List<AdCallEvent>): AdResponseFields {
        val waterfallEvent = events.firstOrNull { it.type == AdCallEventType.RECEIVED_VALID_RESPONSE }
            ?: return AdResponseFields(null, null, null)
        return try {
            val outerJson = JSONObject(waterfallEvent.json)
            // The response body is stored as a JSON string inside the event payload, so it is
            // parsed a second time below.
            val responseJson = outerJson.optString("responseJson").takeIf { it.isNotEmpty() }
                ?: return AdResponseFields(null, null, null)
            // Only index 0 of "ads" is read; later ads never affect the summary.
            val firstItem = JSONObject(responseJson)
                .optJSONArray("ads")?.optJSONObject(0)
                ?: return AdResponseFields(null, null, null)
            AdResponseFields(
                connectionType = firstItem.optString("connectionType").takeIf { it.isNotEmpty() },
                renderType = firstItem.optString("renderType").takeIf { it.isNotEmpty() },
                creativeType = firstItem.optString("creativeType").takeIf { it.isNotEmpty() },
            )
        } catch (e: Exception) {
            // Any parse exception discards all three fields, even ones already readable.
            AdResponseFields(null, null, null)
        }
    }

    /**
     * Looks only at the top-level "requestId" of the first WATERFALL_RECEIVED event; an empty
     * value or a parse failure yields null.
     */
    private fun findRequestId(events: List<AdCallEvent>): String? {
        val waterfallEvent = events.firstOrNull { it.type == AdCallEventType.WATERFALL_RECEIVED }
        if (waterfallEvent != null) {
            try {
                val requestId = JSONObject(waterfallEvent.json)
                    .optString("requestId", "")
                if (requestId.isNotEmpty()) return requestId
            } catch (_: Exception) { }
        }
        return null
    }

    /**
     * Formats the "imp" config of the first valid response as "ratio% / seconds", falling back to
     * the default text when the response, config, imp object or either number is absent.
     */
    private fun getViewableThreshold(events: List<AdCallEvent>): String {
        val defaultText = "50% / 1s (SDK default used)"
        val waterfallEvent = events.firstOrNull {
            it.type == AdCallEventType.RECEIVED_VALID_RESPONSE
        } ?: return defaultText
        return try {
            val outerJson = JSONObject(waterfallEvent.json)
            val responseJson = outerJson.optString("responseJson")
                .takeIf { it.isNotEmpty() } ?: return defaultText
            val configJson = JSONObject(responseJson)
                .optJSONObject("config") ?: return defaultText
            val impJson = configJson.optJSONObject("imp") ?: return defaultText
            // The -1 defaults mark a missing key, which the check below turns into the default
            // text.
            val ratio = impJson.optDouble("ratio", -1.0)
            val ms = impJson.optLong("ms", -1L)
            if (ratio < 0 || ms < 0) return defaultText
            // For example ratio 50.0 and ms 1000 give "50% / 1s", while ms 1500 gives "50% /
            // 1.5s".
            val seconds = ms / 1000.0
            // Whole seconds drop the ".0" that Double formatting would otherwise print.
            val secondsStr = if (seconds == seconds.toLong().toDouble()) "${seconds.toLong()}s" else "${seconds}s"
            "${ratio.toInt()}% / $secondsStr"
        } catch (_: Exception) {
            defaultText
        }
    }

    /**
     * Filters events to include only those sharing the ad call ID of the first
     * CACHE_LOAD_ATTEMPT. Returns the events unchanged when there is no such attempt.
     */
    private fun filterCacheLoadEvents(events: List<AdCallEvent>): List<AdCallEvent> {
        // Without a cache load attempt every event is kept, including events of several ad calls.
        val firstLoadAttempt = events.firstOrNull { it.type == AdCallEventType.CACHE_LOAD_ATTEMPT }
            ?: return events
        // Keep only events belonging to the first ad call
        val firstId = firstLoadAttempt.adCallId
        // Events sharing the attempt's adCallId are kept even if they were recorded before the
        // attempt itself.
        return events.filter { it.adCallId == firstId }
    }

    /**
     * The folded text shows only host and path, while the expanded text carries the full URI.
     */
    private fun buildRequestItem(events: List<AdCallEvent>): Item.TextFoldable {
        val requestEvent = events.firstOrNull { it.type == AdCallEventType.WATERFALL_REQUEST }
        // An unparseable payload behaves like a missing request event for the URI, but the time
        // below is still shown.
        val requestJson = requestEvent?.let { try { JSONObject(it.json) } catch (_: Exception) { null } }
        val uri = requestJson?.optString("uri", "")?.takeIf { it.isNotEmpty() }
        // With no usable URI the main text falls back to the "see request logs" string and the
        // expanded text is null.
        val mainText = uri?.let { toHostAndPath(it) }
            ?: getString(R.string.gfp__ad__debugger_ad_log_tab_see_request_logs)
        // Null when no WATERFALL_REQUEST event exists, so the item then has no secondary text.
        val subText = requestEvent?.let { formatTime(it.timeMillis) }
        // HTML-escaped ampersands in the stored URI are unescaped only in the expanded text.
        return Item.TextFoldable(
            text1 = mainText,
            text2 = subText,
            more = uri?.replace("&amp;", "&"),
        )
    }

    /**
     * Combines the summary, the resolved request ID and fields parsed from the first valid
     * response; every absent value is shown as "N/A" except the viewable threshold, which has its
     * own default text.
     */
    private fun buildSummarySection(
        summary: AdCallEventFormatter.Summary,
        requestId: String?,
        sortedEvents: List<AdCallEvent>,
    ): Item.Section {
        // Both this and the response fields re-read the RECEIVED_VALID_RESPONSE payload
        // independently, each parsing it again.
        val threshold = getViewableThreshold(sortedEvents)
        val parsed = parseResponseFields(sortedEvents)
        return Item.Section(
            getString(R.string.gfp__ad__debugger_ad_log_tab_summary),
            mutableListOf(
                SectionItem.KeyValue(
                    getString(R.string.gfp__ad__debugger_ad_log_tab_ad_unit_id),
                    summary.unitId ?: "N/A",
                ),
                SectionItem.KeyValue(
                    getString(R.string.gfp__ad__debugger_ad_log_tab_ad_provider_name),
                    summary.adProviderName ?: "N/A",
                ),
                SectionItem.KeyValue(
                    getString(R.string.gfp__ad__debugger_ad_log_tab_request_id),
                    requestId ?: "N/A",
                ),
                SectionItem.KeyValue(
                    getString(R.string.gfp__ad__debugger_overview_connection_type),
                    parsed.connectionType ?: "N/A",
                ),
                SectionItem.KeyValue(
                    getString(R.string.gfp__ad__debugger_overview_render_type),
                    parsed.renderType ?: "N/A",
                ),
                SectionItem.KeyValue(
                    getString(R.string.gfp__ad__debugger_overview_creative_type),
                    parsed.creativeType ?: "N/A",
                ),
                SectionItem.KeyValue(
                    getString(R.string.gfp__ad__debugger_ad_log_tab_viewable_threshold),
                    threshold,
                ),
                SectionItem.KeyValue(
                    getString(R.string.gfp__ad__debugger_overview_timestamp),
                    summary.createdAtFormatted,
                ),
            ),
            false,
        )
    }

    /**
     * Returns null when the event is missing, its payload does not parse, or rawJson is absent or
     * empty.
     */
    private fun buildWaterfallItem(events: List<AdCallEvent>): Item.TextFoldable? {
        val waterfallEvent = events.firstOrNull { it.type == AdCallEventType.WATERFALL_RECEIVED }
            ?: return null
        // The return inside the catch leaves the whole function, so a parse failure skips the item
        // rather than producing an empty one.
        val rawJson = try {
            JSONObject(waterfallEvent.json).optString("rawJson", "").takeIf { it.isNotEmpty() }
        } catch (_: Exception) { return null } ?: return null
        return Item.TextFoldable(
            text1 = getString(R.string.gfp__ad__debugger_ad_log_tab_waterfall_list),
            text2 = null,
            more = highlightJson(rawJson),
        )
    }

    fun toHostAndPath(url: String): String = try {
        val uri = Uri.parse(url)
        val host = uri.host
        // A host with an empty path yields just the host, with no trailing slash.
        if (host != null) host + (uri.path?.takeIf { it.isNotEmpty() } ?: "") else url
    } catch (e: Exception) { url }

    /**
     * The section title and the row key are the same string; label text and color come from the
     * summary state.
     */
    private fun buildStateSection(summary: AdCallEventFormatter.Summary): Item.Section {
        val (labelRes, colorRes) = AdCallEventFormatter.getStateDisplay(summary.state)
        val title = getString(R.string.gfp__ad__debugger_overview_state)
        val items = buildList<SectionItem> {
            add(SectionItem.KeyValue(title, getString(labelRes), valueColorRes = colorRes))
            val resolvedUnitId = summary.unitId
            // The navigation row needs all four conditions: cached state, a known unit ID, an
            // unexpired cache and a callback to call.
            if (summary.state == AdCallEventFormatter.State.CACHED &&
                resolvedUnitId != null &&
                !isCacheExpired &&
                onNavigateToCachedAd != null
            ) {
                // The lambda captures the local unit ID, so the click passes the value checked
                // above.
                add(
                    SectionItem.Navigable(
                        label = getString(R.string.gfp__ad__debugger_overview_view_cached_ad),
                        onClickAction = { onNavigateToCachedAd.invoke(resolvedUnitId) },
                    )
                )
            }
        }
        return Item.Section(title, items, false)
    }

    /**
     * Builds the Lazy Loading section derived from lazy-specific debugger events.
     *
     * Expected order:
     *   1. Enabled
     *   2. Media Type
     *   3. Placeholder
     *   4. Result
     *   5. Phase (when known)
     *   6. Viewable gate state (when held or suppressed)
     *   7. Error (only when lazy load failed)
     */
    private fun buildLazyLoadingSection(events: List<AdCallEvent>): Item.Section? {
        // Sorts again although buildItems already passes a sorted list, so this section does not
        // depend on its caller's ordering.
        val sorted = events.sortByTimestamp()
        val startEvent = sorted.firstOrNull { it.type == AdCallEventType.LAZY_LOAD_START } ?: return null
        // A success or failure only counts if recorded at or after the first start; earlier ones
        // are ignored.
        val successEvent = sorted.firstOrNull {
            it.type == AdCallEventType.LAZY_LOAD_SUCCESS && it.timeMillis >= startEvent.timeMillis
        }
        val failedEvent = sorted.firstOrNull {
            it.type == AdCallEventType.LAZY_LOAD_FAILED && it.timeMillis >= startEvent.timeMillis
        }
        // Held and suppressed markers are matched anywhere in the list, without the timestamp
        // check used for success and failure.
        val heldEvent = sorted.any { it.type == AdCallEventType.LAZY_VIEWABLE_IMPRESSION_HELD }
        val suppressedEvent = sorted.any { it.type == AdCallEventType.LAZY_VIEWABLE_IMPRESSION_SUPPRESSED }
        // When both a failure and a success exist, the failure's payload supplies the phase.
        val finalEvent = failedEvent ?: successEvent

        return Item.Section(
            title = "Lazy loading",
            items = buildList {
                // A start payload without "lazyEnabled" is shown as enabled; a non-boolean value
                // reads as false.
                add(
                    SectionItem.KeyValue(
                        key = "Enabled",
                        value = readBoolean(startEvent.json, "lazyEnabled")?.toString() ?: "true",
                    )
                )
                // Absent, blank or unparseable mediaType shows "N/A".
                readStringField(startEvent.json, "mediaType")?.let {
                    add(SectionItem.KeyValue("Media Type", it))
                } ?: add(SectionItem.KeyValue("Media Type", "N/A"))
                // Null here means the key is missing or the payload does not parse, not that the
                // value was false.
                when (readBoolean(startEvent.json, "placeholderConfigured")) {
                    true -> add(SectionItem.KeyValue("Placeholder", "Configured"))
                    false -> add(SectionItem.KeyValue("Placeholder", "Not configured"))
                    null -> add(SectionItem.KeyValue("Placeholder", "N/A"))
                }
                // Failure outranks success; with neither, the load is still reported as in
                // progress.
                val resultLabel = when {
                    failedEvent != null -> "Failed"
                    successEvent != null -> "Completed"
                    else -> "Loading"
                }
                val resultColor = when {
                    failedEvent != null -> R.color.gfp__ad__debugger_color_error
                    successEvent != null -> R.color.gfp__ad__debugger_color_pass
                    else -> R.color.gfp__ad__debugger_color_on_surface
                }
                add(SectionItem.KeyValue("Result", resultLabel, resultColor))
                // The phase row is added only when the chosen final event has a non-blank "phase".
                finalEvent?.let { event ->
                    readStringField(event.json, "phase")?.let {
                        add(SectionItem.KeyValue("Phase", it))
                    }
                }
                when {
                    // Suppression outranks the held state; with neither marker no viewable row is
                    // added.
                    suppressedEvent ->
                        add(
                            SectionItem.KeyValue(
                                key = "Viewable #12",
                                value = "Suppressed",
                                valueColorRes = R.color.gfp__ad__debugger_color_error,
                            )
                        )
                    heldEvent ->
                        add(
                            SectionItem.KeyValue(
                                key = "Viewable #12",
                                value = "Held until lazy media completes",
                                valueColorRes = R.color.gfp__ad__debugger_color_cached,
                            )
                        )
                }
                // The error row appears only for a failed load with a non-blank "error" string.
                failedEvent?.let { event ->
                    readStringField(event.json, "error")?.let {
                        add(
                            SectionItem.KeyValue(
                                key = "Error",
                                value = it,
                                valueColorRes = R.color.gfp__ad__debugger_color_error,
                            )
                        )
                    }
                }
            },
        )
    }

    /**
     * True for any value stored under "error", string or object; an unparseable payload counts as
     * having no error.
     */
    private fun hasErrorObject(event: AdCallEvent): Boolean {
        return try {
            JSONObject(event.json).has("error")
        } catch (_: Exception) {
            false
        }
    }

    /**
     * Returns null when the key is absent or the JSON does not parse, letting callers tell
     * "missing" from false.
     */
    private fun readBoolean(json: String, key: String): Boolean? {
        return try {
            JSONObject(json).takeIf { it.has(key) }?.optBoolean(key)
        } catch (_: Exception) {
            null
        }
    }

    /**
     * A non-blank top-level "error" value that is not an object is returned as is; otherwise the
     * nested "errorMessage" is consulted.
     */
    private fun readErrorMessage(json: JSONObject): String? {
        // An object under "error" is never used as the message itself; e.g. {"error":"timeout"}
        // gives "timeout".
        val rootMessage = if (json.optJSONObject("error") != null) "" else json.optString("error", "")
        if (rootMessage.isNotBlank()) return rootMessage

        // For {"error":{"errorMessage":"x"}} this yields "x"; a blank root string with no nested
        // object returns null.
        val nestedError = json.optJSONObject("error") ?: return null
        return nestedError.optString("errorMessage", "").takeIf { it.isNotBlank() }
    }

    /**
     * Blank values and parse failures both come back as null, so callers can treat them alike.
     */
    private fun readStringField(json: String, key: String): String? {
        return try {
            JSONObject(json).optString(key, "").takeIf { it.isNotBlank() }
        } catch (_: Exception) {
            null
        }
    }

    /**
     * Builds the "Errors" label followed by one section per error event carrying an error.
     */
    private fun buildErrorsSection(triggerEvents: List<AdCallEvent>): List<Item> {
        // An event is listed only if its type is in the overview set and its payload has an
        // "error" key; other events of those types are dropped silently.
        val errorEvents = triggerEvents.filter { it.type in overviewErrorTypes && hasErrorObject(it) }
        if (errorEvents.isEmpty()) return emptyList()

        // The label is emitted only together with at least one error section.
        return buildList {
            add(Item.Label(getString(R.string.gfp__ad__debugger_overview_errors)))
            errorEvents.forEach { event -> add(buildEventSection(event)) }
        }
    }
    
    /**
     * The section title is the enum name of the event type; Source and Timestamp rows follow the
     * type-specific rows in every section.
     */
    private fun buildEventSection(event: AdCallEvent): Item.Section {
        return Item.Section(
            title = event.type.name,
            items = buildList {
                // The prefetch check comes first; the else branch serves the remaining overview
                // types MEDIATION_ERROR, ADAPTER_ERROR_FIRED and REACHED_EMPTY.
                when {
                    event.type == AdCallEventType.CACHE_PREFETCH_FAILED -> addAll(buildPrefetchErrorItems(event))
                    event.type in detailedErrorTypes -> addAll(buildFailureItems(event))
                    else -> addAll(buildErrorItems(event))
                }
                add(SectionItem.KeyValue("Source", event.type.name))
                add(
                    SectionItem.KeyValue(
                        "Timestamp",
                        DebuggerFormatUtils.formatTimestamp(event.timeMillis),
                    )
                )
            },
        )
    }

    /**
     * Builds error detail items from the nested "error" object:
     *   - Error Code (with subcode), Error Message, and Adapter Class Name for
     *     [AdCallEventType.ADAPTER_ERROR_FIRED]
     */
    private fun buildErrorItems(event: AdCallEvent): List<SectionItem> {
        // Expects "error" to be an object; a string value leaves this null, so code and message
        // both show "N/A".
        val errorJson = try {
            JSONObject(event.json).optJSONObject("error")
        } catch (_: Exception) {
            null
        }
        val errorCode = errorJson?.optInt("errorCode", -1) ?: -1
        val errorSubCode = errorJson?.optString("errorSubCode", "") ?: ""
        val errorMessage = errorJson?.optString("errorMessage", "")?.takeIf { it.isNotEmpty() } ?: "N/A"
        // For example errorCode 5 with errorSubCode "S1" shows "5 (S1)"; a missing code shows
        // "N/A" whatever the subcode is.
        val errorCodeDisplay = if (errorCode != -1) "$errorCode ($errorSubCode)" else "N/A"

        return buildList {
            add(
                SectionItem.KeyValue(
                    key = getString(R.string.gfp__ad__debugger_ad_log_tab_error_code),
                    value = errorCodeDisplay,
                    valueColorRes = R.color.gfp__ad__debugger_color_error,
                )
            )
            add(
                SectionItem.KeyValue(
                    key = getString(R.string.gfp__ad__debugger_ad_log_tab_error_message),
                    value = errorMessage,
                    valueColorRes = R.color.gfp__ad__debugger_color_error,
                )
            )

            // The adapter class row is read from the top level of the payload, not from the nested
            // error object.
            if (event.type == AdCallEventType.ADAPTER_ERROR_FIRED) {
                val adapterClass = try {
                    JSONObject(event.json).optString("adapterClass", "")
                } catch (_: Exception) {
                    ""
                }.takeIf { it.isNotEmpty() }
                // Keeps only the simple class name, e.g. "com.example.FooAdapter" becomes
                // "FooAdapter"; a name without dots is kept whole.
                val className = adapterClass?.substringAfterLast('.')
                if (className != null) {
                    add(
                        SectionItem.KeyValue(
                            key = getString(R.string.gfp__ad__debugger_ad_log_tab_adapter_class_name),
                            value = className,
                        )
                    )
                }
            }
        }
    }

    /**
     * Used for image, VAST and lazy load failures, whose "error" may be a plain string or an
     * object.
     */
    private fun buildFailureItems(event: AdCallEvent): List<SectionItem> {
        val json = try {
            JSONObject(event.json)
        } catch (_: Exception) {
            null
        }
        // A payload that does not parse still yields a section, holding only the "N/A" message
        // row.
        val errorMessage = json?.let(::readErrorMessage) ?: "N/A"
        return buildList {
            add(
                SectionItem.KeyValue(
                    key = getString(R.string.gfp__ad__debugger_ad_log_tab_error_message),
                    value = errorMessage,
                    valueColorRes = R.color.gfp__ad__debugger_color_error,
                )
            )

            // Each optional row is added only when its key has a non-blank value, so the row count
            // varies per event.
            listOf(
                "phase" to "Phase",
                "mediaType" to "Media Type",
                "category" to "Category",
            ).forEach { (key, label) ->
                val value = json?.optString(key, "")?.takeIf { it.isNotBlank() } ?: return@forEach
                add(SectionItem.KeyValue(label, value))
            }

            // These rows always come after Phase, Media Type and Category, in the listed order.
            listOf(
                "hostname" to "Hostname",
                "imageUrl" to "Image URL",
                "mediaSize" to "Media Size",
            ).forEach { (key, label) ->
                val value = json?.optString(key, "")?.takeIf { it.isNotBlank() } ?: return@forEach
                add(SectionItem.KeyValue(label, value))
            }
        }
    }

    /**
     * Here the top-level "error" is read as a string and shown as the error code, with the text
     * taken from "message".
     */
    private fun buildPrefetchErrorItems(event: AdCallEvent): List<SectionItem> {
        val json = try { JSONObject(event.json) } catch (_: Exception) { null }
        // Because the event only reached this point if it has an "error" key, an "N/A" code here
        // means that value was empty.
        val errorCode = json?.optString("error", "")?.takeIf { it.isNotEmpty() } ?: "N/A"
        val errorMessage = json?.optString("message", "")?.takeIf { it.isNotEmpty() } ?: "N/A"
        // The cause row is optional and appended only when the payload has a non-empty "cause".
        val cause = json?.optString("cause", "")?.takeIf { it.isNotEmpty() }
        return buildList {
            add(
                SectionItem.KeyValue(
                    key = getString(R.string.gfp__ad__debugger_ad_log_tab_error_code),
                    value = errorCode,
                    valueColorRes = R.color.gfp__ad__debugger_color_error,
                )
            )
            add(
                SectionItem.KeyValue(
                    key = getString(R.string.gfp__ad__debugger_ad_log_tab_error_message),
                    value = errorMessage,
                    valueColorRes = R.color.gfp__ad__debugger_color_error,
                )
            )
            cause?.let { add(SectionItem.KeyValue(key = "Cause", value = it, valueColorRes = R.color.gfp__ad__debugger_color_error)) }
        }
    }

    /**
     * Both sets are static and decide which events the Errors group can show and which detail
     * builder each one gets.
     */
    companion object {
        /**
         * Membership alone is not enough: the event must also carry an "error" key to be listed.
         */
        private val overviewErrorTypes = setOf(
            AdCallEventType.MEDIATION_ERROR,
            AdCallEventType.ADAPTER_ERROR_FIRED,
            AdCallEventType.REACHED_EMPTY,
            AdCallEventType.CACHE_PREFETCH_FAILED,
            AdCallEventType.IMAGE_LOAD_ERROR,
            AdCallEventType.VAST_PARSE_ERROR,
            AdCallEventType.LAZY_LOAD_FAILED,
        )
        /**
         * Every member here is also in the overview set; these types get the message plus extra
         * field rows instead of code and message.
         */
        private val detailedErrorTypes = setOf(
            AdCallEventType.IMAGE_LOAD_ERROR,
            AdCallEventType.VAST_PARSE_ERROR,
            AdCallEventType.LAZY_LOAD_FAILED,
        )
    }
}
