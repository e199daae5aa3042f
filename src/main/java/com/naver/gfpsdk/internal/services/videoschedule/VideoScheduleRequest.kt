package com.naver.gfpsdk.internal.services.videoschedule

import com.naver.ads.Nas
import com.naver.ads.deferred.CancellationToken
import com.naver.ads.deferred.Deferred
import com.naver.ads.deferred.Deferrer
import com.naver.ads.network.BaseRequest
import com.naver.ads.network.Request
import com.naver.ads.network.raw.HttpMethod
import com.naver.ads.network.raw.HttpRequestProperties
import com.naver.ads.network.raw.HttpUrlBuilder
import com.naver.ads.util.Validate
import com.naver.gfpsdk.Gfp
import com.naver.gfpsdk.VideoAdScheduleParam

internal data class VideoScheduleRequest(
    private val videoAdScheduleParam: VideoAdScheduleParam, private val cancellationToken: CancellationToken?
) : BaseRequest(cancellationToken) {
    /**
     * Built once at construction, so every read returns the same deferred, with the URL and
     * query values fixed when the request was created.
     */
    override val deferred: Deferred<HttpRequestProperties> = Validate.checkNotNull(
        HttpUrlBuilder.from(Gfp.Api.getGfpServerUrl()).appendPathSegments("vas")
            .addQueryParam("vsi", videoAdScheduleParam.name).addQueryParam("rl", videoAdScheduleParam.adSchedulePolicy)
            .addQueryParam("ct", videoAdScheduleParam.platformName).addQueryParam("vcl", videoAdScheduleParam.duration)
            .addQueryParam("so", videoAdScheduleParam.endOffset).toUri()
    ).let {
        // Wrapped as an already-available result, so no asynchronous work runs before the caller
        // receives the properties.
        Deferrer.forResult(
            HttpRequestProperties.Builder().uri(it).method(HttpMethod.GET)
                .headers("User-Agent" to Nas.getUserAgent()).connectTimeoutMillis(5000).build()
        )
    }

    companion object

    /**
     * Each create call makes a new request with the given token, while all requests share this
     * factory's schedule parameters.
     */
    class Factory(
        private val videoAdScheduleParam: VideoAdScheduleParam
    ) : Request.Factory {
        override fun create(cancellationToken: CancellationToken?): Request =
            VideoScheduleRequest(videoAdScheduleParam, cancellationToken)
    }
}
