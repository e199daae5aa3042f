/*
 * Declares the suspending network call that sends the encrypted factor body with cookie, user
 * agent and session values, returning txId and message.
 */
package com.navercorp.nid.login.ure.domain.datasource.remote

import com.navercorp.nid.login.ure.domain.vo.NidVerificationRequestResult
import okhttp3.RequestBody

interface NidUreRemoteDataSource {

    suspend fun requestTrustedEnvironment(
        cookie: String?,
        userAgent: String,
        sessionKey: String,
        level: String,
        svc: String,
        requestBody: RequestBody
    ): NidVerificationRequestResult
}
