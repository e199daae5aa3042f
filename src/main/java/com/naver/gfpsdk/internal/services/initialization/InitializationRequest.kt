/*
 * Builds the SDK initialization call, a JSON POST to the is/v2 path under the GFP server URL. The
 * Factory reads the current SDK properties and constructs a request. Constructing it also
 * assembles the body: provider render types, ad request timeouts, and publisher, app and device
 * context gathered from Nas, flags and storage. Most values go through putOrUnknown, so they
 * arrive as strings, with UNKNOWN in place of nulls.
 */
package com.naver.gfpsdk.internal.services.initialization

import com.naver.ads.Nas
import com.naver.ads.deferred.CancellationToken
import com.naver.ads.deferred.Deferred
import com.naver.ads.deferred.Deferrer
import com.naver.ads.network.BaseRequest
import com.naver.ads.network.Request
import com.naver.ads.network.raw.HttpHeaders
import com.naver.ads.network.raw.HttpMethod
import com.naver.ads.network.raw.HttpRequestProperties
import com.naver.ads.network.raw.HttpUrlBuilder
import com.naver.ads.util.Validate
import com.naver.gfpsdk.Gfp
import com.naver.gfpsdk.internal.InternalGfpSdk
import com.naver.gfpsdk.internal.mediation.Providers
import com.naver.gfpsdk.internal.flags.GfpFlags
import com.naver.gfpsdk.internal.persistence.NacStorage
import com.naver.gfpsdk.properties.SdkProperties
import org.json.JSONArray
import org.json.JSONObject

internal data class InitializationRequest(
    private val sdkProperties: SdkProperties,
    private val cancellationToken: CancellationToken?
) : BaseRequest(cancellationToken) {

    /**
     * Built in the property initializer, so createRequestBody runs once, when the request object
     * is constructed. Later changes to flags, storage or device state do not alter a request that
     * already exists.
     */
    override val deferred: Deferred<HttpRequestProperties> = Deferrer.forResult(
        HttpRequestProperties.Builder()
            .uri(
                Validate.checkNotNull(
                    HttpUrlBuilder.from(Gfp.Api.getGfpServerUrl())
                        .appendPathSegments("is/v2")
                        .toUri()
                )
            )
            .method(HttpMethod.POST)
            .headers(HttpHeaders().addHeader("Content-Type", "application/json;charset=UTF-8"))
            .body(createRequestBody())
            .build()
    )

    // Stores the value as a string, or "UNKNOWN" when it is null.
    private fun JSONObject.putOrUnknown(name: String, value: Any?): JSONObject {
        if (value == null) {
            return put(name, "UNKNOWN")
        }
        return (if (value is String) {
            put(name, value)
        } else {
            // Non-string values are sent as their toString form. For example, a density of 2.75 is
            // sent as "2.75" and a screen width of 1080 as "1080".
            put(name, value.toString())
        }) ?: put(name, "UNKNOWN")
    }

    fun createRequestBody(): JSONObject {
        val application = Nas.getApplicationProperties()
        val device = Nas.getDeviceProperties()
        return JSONObject().apply {
            // The body always has three top-level keys: providers, configs and context.
            put("providers", JSONArray().apply {
                // Provider configurations whose type has no c2s render type are dropped. With
                // three configurations where one has none, the array gets two entries. Two
                // providers that share a render type name both appear, since nothing removes
                // duplicates.
                Providers.providerConfigurations.map {
                    it.providerType.c2sRenderType?.renderTypeName
                }.mapNotNull {
                    it
                }.forEach { renderType ->
                    put(
                        JSONObject().apply {
                            putOrUnknown("type", renderType)
                        }
                    )
                }
            })
            put("configs", JSONObject().apply {
                // Each timeout is sent under its own key as a string. A timeout of 3000 ms becomes
                // "3000", and a null timeout becomes UNKNOWN.
                putOrUnknown("bannerAdRequestTimeout", sdkProperties.bannerAdRequestTimeoutMillis)
                putOrUnknown("videoAdRequestTimeout", sdkProperties.videoAdRequestTimeoutMillis)
                putOrUnknown("unifiedAdRequestTimeout", sdkProperties.unifiedAdRequestTimeoutMillis)
                putOrUnknown("rewardedAdRequestTimeout", sdkProperties.rewardedAdRequestTimeoutMillis)
                putOrUnknown("interstitialAdRequestTimeout", sdkProperties.interstitialAdRequestTimeoutMillis)
            })
            put("context", JSONObject().apply {
                putOrUnknown("publisherCd", GfpFlags.PUBLISHER_CD.value)
                // Unlike the other context fields, an absent service code is never replaced with
                // UNKNOWN.
                val serviceCd = GfpFlags.SERVICE_CD.value
                // An empty service code is left out of the request.
                putOpt("serviceCd", serviceCd.ifEmpty { null })
                // The stored nac is sent as is, or as UNKNOWN when storage returns null.
                putOrUnknown("nac", NacStorage.getNac())
                // A fixed literal, so this field is never UNKNOWN.
                putOrUnknown("os", "Android")
                putOrUnknown("osVersion", device.osVersion)
                putOrUnknown("appName", application.name)
                putOrUnknown("appVersion", application.version)
                putOrUnknown("sdkVersion", sdkProperties.sdkVersion)
                putOrUnknown("bundle", application.packageName)
                putOrUnknown("manufacturer", device.manufacturer)
                putOrUnknown("deviceModel", device.deviceModel)
                // The device network type is sent by its categorized name, not by a raw value.
                putOrUnknown("networkType", device.networkType.categorizedName)
                putOrUnknown("carrier", device.carrierName)
                putOrUnknown("locale", device.locale)
                putOrUnknown("country", device.country)
                putOrUnknown("screenWidth", device.screenWidthInPixels)
                putOrUnknown("screenHeight", device.screenHeightInPixels)
                putOrUnknown("density", device.density)
            })
        }
    }

    companion object

    class Factory : Request.Factory {
        /**
         * Each call reads InternalGfpSdk.sdkProperties at that moment and builds a fresh request,
         * so every request body reflects the state at the time of its creation.
         */
        override fun create(cancellationToken: CancellationToken?): Request {
            return InitializationRequest(
                sdkProperties = InternalGfpSdk.sdkProperties,
                cancellationToken = cancellationToken
            )
        }
    }
}
