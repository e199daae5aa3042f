/*
 * Packs the debugger's stored events into a zip report in the app cache, and reads such a zip back
 * into event lists. On export, createReportFile picks a timestamped path and writeReportZip asks
 * ReportSession for a map of entry names to text, writing each pair as one zip entry.
 * ReportSession narrows ad call and view layout events to the selected ids plus the prefetch ids
 * linked to them, but always takes every debugger event. On import, readReportZip loads every
 * entry as text, then parses only the three event JSON files back, skipping bad items and falling
 * back to default enum values.
 */
package com.naver.gfpsdk.internal.debugger.utils

import android.content.Context
import android.net.Uri
import com.naver.gfpsdk.internal.debugger.DebugLogger
import com.naver.gfpsdk.internal.debugger.data.AdCallEvent
import com.naver.gfpsdk.internal.debugger.data.AdCallEventType
import com.naver.gfpsdk.internal.debugger.data.DebuggerEvent
import com.naver.gfpsdk.internal.debugger.data.DebuggerEventType
import com.naver.gfpsdk.internal.debugger.data.ViewLayoutEvent
import com.naver.gfpsdk.internal.debugger.data.ViewLayoutEventType
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream
import org.json.JSONArray
import org.json.JSONObject

internal object ZipUtils {

    /**
     * Export returns the created zip [File].
     * eventIds contains selected trigger event IDs. When null, all events are exported.
     */
    fun createReportFile(context: Context, eventIds: List<String>?): File {
        // The name carries the current time in milliseconds and sits in a gfpsdk folder under
        // cacheDir.
        val outputFile = File(
            context.cacheDir,
            "gfpsdk/GfpAdDebuggerReport-${System.currentTimeMillis()}.zip"
        )
        // The result of mkdirs is ignored, so a folder that cannot be made only shows up when
        // writeReportZip opens the output stream.
        outputFile.parentFile?.mkdirs()
        writeReportZip(outputFile, eventIds)
        return outputFile
    }

    internal fun writeReportZip(zipFile: File, eventIds: List<String>?) {
        // Attachments are gathered before the file is opened, so the zip is written in one pass
        // from finished strings.
        val attachments = ReportSession(eventIds).buildAttachments()
        zipFile.outputStream().use { fos ->
            ZipOutputStream(fos).use { zip ->
                attachments.forEach { (name, content) ->
                    zip.putNextEntry(ZipEntry(name))
                    // toByteArray encodes as UTF-8, matching the decodeToString call in
                    // readReportZip, so entry text survives a round trip.
                    zip.write(content.toByteArray())
                    zip.closeEntry()
                }
            }
        }
    }

    /**
     * If the resolver returns no stream or an entry is missing, the matching list in the result is
     * simply empty rather than an error.
     */
    fun readReportZip(context: Context, uri: Uri): ImportData {
        val entries = mutableMapOf<String, String>()
        context.contentResolver.openInputStream(uri)?.use { inputStream ->
            ZipInputStream(inputStream).use { zip ->
                var entry = zip.nextEntry
                while (entry != null) {
                    val name = entry.name
                    // readBytes reads to the end of the current entry only; if two entries share a
                    // name, the later one replaces the earlier in the map.
                    entries[name] = zip.readBytes().decodeToString()
                    zip.closeEntry()
                    entry = zip.nextEntry
                }
            }
        }

        // Only the three event files are parsed back; wf.json, init.json and ProviderReport.json
        // are read into the map but not used.
        return ImportData(
            adCallEvents = parseAdCallEvents(entries["AdCallEvents.json"]),
            debuggerEvents = parseDebuggerEvents(entries["DebuggerEvents.json"]),
            viewLayoutEvents = parseViewLayoutEvents(entries["ViewLayoutEvents.json"])
        )
    }

    /**
     * Holds the lists rebuilt from an imported report, each possibly empty.
     */
    data class ImportData(
        val adCallEvents: List<AdCallEvent>,
        val debuggerEvents: List<DebuggerEvent>,
        val viewLayoutEvents: List<ViewLayoutEvent>
    )

    // 리포트 빌드 세션. AdCall/ViewLayout 이벤트는 선택된 id와 연결된 id 기준으로 필터링한다.
    // - eventIds == null 이면 전체 export
    private class ReportSession(
        private val eventIds: List<String>?
    ) {
        /**
         * Returns entry name to content, leaving out any entry whose content ended up empty.
         */
        fun buildAttachments(): Map<String, String> {
            val sessionIds = collectSessionIds()
            val adCallEvents = if (sessionIds != null) {
                // Events are concatenated per session id, so they come grouped in the order of
                // sessionIds, not sorted by time.
                sessionIds.flatMap { DebugLogger.getAdCallEvents(it) }
            } else {
                DebugLogger.getAllAdCallEvents()
            }
            // Debugger events are never filtered by the selection; they are the same for a full or
            // a partial export.
            val debuggerEvents = DebugLogger.getDebuggerEvents()
            val viewLayoutEvents = if (sessionIds != null) {
                sessionIds.flatMap { DebugLogger.getViewLayoutEventsByAdCallId(it) }
            } else {
                DebugLogger.getAllViewLayoutEvents()
            }

            // Each resolveAttachment call turns a null result into an empty string, which the
            // filter below then removes.
            val rawRequests = mapOf(
                resolveAttachment("wf.json") { findWaterfallJson(adCallEvents) },
                resolveAttachment("init.json") { findInitSuccessJson(debuggerEvents) },
                resolveAttachment("DebuggerEvents.json") { buildDebuggerEventsJson(debuggerEvents) },
                resolveAttachment("AdCallEvents.json") { buildAdCallEventsJson(adCallEvents) },
                resolveAttachment("ViewLayoutEvents.json") { buildViewLayoutEventsJson(viewLayoutEvents) },
                resolveAttachment("ProviderReport.json") { findProviderStatusJson(debuggerEvents) }
            )
            // For example, with no WATERFALL_RECEIVED event, wf.json gets an empty string and is
            // left out of the zip.
            return rawRequests.filterValues { it.isNotEmpty() }
        }

        /**
         * Adds, for each selected id, every prefetch id whose mapped trigger equals it. Example:
         * selected [T1] with map {P1→T1, P2→T2} gives [T1, P1]; distinct drops repeats when an id
         * is selected twice.
         */
        private fun collectSessionIds(): List<String>? {
            val selectedIds = eventIds ?: return null
            val prefToTrigger = DebugLogger.getPrefetchToTriggerMap()
            return selectedIds.flatMap { id ->
                val associated = prefToTrigger.filterValues { it == id }
                listOf(id) + associated.keys
            }.distinct()
        }

        // 첨부 파일 이름과 내용(없으면 empty)을 묶는다.
        private fun resolveAttachment(
            filename: String,
            empty: String = "",
            content: () -> String?
        ): Pair<String, String> = filename to (content() ?: empty)

        /**
         * Takes the first INITIALIZE_SUCCESS event and its inner "json" field; malformed event
         * JSON gives null and a missing field gives an empty string, and both drop init.json.
         */
        private fun findInitSuccessJson(events: List<DebuggerEvent>): String? {
            return events.find { it.type == DebuggerEventType.INITIALIZE_SUCCESS }
                ?.let { event ->
                    try {
                        JSONObject(event.json).optString("json", "")
                    } catch (_: Exception) {
                        null
                    }
                }
        }

        // 첫 번째 WATERFALL_RECEIVED 이벤트의 json에서 rawJson 필드를 추출
        private fun findWaterfallJson(events: List<AdCallEvent>): String? {
            // A missing rawJson field yields an empty string, so wf.json is omitted just as when
            // parsing fails.
            return events.find { it.type == AdCallEventType.WATERFALL_RECEIVED }
                ?.let { event ->
                    try {
                        JSONObject(event.json).optString("rawJson", "")
                    } catch (_: Exception) {
                        null
                    }
                }
        }

        /**
         * Even with no events this returns an object holding an empty array, so AdCallEvents.json
         * is always included.
         */
        private fun buildAdCallEventsJson(events: List<AdCallEvent>): String {
            val array = events.map { event ->
                JSONObject().apply {
                    put("adCallId", event.adCallId)
                    put("timeMillis", event.timeMillis)
                    put("type", event.type.name)
                    put("json", event.json)
                    // With a null unitId, org.json's put removes the key, and parseAdCallEvents
                    // reads the absent key back as null.
                    put("unitId", event.unitId)
                    put("isError", event.isError)
                    // These key names must stay in step with parseAdCallEvents, which reads the
                    // same keys.
                    put("sequence", event.sequence)
                }
            }
            return JSONObject().apply {
                put("events", JSONArray(array))
            }.toString(2)
        }

        /**
         * Key names here must match parseDebuggerEvents; like the ad call builder, an empty list
         * still yields a non-empty document.
         */
        private fun buildDebuggerEventsJson(events: List<DebuggerEvent>): String {
            val array = events.map { event ->
                JSONObject().apply {
                    put("type", event.type.name)
                    put("timeMillis", event.timeMillis)
                    put("json", event.json)
                    put("isError", event.isError)
                }
            }
            return JSONObject().apply {
                put("events", JSONArray(array))
            }.toString(2)
        }

        /**
         * The stored JSON text is copied as is, without reparsing; no PROVIDER_STATUS_COLLECTED
         * event means an empty string and no ProviderReport.json.
         */
        private fun findProviderStatusJson(events: List<DebuggerEvent>): String {
            return try {
                events.find { it.type == DebuggerEventType.PROVIDER_STATUS_COLLECTED }
                    ?.json.orEmpty()
            } catch (_: Exception) {
                ""
            }
        }

        private fun buildViewLayoutEventsJson(events: List<ViewLayoutEvent>): String {
            // Unlike the other two builders, no events means no ViewLayoutEvents.json entry at
            // all; import then yields an empty list.
            if (events.isEmpty()) return ""
            val array = events.map { event ->
                JSONObject().apply {
                    put("adCallId", event.adCallId)
                    put("viewId", event.viewId)
                    put("timeMillis", event.timeMillis)
                    put("type", event.type.name)
                    put("json", event.json)
                    // A null adType is written as an explicit JSON null so the key stays present;
                    // parseViewLayoutEvents turns it back into null.
                    put("adType", event.adType ?: JSONObject.NULL)
                }
            }
            return JSONObject().apply {
                put("events", JSONArray(array))
            }.toString(2)
        }
    }

    /**
     * The outer try makes unparseable top-level text give an empty list, while the inner try drops
     * only the single bad item.
     */
    private fun parseAdCallEvents(json: String?): List<AdCallEvent> {
        if (json.isNullOrBlank()) return emptyList()
        return try {
            val eventsArray = JSONObject(json).optJSONArray("events") ?: return emptyList()
            (0 until eventsArray.length()).mapNotNull { index ->
                try {
                    val obj = eventsArray.getJSONObject(index)
                    AdCallEvent(
                        adCallId = obj.optString("adCallId", ""),
                        timeMillis = obj.optLong("timeMillis", 0L),
                        type = obj.optString("type").let { typeName ->
                            if (typeName.isNullOrEmpty()) {
                                // A missing or unknown type name falls back to ON_LOAD, so an item
                                // with no type field still becomes an event.
                                AdCallEventType.ON_LOAD
                            } else {
                                try {
                                    AdCallEventType.valueOf(typeName)
                                } catch (_: IllegalArgumentException) {
                                    AdCallEventType.ON_LOAD
                                }
                            }
                        },
                        json = obj.optString("json", ""),
                        unitId = obj.optString("unitId").takeIf(String::isNotEmpty),
                        isError = obj.optBoolean("isError", false),
                        sequence = obj.optInt("sequence", 0)
                    )
                } catch (_: Exception) {
                    null
                }
            }
        } catch (_: Exception) {
            emptyList()
        }
    }

    /**
     * Same shape as parseAdCallEvents: bad top-level text gives an empty list and each bad item is
     * skipped on its own.
     */
    private fun parseDebuggerEvents(json: String?): List<DebuggerEvent> {
        if (json.isNullOrBlank()) return emptyList()
        return try {
            val eventsArray = JSONObject(json).optJSONArray("events") ?: return emptyList()
            (0 until eventsArray.length()).mapNotNull { index ->
                try {
                    val obj = eventsArray.getJSONObject(index)
                    DebuggerEvent(
                        timeMillis = obj.optLong("timeMillis", 0L),
                        type = obj.optString("type").let { typeName ->
                            if (typeName.isNullOrEmpty()) {
                                // An absent or unrecognised type becomes INITIALIZE_REQUEST
                                // instead of dropping the event.
                                DebuggerEventType.INITIALIZE_REQUEST
                            } else {
                                try {
                                    DebuggerEventType.valueOf(typeName)
                                } catch (_: IllegalArgumentException) {
                                    DebuggerEventType.INITIALIZE_REQUEST
                                }
                            }
                        },
                        json = obj.optString("json", ""),
                        isError = obj.optBoolean("isError", false)
                    )
                } catch (_: Exception) {
                    null
                }
            }
        } catch (_: Exception) {
            emptyList()
        }
    }

    /**
     * Reads the file written by buildViewLayoutEventsJson; the per-item and top-level tries work
     * as in the other parsers.
     */
    private fun parseViewLayoutEvents(json: String?): List<ViewLayoutEvent> {
        if (json.isNullOrBlank()) return emptyList()
        return try {
            val eventsArray = JSONObject(json).optJSONArray("events") ?: return emptyList()
            (0 until eventsArray.length()).mapNotNull { index ->
                try {
                    val obj = eventsArray.getJSONObject(index)
                    ViewLayoutEvent(
                        adCallId = obj.optString("adCallId", ""),
                        viewId = obj.optString("viewId", ""),
                        timeMillis = obj.optLong("timeMillis", 0L),
                        type = obj.optString("type").let { typeName ->
                            if (typeName.isNullOrEmpty()) {
                                // An absent or unknown type name falls back to CAPTURED_LAYOUT.
                                ViewLayoutEventType.CAPTURED_LAYOUT
                            } else {
                                try {
                                    ViewLayoutEventType.valueOf(typeName)
                                } catch (_: IllegalArgumentException) {
                                    ViewLayoutEventType.CAPTURED_LAYOUT
                                }
                            }
                        },
                        json = obj.optString("json", ""),
                        adType = obj.optString("adType").takeIf { it.isNotEmpty() && it != "null" }
                    )
                } catch (_: Exception) {
                    null
                }
            }
        } catch (_: Exception) {
            emptyList()
        }
    }
}
