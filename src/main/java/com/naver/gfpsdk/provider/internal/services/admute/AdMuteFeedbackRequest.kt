/*
 * Describes the feedback code request: a GET to the feedback URI from Gfp.Api, exposed as deferred
 * request properties. The factory builds a new request each time, holding the given cancellation
 * token.
 */
package com.naver.gfpsdk.provider.internal.services.admute

import android.net.Uri
import com.naver.gfpsdk.Gfp
import com.naver.gfpsdk.internal.CancellationToken
import com.naver.gfpsdk.internal.deferred.Deferred
import com.naver.gfpsdk.internal.network.HttpMethod
import com.naver.gfpsdk.internal.network.HttpRequestProperties
import com.naver.gfpsdk.internal.services.BaseRequest
import com.naver.gfpsdk.internal.services.Request

data class AdMuteFeedbackRequest(override val cancellationToken: CancellationToken?) : BaseRequest(cancellationToken) {

    init {
        // A result is only set while the deferred is still incomplete, so a result that is already
        // present stays as it is.
        if (!rawRequestPropertiesDcs.deferred.isComplete) {
            rawRequestPropertiesDcs.trySetResult(
                HttpRequestProperties.Builder()
                    .uri(Uri.parse(Gfp.Api.gfpFeedbackUri))
                    .method(HttpMethod.GET)
                    .build()
            )
        }
    }

    /**
     * This initializer runs after the init block, so the deferred is already complete when it is
     * read.
     */
    override val rawRequestProperties: Deferred<HttpRequestProperties> = rawRequestPropertiesDcs.deferred

    class Factory : Request.Factory {
        /**
         * Each call returns a separate request instance, with no state shared between calls.
         */
        override fun create(cancellationToken: CancellationToken?): Request = AdMuteFeedbackRequest(cancellationToken)
    }
}
