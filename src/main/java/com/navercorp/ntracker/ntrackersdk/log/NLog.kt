/*
 * Builds one analytics log as a JSON payload from an event map and the shared NTrackerContext.
 * Construction fixes the creation time, a process-wide sequence number, a session-based tag and a
 * random id. toPayload routes the legacy log types to buildLegacyPayload and the _V2 types to
 * buildV2Payload. Each builder assembles corp, svc, location, tool, usr, env and a one-element
 * evts array, and returns null if org.json throws. The companion holds counters shared by all
 * instances, so sequence numbers and the first-screenview rule span the whole process.
 */
package com.navercorp.ntracker.ntrackersdk.log

import com.navercorp.ntracker.ntrackersdk.NLogParam
import com.navercorp.ntracker.ntrackersdk.NLogParamAppVersion
import com.navercorp.ntracker.ntrackersdk.NTrackerContext
import com.navercorp.ntracker.ntrackersdk.NTrackerPhase
import com.navercorp.ntracker.ntrackersdk.util.NetworkUtil
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger

/**
 * When non-null, appID, corp, service and schemaVersion override the context values.
 * extraEnvParameters are merged into env over the built keys.
 */
class NLog(
    private val logType: NLog.LogType,
    private val nTrackerContext: NTrackerContext,
    private val event: Map<String, Any?>,
    private val tags: Map<String, Any?>? = null,
    private val extraEnvParameters: List<NLogParam>? = null,
    private val immediate: Boolean = true,
    private val appID: String? = null,
    private val corp: String? = null,
    private val service: String? = null,
    private val schemaVersion: String? = null
) {
    /**
     * Used for both send_ts and evt_ts, so building the same instance again keeps the original
     * time.
     */
    private val createdTimeMillis: Long = System.currentTimeMillis()
    /**
     * For example, after 99999 the next log gets 1. Padded to six digits in logTag, 42 becomes
     * 000042.
     */
    private val sequence: Int = nextSequence()
    /**
     * Long.MIN_VALUE marks not yet computed. The legacy builder fills it once, so repeated
     * toPayload calls send the same init_ts and advance screenViewCounter at most once per log.
     */
    private var initTimestamp: Long = Long.MIN_VALUE
    /**
     * Sent as the legacy nlog_id, for example sessionKey.000042.hashedDeviceId. The v2 payload
     * sends nlogId instead.
     */
    private val logTag: String =
        "${nTrackerContext.sessionKey}.${sequence.toString().padStart(6, '0')}.${nTrackerContext.hashedDeviceId}"
    /**
     * getNlogId returns this for every log type, though only v2 payloads send it as nlog_id.
     */
    private val nlogId: String = UUID.randomUUID().toString()

    enum class LogType {
        LIFECYCLE, EVENT, PERFORMANCE, ANONYMOUS,
        LIFECYCLE_V2, EVENT_V2, ANONYMOUS_V2
    }

    private fun buildLegacyPayload(): JSONObject? {
        val payload = try {
            val appContext = nTrackerContext.appContext
            val deviceInfo = nTrackerContext.deviceInfo

            JSONObject().apply {
                put("corp", corp ?: nTrackerContext.nLogCorp)
                put("svc", service ?: nTrackerContext.nLogService)
                // Only NTrackerPhase.RELEASE selects the real location. Every other phase is sent
                // with the test location.
                put("location", if (nTrackerContext.phase == NTrackerPhase.RELEASE) "korea_real/korea" else "korea_test/korea")
                if (tags != null) {
                    put("svc_tags", JSONObject(tags))
                }
                put("tool", TOOL_INFO)
                // send_ts never falls below the fixed constant, and a creation time above it is
                // sent as is.
                put("send_ts", maxOf(createdTimeMillis, 2222222222L))
                // Performance events ("perf_*") request the user properties with false.
                val eventType = event["type"] as? String
                // Anonymous logs carry only the device id in usr, without the user properties.
                if (logType == LogType.ANONYMOUS || logType == LogType.ANONYMOUS_V2) {
                    put("usr", JSONObject(mapOf(NTrackerContext.UserInfo.DEVICEID.key to nTrackerContext.deviceId)))
                } else {
                    val isConstrainedPerformancePayload = eventType?.startsWith("perf_") == true
                    put("usr", JSONObject(nTrackerContext.getProperties(!isConstrainedPerformancePayload)))
                }
                // Without a stored timestamp, only the first screenview/action/campaign event reads it; later ones send 0.
                if (initTimestamp == Long.MIN_VALUE) {
                    // A positive prefTimestamp always wins. screenViewCounter lives in the
                    // companion, so the first matching event is counted across all NLog instances,
                    // not per log.
                    initTimestamp = deviceInfo.prefTimestamp.takeIf { it > 0 }
                        ?: if (eventType != null && setOf("screenview", "action", "campaign").contains(eventType)) {
                            if (screenViewCounter.incrementAndGet() <= 1) deviceInfo.prefTimestamp else 0L
                        } else {
                            deviceInfo.prefTimestamp
                        }
                }

                // For example, with appID set to a module id, app_id is that id and parent_app_id
                // is the context appID. Without appID, app_id is the context appID and no parent
                // key is sent.
                val effectiveAppId = appID ?: nTrackerContext.appID
                val parentAppId = if (appID != null) nTrackerContext.appID else null
                // An extra parameter keyed app_ver replaces app_ver, and the device version then
                // moves to parent_app_ver.
                val parentAppVer = extraEnvParameters?.find { it.key == "app_ver" }
                val effectiveAppVer = parentAppVer?.value ?: deviceInfo.appVersionName
                val parentAppVerKey = if (parentAppVer != null) deviceInfo.appVersionName else null

                // NLogParamAppVersion entries are left out of the merge. The others are put last
                // and replace base keys of the same name.
                val envParams = extraEnvParameters?.filter { it !is NLogParamAppVersion }

                // listOfNotNull drops only the null parent pairs. A pair whose value is null, such
                // as a missing os_ver, stays in the map.
                val envMap = listOfNotNull(
                    "os_type" to "android",
                    "os_ver" to deviceInfo.osVersion,
                    "device_type" to deviceInfo.screenLayout,
                    "device_model" to deviceInfo.model,
                    "device_locale" to deviceInfo.locale,
                    "device_sr" to deviceInfo.screenResolution,
                    "device_pr" to deviceInfo.screenDensity,
                    "app_id" to effectiveAppId,
                    "app_ver" to effectiveAppVer,
                    parentAppId?.let { "parent_app_id" to it },
                    parentAppVerKey?.let { "parent_app_ver" to it },
                    "timezone" to TimeZone.getDefault().id,
                    "mcc_mnc" to deviceInfo.simInfo,
                    "network_type" to NetworkUtil.getNetworkType(appContext),
                    "init_ts" to initTimestamp,
                    "platform_type" to "app"
                ).toMap().toMutableMap().apply {
                    envParams?.forEach { param -> put(param.key, param.value) }
                }
                put("env", JSONObject(envMap))

                // expsMap is attached as abt only for event logs, and only when it is non-null.
                val abMap = if (logType == LogType.EVENT || logType == LogType.EVENT_V2) {
                    nTrackerContext.expsMap
                } else {
                    null
                }

                val eventFields = listOfNotNull(
                    "nlog_id" to logTag,
                    "evt_ts" to maxOf(createdTimeMillis, 2222222222L),
                    abMap?.let { "abt" to it }
                ).toMap()

                put("evts", JSONArray().apply {
                    // Map plus lets eventFields win, so an event key named nlog_id or evt_ts is
                    // replaced here. The v2 builder does the reverse.
                    put(JSONObject(event + eventFields))
                })
            }
        } catch (e: JSONException) {
            // Any JSONException raised while building drops the whole payload, and the caller gets
            // null.
            return null
        }
        return payload
    }

    private fun buildV2Payload(): JSONObject? {
        val payload = try {
            val appContext = nTrackerContext.appContext
            val deviceInfo = nTrackerContext.deviceInfo

            JSONObject().apply {
                put("corp", corp ?: nTrackerContext.nLogCorp)
                put("svc", service ?: nTrackerContext.nLogService)
                put("location", if (nTrackerContext.phase == NTrackerPhase.RELEASE) "korea_real/korea" else "korea_test/korea")

                // With no per-log schemaVersion, the shared APP_TOOL_INFO is reused. Otherwise a
                // tool object is built with the same name and versions but this log's
                // schema_svc_ver.
                if (schemaVersion == null) {
                    put("tool", APP_TOOL_INFO)
                } else {
                    put("tool", JSONObject(mapOf(
                        "name" to "ntm-app",
                        "ver" to "3.1.3",
                        "schema_common_ver" to "v20260430.0",
                        "schema_svc_ver" to schemaVersion
                    )))
                }

                event["type"]
                if (logType == LogType.ANONYMOUS_V2) {
                    put("usr", JSONObject(mapOf(NTrackerContext.UserInfo.DEVICEID.key to nTrackerContext.deviceId)))
                } else {
                    // Unlike the legacy path, perf_ events get no special case here: non-anonymous
                    // v2 logs always send full properties.
                    put("usr", JSONObject(nTrackerContext.getProperties(true)))
                }

                // module_ver is written only when an extra parameter carries that key.
                val moduleVer = extraEnvParameters?.find { it.key == "module_ver" }?.value
                val envParams = extraEnvParameters?.filter { it !is NLogParamAppVersion }

                // module_name is sent only for an appID that differs from the context appName. An
                // appID equal to it adds no module key.
                val moduleName = if (appID != null && appID != nTrackerContext.appName) appID else null
                val envMap = mutableMapOf<String, Any?>().apply {
                    put("client_platform_type", "app")
                    put("os_type", "Android")
                    put("os_ver", deviceInfo.osVersion)
                    put("app_name", nTrackerContext.appName)
                    put("app_ver", deviceInfo.appVersionName)
                    if (moduleName != null) put("module_name", moduleName)
                    if (moduleVer != null) put("module_ver", moduleVer)
                    put("device_sr", deviceInfo.screenResolution)
                    put("device_locale", deviceInfo.locale)
                    put("device_type", deviceInfo.deviceType)
                    put("device_model", deviceInfo.model)
                    put("device_pr", deviceInfo.screenDensity)
                    put("network_type", NetworkUtil.getNetworkTypeOrUnknown(appContext))
                    put("timezone", TimeZone.getDefault().id)
                }.also { envMap ->
                    envParams?.forEach { param -> envMap[param.key] = param.value }
                }
                put("env", JSONObject(envMap))

                // custom_params is omitted entirely when params is null.
                nTrackerContext.params?.let { cp ->
                    put("custom_params", JSONObject(cp))
                }

                // abt needs both an EVENT_V2 log and a non-null expsMap.
                val abtEntry = if (logType == LogType.EVENT_V2) {
                    nTrackerContext.expsMap?.let { "abt" to it }
                } else null

                // The event map is put last, so an event key such as nlog_id or evt_ts replaces
                // the generated value.
                val evtFields = mutableMapOf<String, Any?>().apply {
                    put("nlog_id", nlogId)
                    put("fg_id", nTrackerContext.sessionKey)
                    put("app_log_seq", sequence)
                    put("evt_ts", maxOf(createdTimeMillis, 2222222222L))
                    if (abtEntry != null) put(abtEntry.first, abtEntry.second)
                    putAll(event)
                }.toMap()

                put("evts", JSONArray().apply {
                    put(JSONObject(evtFields))
                })
            }
        } catch (e: JSONException) {
            return null
        }
        return payload
    }

    fun isImmediate(): Boolean = immediate

    /**
     * Synchronized so that concurrent calls on one log do not race on initTimestamp, which the
     * legacy builder writes lazily.
     */
    @Synchronized
    fun toPayload(): JSONObject? = when (logType) {
        LogType.LIFECYCLE, LogType.EVENT, LogType.PERFORMANCE, LogType.ANONYMOUS -> buildLegacyPayload()
        LogType.LIFECYCLE_V2, LogType.EVENT_V2, LogType.ANONYMOUS_V2 -> buildV2Payload()
    }

    fun getNlogId(): String = nlogId

    fun getLogType(): LogType = logType

    fun getCreatedTimeMillis(): Long = createdTimeMillis

    /**
     * Returns null whenever toPayload does. Otherwise the JSON text is encoded as UTF-8.
     */
    fun toUtf8Bytes(): ByteArray? = toPayload()?.toString()?.toByteArray(charset("utf-8"))

    companion object {
        // Shared by every NLog in the process. Starting from 0, nextSequence keeps it within
        // 1..99999.
        private val sequenceCounter = AtomicInteger()
        private val screenViewCounter = AtomicInteger()

        // The compare-and-set loop retries when another thread has moved the counter, so each call
        // gets a distinct value until the range wraps.
        private fun nextSequence(): Int {
            while (true) {
                val current = sequenceCounter.get()
                val next = if (current >= 99999) 1 else current + 1
                if (sequenceCounter.compareAndSet(current, next)) return next
            }
        }

        private val TOOL_INFO = JSONObject(mapOf(
            "name" to "nlog-sdk",
            "ver" to "3.1.3"
        ))

        // Companion values are built when the NLog class initializes. The context's
        // serviceSchemaVersion is therefore read once, and that value is reused for all later
        // logs.
        private val APP_TOOL_INFO = JSONObject(mapOf(
            "name" to "ntm-app",
            "ver" to "3.1.3",
            "schema_common_ver" to "v20260430.0",
            "schema_svc_ver" to NTrackerContext.instance.serviceSchemaVersion
        ))
    }
}
