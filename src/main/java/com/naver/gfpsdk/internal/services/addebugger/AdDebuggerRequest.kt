/*
 * Builds the GET request for the ad debugger endpoint. The URL is assembled on a background
 * executor once the advertising-properties deferred completes. The result is held in a lazy, so
 * every read of deferred returns the same Deferred. Factory gives BaseCaller a fresh request for
 * each call, carrying the caller's cancellation token.
 */
package com.naver.gfpsdk.internal.services.addebugger

import com.naver.ads.Nas
import com.naver.ads.deferred.CancellationToken
import com.naver.ads.deferred.Deferred
import com.naver.ads.deferred.DeferredExecutors
import com.naver.ads.network.BaseRequest
import com.naver.ads.network.Request
import com.naver.ads.network.raw.HttpMethod
import com.naver.ads.network.raw.HttpRequestProperties
import com.naver.ads.network.raw.HttpUrlBuilder
import com.naver.ads.properties.AdvertisingProperties
import com.naver.ads.util.Validate
import com.naver.gfpsdk.Gfp
import com.naver.gfpsdk.internal.InternalGfpSdk
import com.naver.gfpsdk.internal.flags.GfpFlags

internal data class AdDebuggerRequest(
    private val cancellationToken: CancellationToken?
) : BaseRequest(cancellationToken) {

    @Suppress("UNCHECKED_CAST")
    override val deferred: Deferred<HttpRequestProperties>
        get() {
        // Reading value starts the advertising-properties chain on first access only; later reads
        // reuse the same Deferred.
        return rawRequestProperties.value as Deferred<HttpRequestProperties>
    }

    private val rawRequestProperties = lazy {
        // The URL is built from the outcome of Nas.advertisingProperties whether or not that step
        // succeeded.
        Nas.advertisingProperties
            .continueWith({
                rawRequestPropertiesFrom(it)
            }, DeferredExecutors.BACKGROUND_EXECUTOR)

    }

    class Factory : Request.Factory {
        override fun create(cancellationToken: CancellationToken?): Request {
            // Each call creates a new request, so its lazy URL building runs again.
            return AdDebuggerRequest(cancellationToken)
        }
    }

    companion object {

        /**
         * Runs on the background executor; deferred is the finished advertising-properties step,
         * whatever its outcome.
         */
        private fun rawRequestPropertiesFrom(deferred: Deferred<*>): HttpRequestProperties {

            // A failed or null result falls back to AdvertisingProperties.config, so the request is
            // still built.
            val advertisingProperties = deferred
                .takeIf { it.isSuccessful }
                ?.result as AdvertisingProperties?
                ?: AdvertisingProperties.config

            val baseUrl = Gfp.Api.getGfpServerUrl()

            // Example: with publisher code P, the URL becomes
            // base/adDebugger/v1?ai=...&os=ANDROID&publisherCd=P&sdkVersion=..., with serviceCd
            // appended only when it is non-empty.
            return HttpUrlBuilder.from(baseUrl)
                .appendPathSegments("adDebugger/v1")
                .addQueryParam(
                    "ai",
                    advertisingProperties.advertisingId
                )
                .addQueryParam("os", "ANDROID")
                .addQueryParam("publisherCd", GfpFlags.PUBLISHER_CD.value)
                .addQueryParam("sdkVersion", InternalGfpSdk.sdkProperties.sdkVersion)
                .apply {
                    // An empty service code adds no serviceCd parameter at all, rather than an
                    // empty one.
                    GfpFlags.SERVICE_CD.value.takeIf { it.isNotEmpty() }?.let {
                        addQueryParam("serviceCd", it)
                    }
                }
                .toUri()
                .let { Validate.checkNotNull(it) }
                .let {
                    HttpRequestProperties.Builder()
                        .uri(it)
                        .method(HttpMethod.GET)
                        .build()
                }
        }
    }
}
