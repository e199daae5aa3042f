package com.naver.gfpsdk.internal.mediation

/**
 * Result of [ResourceLoader.enqueue]: every resource of the request loaded, or the first failure.
 */
interface ResourceCallback {
    fun onResponse(request: ResourceRequest, response: ResourceResponse)

    fun onFailure(request: ResourceRequest, exception: Exception)
}
