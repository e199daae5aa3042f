package com.naver.gfpsdk.internal.debugger

import com.naver.ads.NasLogger
import com.naver.ads.persistence.files.FileHelper
import com.naver.gfpsdk.internal.debugger.data.DebuggerEvent
import com.naver.gfpsdk.internal.debugger.data.DebuggerEventType
import org.json.JSONArray
import org.json.JSONObject

/**
 * Persists initialization events to disk so they can be displayed in the next session's debugger.
 *
 * SDK 초기화 과정에서 발생한 이벤트를 파일에 저장하여
 * 다음 세션에서 디버거를 열 때 이전 초기화 로그를 확인할 수 있도록 합니다.
 */
internal object GfpAdDebuggerInitEventStore {

    private const val FILE_NAME = "gfp_debugger_init_events"

    private val events: MutableList<DebuggerEvent> = mutableListOf()
    /**
     * Mirrors events in JSON form. It grows by one entry per add, so the full list is never
     * re-serialized.
     */
    private var serializedEvents = JSONArray()

    /**
     * Adds a single event and persists all events to disk.
     *
     * Accumulates events in memory and writes the full list as a JSON array
     * to a single file.
     */
    @Synchronized
    fun add(event: DebuggerEvent) {
        // The append and the snapshot happen under the lock, so each string is a consistent full
        // list. Disk I/O also runs under the lock, so snapshots are written in the order taken.
        val serialized = synchronized(this) {
            events.add(event)
            try {
                serializedEvents.put(toJson(event))
                serializedEvents.toString()
            } catch (e: Exception) {
                // If serialization fails, the event stays in memory but the file is not rewritten
                // for this add.
                NasLogger.w(TAG, "Failed to serialize init event: ${e.message}")
                null
            }
        }
        if (serialized != null) {
            try {
                // The whole array is rewritten each time, so the file holds every event since the
                // last clear.
                FileHelper.writeText(FILE_NAME, serialized)
            } catch (e: Exception) {
                NasLogger.w(TAG, "Failed to save init events: ${e.message}")
            }
        }
    }

    /**
     * Loads init events from the previous session's file.
     */
    fun loadPreviousSessionEvents(): List<DebuggerEvent> {
        return try {
            val json = FileHelper.readText(FILE_NAME)
            // A missing or blank file means no previous events.
            if (json.isNullOrBlank()) return emptyList()
            val array = JSONArray(json)
            val result = mutableListOf<DebuggerEvent>()
            for (i in 0 until array.length()) {
                // Entries that are not objects are skipped, and entries with an unknown type are
                // dropped, so one bad entry never loses the rest.
                val obj = array.optJSONObject(i) ?: continue
                parseEvent(obj)?.let { result.add(it) }
            }
            result
        } catch (e: Exception) {
            NasLogger.w(TAG, "Failed to load previous session events: ${e.message}")
            emptyList()
        }
    }

    /**
     * Clears the in-memory event buffer.
     *
     * The file on disk is not deleted here — it will be overwritten
     * on the next `add()` call.
     */
    @Synchronized
    fun clear() {
        events.clear()
        serializedEvents = JSONArray()
    }

    private fun parseEvent(json: JSONObject): DebuggerEvent? {
        // A missing timeMillis defaults to 0.
        val timeMillis = json.optLong("timeMillis", 0L)
        val typeName = json.optString("type", "") ?: return null
        val type = try {
            // A missing type yields "", which valueOf rejects, so such events are discarded.
            DebuggerEventType.valueOf(typeName)
        } catch (e: IllegalArgumentException) {
            return null
        }
        val eventJson = json.optString("json", "") ?: ""
        val isError = json.optBoolean("isError", false)
        return DebuggerEvent(timeMillis, type, eventJson, isError)
    }

    private fun toJson(event: DebuggerEvent): JSONObject {
        return JSONObject().apply {
            put("timeMillis", event.timeMillis)
            put("type", event.type.name)
            put("json", event.json)
            put("isError", event.isError)
        }
    }

    private const val TAG = "GfpAdDebuggerInitEventStore"
}
