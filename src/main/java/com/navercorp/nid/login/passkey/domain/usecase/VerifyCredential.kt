/*
 * Sends a passkey assertion from Credential Manager to the server for checking, by one of two
 * paths. Each method logs its inputs with the credential data and session key masked. It then
 * takes the request id from the earlier authentication request and builds a JSON body that holds
 * the credential's response, username and inputId. The SDK path calls sendPasskeyRequest and
 * throws authentication-failed on a bad status or an unsuccessful reply. The web path calls
 * sendAuthenticationResult with a session key and throws only when the session has expired.
 */
package com.navercorp.nid.login.passkey.domain.usecase

import androidx.credentials.GetCredentialResponse
import androidx.credentials.PublicKeyCredential
import com.navercorp.nid.core.ext.toRequestBody
import com.navercorp.nid.core.nelo.domain.usecase.NidNelo
import com.navercorp.nid.login.passkey.domain.exception.PasskeyErrorType
import com.navercorp.nid.login.passkey.domain.exception.PasskeyException
import com.navercorp.nid.login.passkey.domain.repository.PasskeyRepository
import com.navercorp.nid.login.passkey.domain.vo.AuthenticationRequestJson
import com.navercorp.nid.login.passkey.domain.vo.PasskeyStatus
import com.navercorp.nid.login.passkey.domain.vo.VerifyCredentialResult
import org.json.JSONObject

/**
 * Holds no state besides the repository, so each call builds its request from its own arguments
 * only.
 */
internal class VerifyCredential(
    private val repository: PasskeyRepository
) {

    /**
     * SDK 로그인에서 패스키 인증 결과를 검증한다.
     *
     * @param authenticationRequestJson 연계(서버)에서 수신한 AuthenticationRequestJson
     * @param credentialResponse Credential Manager 인증을 통해 수신한 응답 데이터
     * @return VerifyCredentialResult
     */
    suspend fun verifyFromSdk(
        username: String? = null,
        inputId: String? = null,
        authenticationRequestJson: AuthenticationRequestJson,
        credentialResponse: GetCredentialResponse
    ): VerifyCredentialResult {
        // Only whether the credential data is empty gets logged, never its contents, while the
        // request options JSON is logged in full.
        NidNelo.info("VerifyCredential", """
            fromSdk()
            authenticationRequestJson.success: ${authenticationRequestJson.isSuccess()}
            authenticationRequestJson.status: ${authenticationRequestJson.status}
            authenticationRequestJson.requestJson: ${authenticationRequestJson.requestJson}
            credentialResponse.credential.type: ${credentialResponse.credential.type}
            credentialResponse.credential.data: ${if (credentialResponse.credential.data.isEmpty()) "" else "****"}
        """.trimIndent())

        val requestId = authenticationRequestJson.requestId
        val credential = credentialResponse.credential

        // Only a PublicKeyCredential carries an authentication response JSON; it is parsed here so
        // it nests in the body as an object, not as a quoted string.
        val credentialJson = when (credential) {
            is PublicKeyCredential -> {
                JSONObject(credential.authenticationResponseJson)
            }
            else -> JSONObject("")
        }

        val paramJson = JSONObject()
        // A null username or inputId leaves that key out, because org.json's put with a null value
        // removes the mapping.
        paramJson.put("username", username)
        paramJson.put("inputId", inputId)
        paramJson.put("requestId", requestId)
        paramJson.put("credential", credentialJson)
        // The same svctype value goes both into the body and into the repository call.
        paramJson.put("svctype", "131072")
        val verifyCredentialResult = repository.sendPasskeyRequest(
            svctype = "131072",
            requestBody = paramJson.toRequestBody()
        )
        NidNelo.info("VerifyCredential", """
            fromSdk()
            verifyCredentialResult: $verifyCredentialResult
        """.trimIndent())

        // Checked before isSuccess, so a reply that reports success but has a passkey status other
        // than NONE still fails; both checks raise the same error type.
        if (verifyCredentialResult.passkeyStatus != PasskeyStatus.NONE) {
            throw PasskeyException.create(PasskeyErrorType.PASSKEY_AUTHENTICATION_FAILED)
        }

        if (verifyCredentialResult.isSuccess.not()) {
            throw PasskeyException.create(PasskeyErrorType.PASSKEY_AUTHENTICATION_FAILED)
        }

        return verifyCredentialResult
    }

    /**
     * 웹 로그인에서 패스키 인증 결과를 전송한다.
     *
     * @param sessionKey 세션 키
     * @param authenticationRequestJson 연계(서버)에서 수신한 AuthenticationRequestJson
     * @param credentialResponse Credential Manager 인증을 통해 수신한 응답 데이터
     * @return VerifyCredentialResult
     */
    suspend fun verifyFromWeb(
        sessionKey: String,
        username: String? = null,
        inputId: String? = null,
        authenticationRequestJson: AuthenticationRequestJson,
        credentialResponse: GetCredentialResponse
    ): VerifyCredentialResult {
        NidNelo.info("VerifyCredential", """
            fromWeb()
            sessionKey : ${if (sessionKey.isEmpty()) "" else "****"}
            authenticationRequestJson.success: ${authenticationRequestJson.isSuccess()}
            authenticationRequestJson.status: ${authenticationRequestJson.status}
            authenticationRequestJson.requestJson: ${authenticationRequestJson.requestJson}
            credentialResponse.credential.type: ${credentialResponse.credential.type}
            credentialResponse.credential.data: ${if (credentialResponse.credential.data.isEmpty()) "" else "****"}
        """.trimIndent())

        val requestId = authenticationRequestJson.requestId
        val credential = credentialResponse.credential

        val credentialJson = when (credential) {
            is PublicKeyCredential -> {
                JSONObject(credential.authenticationResponseJson)
            }
            else -> JSONObject("")
        }

        // Unlike the SDK path, no svctype is added to the body, and the session key is passed to
        // the repository separately.
        val paramJson = JSONObject()
        paramJson.put("username", username)
        paramJson.put("inputId", inputId)
        paramJson.put("requestId", requestId)
        paramJson.put("credential", credentialJson)

        val verifyCredentialResult = repository.sendAuthenticationResult(
            method = "sendAuthenticationResult",
            sessionKey = sessionKey,
            requestBody = paramJson.toRequestBody()
        )
        NidNelo.info("VerifyCredential", """
            fromWeb()
            response : $verifyCredentialResult
        """.trimIndent())

        /**
         * 세션 만료시 예외 발생시킨다.
         */
        if (verifyCredentialResult.isSessionExpired) {
            throw PasskeyException.create(PasskeyErrorType.PASSKEY_SESSION_EXPIRED)
        }

        // Returned even when the reply is unsuccessful, because only session expiry becomes an
        // exception here, so callers must inspect the result.
        return verifyCredentialResult
    }

    companion object
}
