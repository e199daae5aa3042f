package com.navercorp.nid.login.network.repository

import com.navercorp.nid.login.network.api.NidApi
import com.navercorp.nid.login.referrer.NidLoginEntryPoint

internal class TokenLoginResponseRequest(
    private val api: NidApi,
    private val requestId: String,
    private val code: String,
    private val state: String,
    private val entryPoint: NidLoginEntryPoint,
) {
    /**
     * Sends the request id, code and state, with the entry point serialized as JSON in urlScheme.
     */
    suspend operator fun invoke() = api.fetchUrl(
        requestId = requestId,
        code = code,
        state = state,
        urlScheme = entryPoint.buildJson(),
    )
}
