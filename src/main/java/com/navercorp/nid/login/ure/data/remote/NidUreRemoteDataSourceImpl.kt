/*
 * Runs the trusted-environment check against the remote endpoint and returns a domain result.
 * handleApi turns the Retrofit call into an NidApiResult. NidUreMapper then reduces that to a txId
 * on success, or a null txId with a message otherwise.
 */
package com.navercorp.nid.login.ure.data.remote

import com.navercorp.nid.base.network.response.handleApi
import com.navercorp.nid.login.ure.data.mapper.NidUreMapper
import com.navercorp.nid.login.ure.data.remote.api.UreApi
import com.navercorp.nid.login.ure.domain.datasource.remote.NidUreRemoteDataSource
import com.navercorp.nid.login.ure.domain.vo.NidVerificationRequestResult
import okhttp3.RequestBody

internal class NidUreRemoteDataSourceImpl(
    private val api: UreApi,
) : NidUreRemoteDataSource {
    override suspend fun requestTrustedEnvironment(
        cookie: String?,
        userAgent: String,
        sessionKey: String,
        level: String,
        svc: String,
        requestBody: RequestBody,
    ): NidVerificationRequestResult {
        // Arguments pass through unchanged. Retrofit leaves out the Cookie header when cookie is
        // null.
        val apiResult = handleApi {
            api.checkUre(
                cookie = cookie,
                userAgent = userAgent,
                sessionKey = sessionKey,
                level = level,
                svc = svc,
                requestBody = requestBody,
            )
        }

        return NidUreMapper.toVerificationRequestResult(apiResult)
    }
}
