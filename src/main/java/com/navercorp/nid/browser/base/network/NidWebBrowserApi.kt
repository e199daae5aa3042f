package com.navercorp.nid.browser.base.network

import com.navercorp.nid.browser.data.remote.model.NidWebBrowserOAuthResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * Login call of the SDK's browser: the signed OAuth 1.0 request that turns a login token handed
 * over by a page (after joining) into a session.
 */
interface NidWebBrowserApi {
    @GET("/naver.oauth")
    suspend fun requestLogin(
        @QueryMap parameters: Map<String, String?>,
    ): Response<NidWebBrowserOAuthResponse>
}
