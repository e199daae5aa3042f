/*
 * Base for requests that tie a completion source for HTTP request properties to their cancellation
 * token.
 */
package com.naver.gfpsdk.internal.services

import androidx.annotation.Keep
import com.naver.gfpsdk.internal.CancellationToken
import com.naver.gfpsdk.internal.deferred.DeferredCompletionSource
import com.naver.gfpsdk.internal.network.HttpRequestProperties

@Keep
abstract class BaseRequest(protected open val cancellationToken: CancellationToken?) : Request {

    /**
     * Created on first access, so an overriding cancellationToken in a subclass is already
     * initialized by then.
     */
    protected val rawRequestPropertiesDcs by lazy { DeferredCompletionSource<HttpRequestProperties>(cancellationToken) }
}
