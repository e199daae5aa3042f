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
     * Built once at construction, so every call to a() returns the same deferred, with the URL and
     * query values fixed when the request was created.
     */
    private val deferred: Deferred<HttpRequestProperties> = Validate.checkNotNull(
        HttpUrlBuilder.from(Gfp.Api.getGfpServerUrl()).f("vas")
            .g("vsi", videoAdScheduleParam.name).g("rl", videoAdScheduleParam.describePolicies())
            .g("ct", videoAdScheduleParam.platform).g("vcl", videoAdScheduleParam.duration)
            .g("so", videoAdScheduleParam.endOffset).i()
    ).let {
        // Wrapped as an already-available result, so no asynchronous work runs before the caller
        // receives the properties.
        Deferrer.forResult(
            HttpRequestProperties.Builder().l(it).j(HttpMethod.GET)
                .i("User-Agent" to Nas.getUserAgent()).f(5000).e()
        )
    }

    override fun a(): Deferred<HttpRequestProperties> = deferred

    companion object

    /**
     * Each a() call makes a new request with the given token, while all requests share this
     * factory's schedule parameters.
     */
    class Factory(
        private val videoAdScheduleParam: VideoAdScheduleParam
    ) : Request.Factory {
        override fun a(cancellationToken: CancellationToken?): Request =
            VideoScheduleRequest(videoAdScheduleParam, cancellationToken)
    }
}
