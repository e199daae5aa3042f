/*
 * Describes a request whose deferred yields HTTP request properties, built by a factory given an
 * optional cancellation token.
 */
package com.naver.ads.network

import com.naver.ads.deferred.CancellationToken
import com.naver.ads.deferred.Deferred
import com.naver.ads.network.raw.HttpRequestProperties

interface Request {

    interface Factory {
        fun create(cancellationToken: CancellationToken?): Request
    }

    val deferred: Deferred<HttpRequestProperties>
}
