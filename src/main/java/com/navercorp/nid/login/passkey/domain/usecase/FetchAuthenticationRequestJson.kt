/*
 * Fetches the authentication request JSON that a passkey sign-in needs, either for an existing web
 * session or directly from the SDK. The web path asks for the "getAuthenticationOptions" operation
 * with the session key. It fails with PASSKEY_SESSION_EXPIRED when the server reports the session
 * expired. The SDK path sends a fixed service type with clicked set to true. It fails with
 * PASSKEY_AUTHENTICATION_FAILED unless passkeyStatus is NONE.
 */
package com.navercorp.nid.login.passkey.domain.usecase

import com.navercorp.nid.core.nelo.domain.usecase.NidNelo
import com.navercorp.nid.login.passkey.domain.exception.PasskeyErrorType
import com.navercorp.nid.login.passkey.domain.exception.PasskeyException
import com.navercorp.nid.login.passkey.domain.repository.PasskeyRepository
import com.navercorp.nid.login.passkey.domain.vo.AuthenticationRequestJson
import com.navercorp.nid.login.passkey.domain.vo.PasskeyStatus

internal class FetchAuthenticationRequestJson(
    private val repository: PasskeyRepository,
) {
    suspend fun fromWeb(
        sessionKey: String,
    ): AuthenticationRequestJson {
        NidNelo.info(TAG, """
            fromWeb()
            sessionKey = ${if (sessionKey.isEmpty()) "(empty)" else "(hidden)"}
        """.trimIndent())
        val authenticationRequestJson = repository.fetchAuthenticationOptions("getAuthenticationOptions", sessionKey)
        NidNelo.info(TAG, """
            fromWeb()
            authenticationRequestJson.success: ${authenticationRequestJson.isSuccess()}
            authenticationRequestJson.status: ${authenticationRequestJson.status}
            authenticationRequestJson.requestJson: ${authenticationRequestJson.requestJson}
        """.trimIndent())
        // Comparing with true means a null expiry flag is treated as a live session.
        if (authenticationRequestJson.isSessionExpired() == true) {
            throw PasskeyException.create(PasskeyErrorType.PASSKEY_SESSION_EXPIRED)
        }
        return authenticationRequestJson
    }

    /**
     * username defaults to null, so the request can be made without naming a user.
     */
    suspend fun fromSdk(
        username: String? = null,
    ): AuthenticationRequestJson {
        NidNelo.info(TAG, """
            fromSdk()
        """.trimIndent())
        val authenticationRequestJson = repository.fetchAuthenticationRequest("131072", username, true)
        NidNelo.info(TAG, """
            fromSdk()
            authenticationRequestJson.success: ${authenticationRequestJson.isSuccess()}
            authenticationRequestJson.passkeyStatus: ${authenticationRequestJson.passkeyStatus}
            authenticationRequestJson.requestJson: ${authenticationRequestJson.requestJson}
        """.trimIndent())
        // Any passkeyStatus other than NONE counts as failure, so this method returns only when
        // the status is NONE.
        if (authenticationRequestJson.passkeyStatus != PasskeyStatus.NONE) {
            throw PasskeyException.create(PasskeyErrorType.PASSKEY_AUTHENTICATION_FAILED)
        }
        return authenticationRequestJson
    }

    companion object {
        private const val TAG = "FetchAuthenticationRequestJson"
    }
}
