/*
 * Builds the HTTP GET request for an ad call by combining the ad parameters, user, device, SDK,
 * test and consent properties and provider signals into one query-string URL. The request
 * properties are produced lazily, in a background continuation that runs after the advertising
 * properties resolve. That continuation blocks while it waits for the signals bundle, then builds
 * the URI and attaches a User-Agent header and, when set, a Cookie header. `Factory` creates a new
 * request for each cancellation token and reuses the same ad parameters and signals deferred every
 * time.
 */
package com.naver.gfpsdk.internal.services.adcall

import android.net.Uri
import android.os.Bundle
import com.naver.ads.Nas
import com.naver.ads.deferred.CancellationToken
import com.naver.ads.deferred.Deferred
import com.naver.ads.deferred.DeferredExecutors
import com.naver.ads.deferred.Deferrer
import com.naver.ads.network.BaseRequest
import com.naver.ads.network.Request
import com.naver.ads.network.raw.HttpHeaders
import com.naver.ads.network.raw.HttpMethod
import com.naver.ads.network.raw.HttpRequestProperties
import com.naver.ads.network.raw.HttpUrlBuilder
import com.naver.ads.persistence.NasConsentFlags
import com.naver.ads.properties.AdvertisingProperties
import com.naver.ads.util.BooleanUtils
import com.naver.ads.util.Validate
import com.naver.gfpsdk.AdParam
import com.naver.gfpsdk.Gfp
import com.naver.gfpsdk.internal.InternalGfpSdk
import com.naver.gfpsdk.internal.persistence.NacStorage
import com.naver.gfpsdk.internal.properties.TestProperties
import com.naver.gfpsdk.mediation.ProviderType
import com.naver.gfpsdk.properties.SdkProperties
import com.naver.gfpsdk.properties.UserProperties

/**
 * As a data class, its equality and hashCode use all four constructor values, including the
 * cancellation token.
 */
internal data class AdCallRequest(
    val adParam: AdParam,
    val signalsBundleDeferred: Deferred<Bundle>,
    private val cancellationToken: CancellationToken?,
    private val isCallForCaching: Boolean
) : BaseRequest(cancellationToken) {
    /**
     * Computed once, the first time `deferred` is read, and cached after that. The work runs on
     * the background executor, so the blocking wait inside createUri does not happen on the thread
     * that reads `deferred`.
     */
    private val rawRequestProperties by lazy {
        Nas.advertisingProperties
            .continueWith({ task ->
                // Falls back to the default advertising properties when they could not be resolved.
                val advertisingProperties =
                    task.takeIf { it.isSuccessful }?.result ?: AdvertisingProperties.config
                // Blocks on the signals deferred before any query parameter is added, so the whole
                // URL is built in one pass.
                val uri = createUri(adParam, advertisingProperties, signalsBundleDeferred, isCallForCaching)
                HttpRequestProperties.Builder()
                    .uri(uri)
                    .method(HttpMethod.GET)
                    .headers(HttpHeaders().apply {
                        // The same user agent string is also sent as the `ua` query parameter in
                        // buildUrl.
                        addHeader("User-Agent", Nas.getUserAgent())
                        // The Cookie header is added only when a birthday value is set, and that
                        // value becomes the whole header.
                        InternalGfpSdk.userProperties.birthday?.let {
                            addHeader("Cookie", it)
                        }
                    })
                    .connectTimeoutMillis(5000)
                    .build()
            }, DeferredExecutors.BACKGROUND_EXECUTOR)
    }

    /**
     * Every read returns the same lazily created deferred, so repeated reads never rebuild the
     * URI.
     */
    @Suppress("UNCHECKED_CAST")
    override val deferred: Deferred<HttpRequestProperties>
        get() {
        return rawRequestProperties as Deferred<HttpRequestProperties>
    }

    class Factory(
        private val adParam: AdParam,
        private val signalsBundle: Deferred<Bundle>,
        private val isCallForCaching: Boolean
    ) : Request.Factory {
        /**
         * Each call returns a new request that shares this factory's AdParam and signals deferred.
         * Only the cancellation token differs between the requests.
         */
        override fun create(cancellationToken: CancellationToken?): Request {
            return AdCallRequest(adParam, signalsBundle, cancellationToken, isCallForCaching)
        }
    }

    companion object {
        fun createUri(
            adParam: AdParam,
            advertisingProperties: AdvertisingProperties,
            signalsBundleDeferred: Deferred<Bundle>,
            isCallForCaching: Boolean
        ): Uri {
            // If the await fails or yields null, an empty Bundle is used instead. In that case
            // only the PREBID and APS entries can still reach the `aap` parameter.
            val signalsBundle: Bundle =
                runCatching { Deferrer.await(signalsBundleDeferred) ?: Bundle() }
                    .getOrDefault(Bundle())
            return buildUrl(adParam, advertisingProperties, signalsBundle, isCallForCaching)
        }

        private fun buildUrl(
            adParam: AdParam,
            advertisingProperties: AdvertisingProperties,
            signalsBundle: Bundle,
            isCallForCaching: Boolean
        ): Uri {
            val nasApplicationProperties = Nas.getApplicationProperties()
            val nasDeviceProperties = Nas.getDeviceProperties()
            val sdkProperties: SdkProperties = InternalGfpSdk.sdkProperties
            val userProperties: UserProperties = InternalGfpSdk.userProperties
            val testProperties: TestProperties = InternalGfpSdk.testProperties
            // Parameters are appended in the order written, starting from the server URL plus the
            // gfp/v1 path. User custom attributes are merged with adParam.customParam, and on a
            // duplicate key the adParam value wins because it is on the right side of `+`.
            val httpUrlBuilder = HttpUrlBuilder.from(Gfp.Api.getGfpServerUrl()).appendPathSegments("gfp/v1")
                .addQueryParam("u", adParam.adUnitId)
                .addQueryParam("cti", adParam.contentId)
                .addQueryParam("r", adParam.encodedRefererPageUrl)
                .addQueryParam("c", adParam.encodedCurrentPageUrl)
                .addQueryParam(
                    "p",
                    AdParam.encodeCustomParam(
                        userProperties.customAttributes + adParam.customParam
                    )
                )
                .apply {
                    // Adds `pp` only when buildSeqParam returns something. With no usable sequence
                    // the parameter is left out entirely.
                    val seqParam = buildSeqParam(adParam)
                    if (seqParam.isNotEmpty()) {
                        addQueryParam("pp", seqParam)
                    }
                }
                .addQueryParam("aap", buildProviderParams(signalsBundle, adParam))
                .addQueryParam("vsi", adParam.vsi)
                .addQueryParam("vri", adParam.vri)
                .addQueryParam("vcl", adParam.vcl)
                .addQueryParam("vsd", adParam.vsd)
                .addQueryParam("vrr", adParam.vrr)
                .addQueryParam("ba", adParam.advertiserDomainsJoined)
                .addQueryParam("bx", adParam.adDuplicationKeysJoined)
                .addQueryParam("ai", advertisingProperties.advertisingIdProvider)
                .addQueryParam("oo", BooleanUtils.toZeroOrOneInt(advertisingProperties.isLimitAdTrackingEnabled))
                .addQueryParam("sv", sdkProperties.sdkVersion)
                .addQueryParam("sn", "Android")
                .addQueryParam("av", nasApplicationProperties.version)
                .addQueryParam("an", nasApplicationProperties.name)
                .addQueryParam("dip", testProperties.label)
                .addQueryParam("uid", userProperties.id)
                .addQueryParam("yob", userProperties.age)
                .addQueryParam("uct", userProperties.country)
                .addQueryParam("ul", userProperties.language)
                .addQueryParam("g", userProperties.gender?.code)
                .addQueryParam("abt", userProperties.region)
                .addQueryParam("dl", nasDeviceProperties.language)
                .addQueryParam("dlt", nasDeviceProperties.location?.latitude)
                .addQueryParam("dln", nasDeviceProperties.location?.longitude)
                .apply {
                    // Adds `iv` and `ivt` together, and only for a non-blank advertising ID. A
                    // null or whitespace-only ID leaves out both.
                    val advertisingId = advertisingProperties.advertisingId?.takeIf { it.isNotBlank() }
                    if (advertisingId != null) {
                        addQueryParam("iv", advertisingId)
                        addQueryParam("ivt", 2)
                    }
                }
                .addQueryParam("ddt", nasDeviceProperties.density)
                .addQueryParam("dh", nasDeviceProperties.screenHeightInPixels)
                .addQueryParam("dw", nasDeviceProperties.screenWidthInPixels)
                .addQueryParam("dmk", nasDeviceProperties.manufacturer)
                .addQueryParam("dmd", nasDeviceProperties.deviceModel)
                .addQueryParam("dcrr", nasDeviceProperties.carrierName)
                .addQueryParam("t", testProperties.count)
                .addQueryParam("omp", sdkProperties.appName)
                .addQueryParam("omv", sdkProperties.sdkVersion)
                .addQueryParam("nt", nasDeviceProperties.networkType.ortbTypeNumber)
                .apply {
                    // Each consent string below is sent only when it is non-null and not blank. If
                    // any one is missing, only that parameter is skipped.
                    val tcfTcString = NasConsentFlags.getTcfTcString()?.takeIf { it.isNotBlank() }
                    if (tcfTcString != null) {
                        addQueryParam("iabtcstring", tcfTcString)
                    }
                }
                .apply {
                    val usPrivacyString = NasConsentFlags.getUsPrivacyString()?.takeIf { it.isNotBlank() }
                    if (usPrivacyString != null) {
                        addQueryParam("iabuspstring", usPrivacyString)
                    }
                }
                .apply {
                    val gppString = NasConsentFlags.getGppString()?.takeIf { it.isNotBlank() }
                    if (gppString != null) {
                        addQueryParam("iabgppstring", gppString)
                    }
                }
                .apply {
                    val gppSid = NasConsentFlags.getGppSid()?.takeIf { it.isNotBlank() }
                    if (gppSid != null) {
                        // Underscores become commas, so a stored value of "2_7" is sent as "2,7".
                        addQueryParam("iabgppsid", gppSid.replace("_", ","))
                    }
                }
                .also { httpUrlBuilder ->
                    val privacyConsent = userProperties.privacyConsent
                    if (privacyConsent != null) {
                        // A null consent leaves out `tfcd`, true sends 1 and false sends 0. `tfua`
                        // below follows the same three cases.
                        httpUrlBuilder.addQueryParam("tfcd", if (privacyConsent) 1 else 0)
                    }
                }
                .also { httpUrlBuilder ->
                    val marketingConsent = userProperties.marketingConsent
                    if (marketingConsent != null) {
                        httpUrlBuilder.addQueryParam("tfua", if (marketingConsent) 1 else 0)
                    }
                }
                .addQueryParam("ua", Nas.getUserAgent())
                .addQueryParam("nid", userProperties.keyword)
                .addQueryParam("nc", NacStorage.getNac())
                .addQueryParam("rcc", adParam.rewardCustomParamString)
                .addQueryParam("utn", adParam.userToken)
                .addQueryParam("uim", adParam.uim)
                .addQueryParam("dc", BooleanUtils.toZeroOrOneInt(isCallForCaching))
            // The builder's Uri goes through Validate.checkNotNull so the function can return a
            // non-null Uri.
            return Validate.checkNotNull(httpUrlBuilder.toUri())
        }

        /**
         * Returns an encoded map that holds only `seq`. For example, sequence 3 gives the encoding
         * of {seq=3}, while a null or negative sequence such as -1 gives an empty string.
         */
        fun buildSeqParam(adParam: AdParam): String {
            val params = mutableMapOf<String, String>()
            // Only non-negative sequence numbers are sent.
            adParam.sequence?.takeIf { it >= 0 }?.let {
                params["seq"] = it.toString()
            }
            if (params.isEmpty()) return ""
            return AdParam.encodeCustomParam(params)
        }

        fun buildProviderParams(
            signalsBundle: Bundle,
            adParam: AdParam
        ): String {
            // Walks every ProviderType and skips any type whose paramKey is null or whose value is
            // null or blank. For example, key "k" with value "a b" yields "gfp_ap:k,a%20b", and
            // entries are joined with ";". If no provider qualifies, the result is an empty
            // string.
            return ProviderType.values().mapNotNull { providerType ->
                val encodedKey = providerType.paramKey ?: return@mapNotNull null
                // PREBID and APS take their values from AdParam. Every other provider type is
                // looked up in the signals bundle under its enum name.
                val value = when (providerType) {
                    ProviderType.PREBID -> adParam.prebidParamString
                    ProviderType.APS -> adParam.apsParamString
                    else -> signalsBundle.getString(providerType.name)
                }?.takeIf { it.isNotBlank() } ?: return@mapNotNull null
                "gfp_ap:$encodedKey,${Uri.encode(value)}"
            }.joinToString(";")
        }
    }
}
