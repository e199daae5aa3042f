/*
 * Builds a client name from the SDK service code, URL-encodes it as EUC-KR and calls the cookie
 * endpoint. Any failure is logged rather than thrown, so callers never see an exception.
 */
package com.navercorp.nid.core.cookie.domain.usecase

import com.navercorp.nid.core.cookie.data.repository.CookieRepositoryImpl
import com.navercorp.nid.core.nelo.domain.usecase.NidNelo
import com.navercorp.nid.login.NaverLoginSdk
import java.net.URLEncoder

class FetchBCookieLambda(private val owner: CookieDependencies) {

    suspend fun fetch() {
        val clientName = "client://${NaverLoginSdk.serviceCode}.android"
        // If the charset is rejected and encoding throws, the unencoded name is sent instead.
        val uriEncoded = runCatching { URLEncoder.encode(clientName, "EUC_KR") }.getOrDefault(clientName)

        // A repository of another type makes the cast throw, which is caught and logged like a
        // network error.
        runCatching { (owner.repository as CookieRepositoryImpl).api.getCookie(uriEncoded) }
            .getOrElse { NidNelo.error("GetBCookie", Exception(it), "fromJava()") }
    }
}
