/*
 * Builds a POST request that sends one bug event as JSON. The factory gathers SDK, application and
 * cached device properties from InternalGfpSdk. The constructor then completes the deferred
 * request properties: it reads the cached advertising ID first, then serializes itself through
 * toJSONObject, so that ID must be set before the body is built.
 */
package com.naver.gfpsdk.internal.services.bugcatcher

import android.net.Uri
import androidx.annotation.VisibleForTesting
import com.naver.gfpsdk.internal.CancellationToken
import com.naver.gfpsdk.internal.InternalGfpSdk
import com.naver.gfpsdk.internal.bugcatcher.BugCatcherEvent
import com.naver.gfpsdk.internal.deferred.Deferred
import com.naver.gfpsdk.internal.network.HttpHeaders
import com.naver.gfpsdk.internal.network.HttpMethod
import com.naver.gfpsdk.internal.network.HttpRequestProperties
import com.naver.gfpsdk.internal.properties.AdvertisingId
import com.naver.gfpsdk.internal.properties.ApplicationProperties
import com.naver.gfpsdk.internal.properties.DeviceProperties
import com.naver.gfpsdk.internal.properties.SdkProperties
import com.naver.gfpsdk.internal.services.BaseRequest
import com.naver.gfpsdk.internal.services.Request
import com.naver.gfpsdk.internal.util.DeviceUtils
import com.naver.gfpsdk.internal.util.JSONMarshallable
import org.json.JSONObject

internal data class BugCatcherRequest(
    val bugCatcherEvent: BugCatcherEvent,
    val sdkProperties: SdkProperties,
    val applicationProperties: ApplicationProperties,
    val deviceProperties: DeviceProperties,
    override val cancellationToken: CancellationToken?
) : BaseRequest(cancellationToken = cancellationToken), JSONMarshallable {

    /**
     * Declared in the body, so it is left out of the data class's equals, hashCode and copy. It is
     * set only in init.
     */
    private var advertisingId: AdvertisingId? = null

    init {
        if (rawRequestPropertiesDcs.deferred.isComplete.not()) {
            val cachedAdvertisingId: Deferred<AdvertisingId> = InternalGfpSdk.getCachedAdvertisingId()
            // There is no waiting on an unfinished or failed lookup; the ID stays null and the
            // JSON reports unknown.
            advertisingId = if (cachedAdvertisingId.isSuccessful) {
                cachedAdvertisingId.result
            } else {
                null
            }

            // Must come after the advertisingId assignment, because the body argument calls
            // toJSONObject, which reads that field.
            rawRequestPropertiesDcs.trySetResult(
                result = HttpRequestProperties.Builder()
                    .uri(uri = Uri.parse("https://bug-collector.example/_store"))
                    .method(method = HttpMethod.POST)
                    .headers(headers = HttpHeaders().put("Content-Type", "application/json;charset=UTF-8"))
                    .body(body = toJSONObject())
                    .connectTimeoutMillis(connectTimeoutMillis = CONNECT_TIMEOUT)
                    .build()
            )
        }
    }

    /**
     * Exposes the same deferred that init completed.
     */
    override val rawRequestProperties: Deferred<HttpRequestProperties> = rawRequestPropertiesDcs.deferred

    /**
     * Builds a fresh object on each call, so the root check below runs again every time.
     */
    override fun toJSONObject(): JSONObject =
        JSONObject().apply {
            put("projectName", "gfp_sdk_aos")
            put("projectVersion", sdkProperties.sdkVersion)
            put("gfpUserId", bugCatcherEvent.gfpUserId)
            put("exception", bugCatcherEvent.stackTrace)
            put("cause", bugCatcherEvent.cause)
            put("body", bugCatcherEvent.message)
            // With no cached ID, both ad fields become the string unknown, so
            // isLimitAdTrackingEnabled holds either a boolean or that string.
            put("adId", advertisingId?.advertiserId ?: "unknown")
            put("isLimitAdTrackingEnabled", advertisingId?.isLimitAdTracking ?: "unknown")
            put("appName", applicationProperties.name)
            put("appVersion", applicationProperties.version)
            put("networkType", deviceProperties.networkType)
            put("carrier", deviceProperties.networkCarrierName)
            put("manufacturer", DeviceUtils.MANUFACTURER)
            put("deviceModel", DeviceUtils.MODEL)
            put("osVersion", DeviceUtils.OS_VERSION)
            put("locale", deviceProperties.locale)
            put("gfpPhase", sdkProperties.phase)
            put("isEmulator", DeviceUtils.IS_EMULATOR)
            put("isRooted", DeviceUtils.isRootAvailable())
        }

    /**
     * Keeps only the event. The SDK, application and device properties are read from
     * InternalGfpSdk on each create call.
     */
    class Factory(private val bugCatcherEvent: BugCatcherEvent) : Request.Factory {
        override fun create(cancellationToken: CancellationToken?): Request =
            BugCatcherRequest(
                bugCatcherEvent = bugCatcherEvent,
                sdkProperties = InternalGfpSdk.getSdkProperties(),
                applicationProperties = InternalGfpSdk.getApplicationProperties(),
                deviceProperties = InternalGfpSdk.getCachedDeviceProperties(),
                cancellationToken = cancellationToken
            )
    }

    companion object {
        /**
         * Connect timeout in milliseconds, 3000 meaning three seconds.
         */
        @VisibleForTesting
        internal const val CONNECT_TIMEOUT = 3000
    }
}
