/*
 * Sends a cookie request body through CookieApi inside handleApi. The result and any exception are
 * both discarded, so callers never see a failure.
 */
package com.navercorp.nid.core.cookie.data.remote

import com.navercorp.nid.base.network.response.handleApi
import com.navercorp.nid.core.cookie.data.remote.api.CookieApi

internal class CookieRemoteDataSource(
    private val lcsApi: CookieApi,
) {
    suspend fun fetchCookie(
        body: String,
    ) {
        // Failures are ignored.
        runCatching {
            handleApi { lcsApi.getCookie(body) }
        }.exceptionOrNull()
    }
}
