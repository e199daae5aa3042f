/*
 * Holds the end state of a past session and round-trips it through a JSON string. toJson writes
 * the duration twice, as whole seconds by integer division (2500 ms gives 2) and as milliseconds;
 * fromJson reads only sessionID, endTime and duration_ms, always sets SESSION_END, and returns
 * null for null input, bad JSON or a missing field.
 */
package com.navercorp.ntracker.ntrackersdk.model

import org.json.JSONObject

data class PreviousSessionInfo(
    val sessionID: String,
    val endTime: Long,
    val durationMillis: Long,
    val type: SessionInfoType,
) {
    enum class SessionInfoType(val info: String) {
        SESSION_END("session_end"),
    }

    fun toJson(): String? {
        val data =
            mapOf(
                "sessionID" to sessionID,
                "endTime" to endTime,
                "duration" to (durationMillis / 1000),
                "duration_ms" to durationMillis,
                "type" to type.info,
            )

        // Any exception while building the string yields null instead of propagating.
        return try {
            JSONObject(data).toString()
        } catch (e: Exception) {
            null
        }
    }

    companion object {
        fun fromJson(jsonString: String?): PreviousSessionInfo? {
            if (jsonString == null) return null
            return try {
                val json = JSONObject(jsonString)
                PreviousSessionInfo(
                    sessionID = json.getString("sessionID"),
                    endTime = json.getLong("endTime"),
                    durationMillis = json.getLong("duration_ms"),
                    type = SessionInfoType.SESSION_END,
                )
            } catch (e: Exception) {
                null
            }
        }
    }
}
