/*
 * Builds lifecycle event maps for app open, foreground and background using the V2 type strings.
 * Optional keys are added with buildMap and conditional puts rather than by filtering null pairs.
 * Unlike NLogLifecycle, these maps carry no nlog_send_type and send durations only in
 * milliseconds. AppOpen reads NTrackerContext.instance.deviceInfo when the map is built, so that
 * context has to be available first.
 */
package com.navercorp.ntracker.ntrackersdk.log

import com.navercorp.ntracker.ntrackersdk.NTrackerContext
import com.navercorp.ntracker.ntrackersdk.model.PreviousSessionInfo
import com.navercorp.ntracker.ntrackersdk.util.DeviceInfo

sealed class NLogLifecycleV2 : NLogEventBase() {
    data class AppOpen(
        private val installReferrerUrl: String?,
        private val clickTs: Long,
        private val installTs: Long,
    ) : NLogLifecycleV2() {
        override fun toEventMap(): Map<String, Any> {
            val deviceInfo: DeviceInfo = NTrackerContext.instance.deviceInfo

            return buildMap<String, Any> {
                put("type", NTrackerLogType.APP_OPEN_V2.type)
                put("init_ts", deviceInfo.prefTimestamp) // initialization timestamp
                put("build", deviceInfo.appVersionCode)
                put("os_build", deviceInfo.buildId)
                put("bundle_id", deviceInfo.packageName)

                deviceInfo.envInfo.appVersion?.let { prevAppVer ->
                    put("prev_app_ver", prevAppVer)
                }
                deviceInfo.envInfo.osVersion?.let { prevOsVer ->
                    put("prev_os_ver", prevOsVer)
                }
                // The nested install_ref map is added only when a referrer URL exists. Without
                // one, clickTs and installTs are not emitted at all.
                installReferrerUrl?.let { url ->
                    put(
                        "install_ref", mapOf(
                            "url" to url,
                            "click_ts" to clickTs,
                            "install_ts" to installTs,
                        )
                    )
                }
            }
        }
    }

    data class SessionStart(
        private val screenName: String,
        private val prevSessionInfo: PreviousSessionInfo?
    ) : NLogLifecycleV2() {
        override fun toEventMap(): Map<String, Any> {
            return buildMap<String, Any> {
                put("type", NTrackerLogType.SESSION_START_V2.type)
                put("screen_name", screenName)

                // With a null prevSessionInfo, no prev_* key is put, which leaves only type and
                // screen_name. prev_fg_id and prev_fg_tm carry the same session ID and millisecond
                // duration that NLogLifecycle.SessionStart sends as prev_session_id and
                // prev_duration_ms.
                prevSessionInfo?.let { prevSessionInfo ->
                    put("prev_fg_id", prevSessionInfo.sessionID)
                }
                prevSessionInfo?.let { prevSessionInfo ->
                    put("prev_evt_ts", prevSessionInfo.endTime)
                }
                prevSessionInfo?.let { prevSessionInfo ->
                    put("prev_fg_tm", prevSessionInfo.durationMillis)
                }
                prevSessionInfo?.let { prevSessionInfo ->
                    put("prev_evt_type", prevSessionInfo.type.info)
                }
            }
        }
    }

    data class SessionEnd(val durationMillis: Long, val screenName: String) : NLogLifecycleV2() {
        override fun toEventMap(): Map<String, Any> {
            return buildMap<String, Any> {
                put("type", NTrackerLogType.SESSION_END_V2.type)
                // fg_tm is the raw millisecond duration, and no seconds field is added alongside
                // it.
                put("fg_tm", durationMillis)
                put("screen_name", screenName)
            }
        }
    }
}
