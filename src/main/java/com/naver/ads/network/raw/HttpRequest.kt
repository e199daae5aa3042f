/*
 * Pairs request properties with caller tags and an optional cancellation token that is passed on
 * to DeferredNodeItem.
 */
package com.naver.ads.network.raw

import com.naver.ads.deferred.CancellationToken
import com.naver.ads.deferred.DeferredNodeItem

class HttpRequest(
    val properties: HttpRequestProperties,
    val tags: Map<Any, Any> = emptyMap(),
    override val cancellationToken: CancellationToken? = null,
) : DeferredNodeItem(cancellationToken)
