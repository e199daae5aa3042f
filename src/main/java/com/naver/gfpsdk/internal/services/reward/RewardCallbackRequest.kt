/*
 * Builds the GET request for a reward callback. The callback fields and the app and SDK details
 * are packed into one Base64 string, which goes under query parameter k on requestUrl. The
 * finished HttpRequestProperties are wrapped in a Deferred while the request is constructed.
 * Factory creates one request per cancellation token from a single shared param.
 */
package com.naver.gfpsdk.internal.services.reward

import android.util.Base64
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
import com.naver.gfpsdk.internal.InternalGfpSdk

class RewardCallbackRequest(
    rewardCallbackParam: RewardCallbackParam,
    cancellationToken: CancellationToken?,
) : BaseRequest(cancellationToken) {
    /**
     * Built once when the request is created; every read hands back this same Deferred.
     */
    override val deferred: Deferred<HttpRequestProperties> =
        Deferrer.forResult(
            HttpRequestProperties.Builder()
                .uri(
                    Validate.checkNotNull(
                        HttpUrlBuilder.from(rewardCallbackParam.requestUrl)
                            .addQueryParam(PARAM_KEY_PLAIN_TEXT, encodeParams(rewardCallbackParam))
                            .toUri()
                    )
                )
                .method(HttpMethod.GET)
                .headers(
                    HttpHeaders()
                        .addHeader("Content-Type", "application/json;charset=UTF-8")
                )
                .build(),
        )

    /**
     * rt and stn both come from the same param instance, so the timestamp that is sent is the one
     * hashed into the token. The insertion order of mapOf fixes the order of the pairs in the
     * encoded string.
     */
    fun buildParams(rewardCallbackParam: RewardCallbackParam): Map<String, Any?> {
        val app = Nas.getApplicationProperties()
        val net = InternalGfpSdk.sdkProperties
        return mapOf(
            "rid" to rewardCallbackParam.requestId,
            "rt" to rewardCallbackParam.timestamp,
            "av" to app.version,
            "an" to app.name,
            "u" to rewardCallbackParam.adUnitId,
            "apn" to rewardCallbackParam.adProviderName,
            "pi" to rewardCallbackParam.adProviderPlaceId,
            "cid" to rewardCallbackParam.campaignId,
            "crid" to rewardCallbackParam.creativeId,
            "sn" to "Android",
            "sv" to net.sdkVersion,
            "stn" to rewardCallbackParam.sdkToken,
        )
    }

    /**
     * Null entries are dropped and the rest are joined as key=value with & between them, each
     * value as its toString() text. The result is then Base64 encoded, URL-safe, with no padding
     * or line breaks. For example, rid=r1, rt=42, u=null and sn=Android give
     * rid=r1&rt=42&sn=Android before encoding.
     */
    fun encodeParams(rewardCallbackParam: RewardCallbackParam): String {
        return buildParams(rewardCallbackParam)
            .filterValues { it != null }
            .map { "${it.key}=${it.value}" }
            .joinToString("&")
            .toByteArray()
            .run {
                Base64.encodeToString(this, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
            }
    }

    companion object {
        private const val PARAM_KEY_PLAIN_TEXT = "k"
    }

    class Factory(
        private val rewardCallbackParam: RewardCallbackParam,
    ) : Request.Factory {
        /**
         * Each call builds a new request, but all of them share one param, so the timestamp and
         * sdkToken stay the same across them.
         */
        override fun create(cancellationToken: CancellationToken?): Request =
            RewardCallbackRequest(rewardCallbackParam, cancellationToken)
    }
}
