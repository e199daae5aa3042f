/*
 * Holds the process-wide tracking state in one shared NTrackerContext: identity, user agents,
 * property maps and session data. init fills it first, and it needs a non-null Context, since most
 * lateinit fields and the ID updaters read what it sets. updateAdvertisingId and updateAppSetId
 * then fill the ad headers later, the second reporting back through a callback. resolveSession and
 * buildHeaders both read cookies from the host-supplied cookieHandler. resolveSession turns them
 * into session extensions and an NLM30 value to write or remove, and buildHeaders forwards
 * whitelisted ones on each request.
 */
package com.navercorp.ntracker.ntrackersdk

import android.content.Context
import android.os.Build
import android.os.Looper
import android.os.SystemClock
import com.google.android.gms.appset.AppSet
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.navercorp.ntracker.ntrackersdk.model.NTrackerConfiguration
import com.navercorp.ntracker.ntrackersdk.model.SessionResolution
import com.navercorp.ntracker.ntrackersdk.system.DeliveryQueue
import com.navercorp.ntracker.ntrackersdk.util.AdvertisingIdUtil
import com.navercorp.ntracker.ntrackersdk.util.ClientIdUtils
import com.navercorp.ntracker.ntrackersdk.util.DeviceInfo
import com.navercorp.ntracker.ntrackersdk.util.GLog
import com.navercorp.ntracker.ntrackersdk.util.StringUtils
import java.security.NoSuchAlgorithmException
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.abs
import kotlin.math.min

/**
 * The private constructor means the companion's instance is the only NTrackerContext, so all
 * callers share one set of fields.
 */
class NTrackerContext private constructor() {
    /**
     * Keys listed here are reserved: putCustomProperty rejects them, and init stores deviceId
     * under DEVICEID's key in defaultProperties.
     */
    enum class UserInfo(val key: String) {
        DEVICEID("ni")
    }

    /**
     * NONE means no NLM30 cookie. INIT means its first part is empty but a code part is present.
     * ACTIVE is any other present value, including an empty one.
     */
    enum class Nlm30State { NONE, INIT, ACTIVE }

    companion object {
        val collectorUrl get() = instance.collectorUrl

        @JvmStatic
        val instance = NTrackerContext()

        private val TAG = NTrackerContext::class.java.simpleName
        /**
         * Returned when no cookieHandler is set: no extensions, nothing to write and no removal.
         */
        private val emptySession = SessionResolution(mutableMapOf(), null, false, false)
    }

    @Synchronized
    fun putCustomProperty(name: String, value: Any?) {
        if (UserInfo.values().any { it.key == name }) {
            GLog.warnIfEnabled(TAG, "cannot use name. ('$name' is used as default name)")
            return
        }

        // A null value removes the property, since ConcurrentHashMap cannot hold null values.
        if (value == null) {
            customProperties.remove(name)
        } else {
            customProperties[name] = value
        }
    }

    lateinit var appContext: Context
    lateinit var nLogCorp: String // 서비스 운영회사
    lateinit var nLogService: String // 서비스 이름
    lateinit var appName: String // 앱 이름
    lateinit var appID: String
    lateinit var deviceInfo: DeviceInfo
    lateinit var userAgent: String
    lateinit var userAgentV2: String
    lateinit var loggingOptions: Set<NTrackerLoggingOption>
    lateinit var serviceSchemaVersion: String
    var phase: NTrackerPhase = NTrackerPhase.RELEASE
    var deviceId: String = ""
    var hashedDeviceId: String = ""
    var sessionKey: String = ""
    var advertisingId: String = ""
    var appSetId: String = ""
    var sessionIdentifier: String = ""
    var currentPage: String? = null
    lateinit var collectorHost: String

    val defaultProperties = ConcurrentHashMap<String, Any>()
    val customProperties = ConcurrentHashMap<String, Any>()

    /**
     * Wraps exps as a single "exps" entry, or gives null while exps is null.
     */
    val expsMap: Map<String, Any>?
        @Synchronized get() = exps?.let { mapOf("exps" to it) }
    @set:Synchronized
    var exps: List<Any>? = null
    @get:Synchronized
    @set:Synchronized
    var params: Map<String, Any?>? = null

    @set:Synchronized
    var cookieHandler: NTrackerCookieHandler? = null

    private val startTimeMillis = System.currentTimeMillis()

    /**
     * Reset by refreshSessionKey. elapsedRealtime is monotonic, so elapsedSinceSessionStart
     * ignores wall-clock changes.
     */
    private var sessionStartElapsed = SystemClock.elapsedRealtime()
    val elapsedSinceSessionStart: Long
        get() = SystemClock.elapsedRealtime() - sessionStartElapsed

    private val startElapsedRealtime = SystemClock.elapsedRealtime()

    fun isTrackingEnabled() = true

    fun isEventAllowed(eventType: String): Boolean {
        return true
    }

    /** collector 호스트 URL. collector 호스트가 설정되지 않았으면 null */
    val collectorUrl: String?
        // nlog.collector.url points it at another collector (the API stand-in in tests)
        get() = if (this::collectorHost.isInitialized) System.getProperty("nlog.collector.url") ?: "https://$collectorHost" else null

    /** 쿠키 도메인 */
    val cookieDomain: String?
        get() = NTrackerCookieHandler.getCookieDomain(collectorHost)

    fun refreshSessionKey() {
        sessionStartElapsed = SystemClock.elapsedRealtime()

        // The key is the start time in base-32 seconds followed by five base-32 digits of elapsed
        // seconds. For example, 100 s elapsed gives "34" (3×32+4), padded to "00034".
        val sessionStartTime = (startTimeMillis / 1000).toString(32)
        // Capping at 32^5−1 keeps the suffix at exactly five digits, so keys keep a fixed-width
        // tail.
        val elapsedTime = min(
            abs((System.currentTimeMillis() - startTimeMillis) / 1000),
            0x1FFFFFF /*  32^5 - 1 */
        ).toString(32).padStart(5, '0')
        sessionKey = "${sessionStartTime}${elapsedTime}"
    }

    // ---- nlm30 쿠키 기반 세션 결정 ----

    fun resolveSession(isPageview: Boolean, mktc: String?): SessionResolution {
        // Without a handler no cookies can be read or written, so session logic is skipped.
        val handler = cookieHandler ?: return emptySession

        val cookie = handler.getCookie2()?.takeIf { it.isNotEmpty() } ?: ""
        val parsed = if (cookie.isNotEmpty()) parseCookies(cookie) else emptyMap()

        val nlm30 = parsed["NLM30"]
        var srt30 = parsed["SRT30"] ?: ""
        var firstMktc = ""
        var latestMktc = ""
        val prevNlpa = parsed["NLPA"]
        val extensions = mutableMapOf<String, Any>()

        // prev_action: pageview에서만, NLPA 존재 시
        val prevActionUsed = isPageview && prevNlpa != null
        if (prevActionUsed) {
            extensions["prev_action"] = mapOf("nlog_id" to prevNlpa!!)
        }

        // NLM30 파싱
        val parts = nlm30?.split(":", limit = 3)
        val nnbId = parts?.getOrNull(0) ?: ""
        val currentMktc = parts?.getOrNull(1) ?: ""
        val latestMktcFromCookie = parts?.getOrNull(2) ?: ""

        // NLM30 상태 판단
        val state = when {
            nlm30 == null -> Nlm30State.NONE
            nnbId.isEmpty() && (currentMktc.isNotEmpty() || latestMktcFromCookie.isNotEmpty()) -> Nlm30State.INIT
            else -> Nlm30State.ACTIVE
        }

        // SRT30이 있고 NLM30이 없거나 NLM30의 첫 값과 다르면 리셋
        val nnbChanged = srt30.isNotEmpty() &&
                (state == Nlm30State.NONE || (state == Nlm30State.ACTIVE && nnbId != srt30))

        // 상태별 분기
        when {
            // On a change, both codes stay empty, so the cookie's old codes are dropped.
            nnbChanged -> {
                // 리셋: SRT30 유지, MKT 초기화
            }
            state == Nlm30State.NONE -> {
                // NLM30 없음, MKT 없음
            }
            state == Nlm30State.INIT -> {
                // SRT30 유지, 쿠키의 MKT 사용
                firstMktc = currentMktc
                latestMktc = latestMktcFromCookie
            }
            else -> {
                // ACTIVE: NLM30의 첫 값 사용, MKT 그대로
                srt30 = nnbId
                firstMktc = currentMktc
                latestMktc = latestMktcFromCookie
            }
        }

        // MKT 처리 (pageview에서만)
        if (isPageview && !mktc.isNullOrEmpty()) {
            if (nnbChanged || firstMktc.isEmpty()) {
                // 리셋 or INIT_MKT → first에도 기록
                firstMktc = mktc
                latestMktc = mktc
            } else {
                // 이후 랜딩 → latest만 업데이트
                latestMktc = mktc
            }
        }

        // MKT JSON 데이터 생성
        val mktData = mutableMapOf<String, String>()
        if (firstMktc.isNotEmpty()) mktData["first_code"] = firstMktc
        if (latestMktc.isNotEmpty()) mktData["latest_code"] = latestMktc
        if (mktData.isNotEmpty()) extensions["mkt"] = mktData

        // 새 쿠키값 생성 (srt30:first:latest)
        val nlm30Write: String? =
            if (firstMktc.isNotEmpty() && latestMktc.isNotEmpty()) {
                "$srt30:$firstMktc:$latestMktc".takeIf {
                    if (it.length <= 512) return@takeIf true
                    GLog.error(TAG, "NLM30 값이 최대 길이(512)를 초과하여 쿠키를 설정하지 않음: ${it.length}")
                    false
                }
            } else null

        // NLM30 삭제 조건: MKT 정보가 온전하지 않고 NLM30이 있던 경우
        val removeNLM30 = (firstMktc.isEmpty() || latestMktc.isEmpty()) && state != Nlm30State.NONE

        return SessionResolution(extensions, nlm30Write, removeNLM30, prevActionUsed)
    }

    /**
     * Splits on ";" and then on the first "=", so values may contain "=". Pieces without "=" are
     * dropped, and a repeated name keeps its last value.
     */
    private fun parseCookies(cookieString: String): Map<String, String> {
        // SDK 내부에서만 사용되는 새로운 Map 생성
        val map = mutableMapOf<String, String>()

        cookieString.split(";").forEach { pair ->
            val keyValue = pair.split("=", limit = 2)
            if (keyValue.size == 2) {
                map[keyValue[0].trim()] = keyValue[1].trim()
            }
        }

        // 새로운 Map 반환 (기존 Map과 독립적)
        return map
    }

    private fun formatCookie(entry: Map.Entry<String, String>): String {
        return "${entry.key}=${entry.value}"
    }

    private val headerConnection = "Connection"
    private val headerCookie = "Cookie"
    private val headerUserAgent = "User-Agent"
    private val headerDaDd = "da-dd"
    private val headerDaDv = "da-dv"

    private val cookieWhitelist = setOf(
        "NNB", "BUC", "SRT5", "SRT30", "NID_SES", "DA_DD", "DA_DV", "NAC", "NEO_SES"
    )

    // 헤더 생성
    fun buildHeaders(queueType: DeliveryQueue.QueueType): Map<String, String> {
        // This when has no else, so every QueueType must be listed here. A new queue type must be
        // added to one branch.
        val userAgent = when (queueType) {
            DeliveryQueue.QueueType.EVENT, DeliveryQueue.QueueType.PERFORMANCE, DeliveryQueue.QueueType.ANONYMOUS -> userAgent
            DeliveryQueue.QueueType.EVENT_V2, DeliveryQueue.QueueType.ANONYMOUS_V2 -> userAgentV2
        }

        // Anonymous queues send only connection and user-agent headers, with no cookies or device
        // IDs.
        val isAnonymous = (queueType == DeliveryQueue.QueueType.ANONYMOUS ||
                queueType == DeliveryQueue.QueueType.ANONYMOUS_V2)
        if (isAnonymous) {
            return mapOf(
                headerConnection to "close",
                headerUserAgent to userAgent
            )
        }

        // Keeps only whitelisted cookie names and joins them with "; ". If none survive, the
        // Cookie header is left out.
        val transportCookie = cookieHandler?.getCookie2()?.takeIf { it.isNotEmpty() }
            ?.let { parseCookies(it) }
            ?.filterKeys { it in cookieWhitelist }
            ?.takeIf { it.isNotEmpty() }
            ?.entries?.joinToString("; ") { formatCookie(it) }

        return buildMap {
            put(headerConnection, "close")
            put(headerUserAgent, userAgent)
            // These hold empty strings until updateAdvertisingId or updateAppSetId succeed.
            put(headerDaDd, advertisingId)
            put(headerDaDv, appSetId)
            transportCookie?.let { put(headerCookie, it) }
        }
    }

    @Throws(NoSuchAlgorithmException::class)
    fun init(appContext: Context?, appID: String, ntrackerConfiguration: NTrackerConfiguration, loggingOption:Set<NTrackerLoggingOption>, phase: NTrackerPhase) {

        // With a null Context nothing is set. The lateinit fields stay uninitialized, and reading
        // them later throws.
        if (appContext != null) {
            deviceInfo = DeviceInfo(appContext)
            this.appContext = appContext
            this.appID = appID
            nLogCorp = ntrackerConfiguration.corp
            nLogService = ntrackerConfiguration.service
            appName = ntrackerConfiguration.appName
            serviceSchemaVersion = ntrackerConfiguration.schemaServiceVer
            loggingOptions = loggingOption
            this.phase = phase

            deviceId = ClientIdUtils.getClientId(appContext)
            // Only the first 12 characters of deviceId go into the Base62 hash.
            hashedDeviceId = StringUtils.encodeBase62(deviceId.take(12).toByteArray())
            userAgent = "nApps (Android ${deviceInfo.osVersion}; ${Build.MANUFACTURER} ${deviceInfo.model}; ${appID}; ${deviceInfo.appVersionName})"
            userAgentV2 = "nApps (Android ${deviceInfo.osVersion}; ${Build.MANUFACTURER} ${deviceInfo.model}; ${appName}; ${deviceInfo.appVersionName})"
            collectorHost = ntrackerConfiguration.collectorHost

            // collectorHost must be assigned before this line, because cookieDomain reads it.
            GLog.debugIfEnabled(TAG, "collector host: [${collectorHost}], domain: [${cookieDomain}]")

            defaultProperties[UserInfo.DEVICEID.key] = deviceId
            // Runs last, so the first session key and session timer start once init is done.
            refreshSessionKey()
        } else {
            GLog.error(TAG, "App Context is NULL. NTracker Init Fail.")
        }
    }

    fun updateAdvertisingId() {
        // On the main thread this only logs and returns, leaving advertisingId unchanged.
        if(Looper.myLooper() == Looper.getMainLooper()) {
            GLog.error(TAG, "'UpdateADID' Must be called from Worker Thread!!")
            return
        }

        if(!loggingOptions.contains(NTrackerLoggingOption.DISABLE_ADID)) {
            // If no info is returned, advertisingId is stored as an empty string.
            advertisingId = AdvertisingIdUtil.getAdvertisingInfo(appContext)?.id ?: ""
            GLog.debugIfEnabled(TAG, "ADID is ${advertisingId}")
        }
    }

    fun updateAppSetId(complete: () -> Unit) {
        // Each path calls complete once: success, failure, Play services unavailable, or its
        // classes missing. On success and failure the callback runs later, from the task listener.
        try {
            val api: GoogleApiAvailability = GoogleApiAvailability.getInstance()
            val resultCode: Int = api.isGooglePlayServicesAvailable(appContext)
            if(resultCode == ConnectionResult.SUCCESS) {
                val client = AppSet.getClient(appContext)
                val task = client.appSetIdInfo

                task.addOnSuccessListener { info: AppSetIdInfo ->
                    appSetId = info.id
                    GLog.infoIfEnabled(TAG, "appSetID is ${info.id} (scope: ${if(info.scope == AppSetIdInfo.SCOPE_APP) "APP" else "DEVELOPER"})")
                    complete()
                }.addOnFailureListener {
                    GLog.infoIfEnabled(TAG, "appSetID update failed.")
                    complete()
                }
            } else {
                complete()
            }
        } catch(_: ClassNotFoundException) {
            complete()
        } catch(_: NoClassDefFoundError) {
            complete()
        }
    }

    @Synchronized
    fun getProperties(withCustomProperty: Boolean): Map<String, Any> {
        // With custom properties a new merged map is returned, and defaults win on key clashes.
        // Without them the live defaultProperties map itself is returned.
        return if (withCustomProperty) customProperties + defaultProperties
        else defaultProperties
    }
}
