/*
 * Abstract Request base that holds only an optional cancellation token.
 */
package com.naver.ads.network

import com.naver.ads.deferred.CancellationToken

abstract class BaseRequest(
    private val cancellationToken: CancellationToken?
) : Request
