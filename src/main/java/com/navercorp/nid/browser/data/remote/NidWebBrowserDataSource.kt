/*
 * Performs a login call, stores the response cookies in the shared cookie manager, then returns
 * the parsed body on a successful status and null otherwise.
 */
package com.navercorp.nid.browser.data.remote

import com.navercorp.nid.browser.base.network.NidWebBrowserApi
import com.navercorp.nid.browser.data.remote.model.NidWebBrowserOAuthResponse
import com.navercorp.nid.login.cookie.NidCookieManager

class NidWebBrowserDataSource(
    private val api: NidWebBrowserApi
) {

    suspend fun getLoginResult(parameters: Map<String, String?>): NidWebBrowserOAuthResponse? {
        val response = api.requestLogin(parameters)

        val url = response.raw().request.url.toString()

        val cookies = NidCookieManager.getInstance()
            .getCookieFromHeader(response.headers().toMultimap())

        // This runs before the status check, so cookies from a failed response are stored too.
        NidCookieManager.getInstance().setCookie(url, cookies)

        return if (response.isSuccessful) {
            response.body()
        } else {
            null
        }
    }
}
