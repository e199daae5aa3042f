/*
 * Declares the one suspend call that fetches the join response for a login token.
 */
package com.navercorp.nid.browser.domain.respository

import com.navercorp.nid.browser.data.remote.model.NidWebBrowserOAuthResponse

interface NidWebBrowserRepository {
    suspend fun requestJoinXauth(loginToken: String?): NidWebBrowserOAuthResponse?
}
