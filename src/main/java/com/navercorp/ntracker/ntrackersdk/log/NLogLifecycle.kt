/*
 * Builds the key-value payloads for app-open, session-start and session-end lifecycle events, with
 * each subclass turning its constructor data into a map through toEventMap. AppOpen also reads
 * device details from the shared NTrackerContext instance when the map is built, so that context
 * must be ready before the call. Optional entries are produced as null pairs and dropped by
 * filterNotNull before toMap. As a result, absent values leave their keys out of the map instead
 * of storing nulls.
 */
package com.navercorp.ntracker.ntrackersdk.log

import com.navercorp.ntracker.ntrackersdk.NTrackerContext
import com.navercorp.ntracker.ntrackersdk.model.PreviousSessionInfo
import com.navercorp.ntracker.ntrackersdk.util.DeviceInfo

sealed class NLogLifecycle protected constructor() : NLogEventBase() {
    data class AppOpen(
        private val installReferrerUrl: String?,
        private val clickTs: Long,
        private val installTs: Long,
    ) : NLogLifecycle() {
        /**
         * The install_ref entry appears only when a referrer URL is present. clickTs and installTs
         * are nested under it and are not sent without it.
         */
        override fun toEventMap(): Map<String, Any> {
            val deviceInfo: DeviceInfo = NTrackerContext.instance.deviceInfo

            return listOf(
                "type" to NTrackerLogType.APP_OPEN.type,
                "nlog_send_type" to 1,
                "storage_size" to deviceInfo.totalStorage,
                "last_boot_ts" to deviceInfo.bootTime,
                "build" to deviceInfo.appVersionCode,
                "os_build" to deviceInfo.buildId,
                "bundle_id" to deviceInfo.packageName,
                deviceInfo.envInfo.appVersion?.let { prev_app_ver ->
                    "prev_app_ver" to prev_app_ver
                },
                deviceInfo.envInfo.osVersion?.let { prev_os_ver ->
                    "prev_os_ver" to prev_os_ver
                },
                installReferrerUrl?.let { url ->
                    "install_ref" to mapOf(
                        "url" to url,
                        "click_ts" to clickTs,
                        "install_ts" to installTs,
                    )
                }
            ).filterNotNull().toMap()
        }
    }

    data class SessionStart(
        private val screenName: String,
        private val prevSessionInfo: PreviousSessionInfo?,
    ) : NLogLifecycle() {
        override fun toEventMap(): Map<String, Any> {
            // Each of the five prev_* entries is gated on prevSessionInfo separately, so with no
            // previous session the map holds only type, nlog_send_type and screen_name.
            // prev_duration is in whole seconds by integer division: 2500 ms gives 2, while
            // prev_duration_ms keeps 2500.
            return listOf(
                "type" to NTrackerLogType.SESSION_START.type,
                "nlog_send_type" to 1,
                "screen_name" to screenName,
                prevSessionInfo?.let {
                    "prev_session_id" to prevSessionInfo.sessionID
                },
                prevSessionInfo?.let {
                    "prev_evt_ts" to prevSessionInfo.endTime
                },
                prevSessionInfo?.let {
                    "prev_duration" to prevSessionInfo.durationMillis / 1_000
                },
                prevSessionInfo?.let {
                    "prev_duration_ms" to prevSessionInfo.durationMillis
                },
                prevSessionInfo?.let {
                    "prev_evt_type" to prevSessionInfo.type.info
                }
            ).filterNotNull().toMap()
        }
    }

    data class SessionEnd(val durationMillis: Long, val screenName: String) : NLogLifecycle() {
        override fun toEventMap(): Map<String, Any> {
            // session_duration truncates toward zero, so 999 ms becomes 0 while
            // session_duration_msec keeps 999.
            return mapOf(
                "type" to NTrackerLogType.SESSION_END.type,
                "nlog_send_type" to 1,
                "session_duration" to durationMillis / 1_000,
                "session_duration_msec" to durationMillis,
                "screen_name" to screenName,
            )
        }
    }
}
