/*
 * Sends a newly created passkey credential to the server to finish enrollment, either for a web
 * session or from the SDK. Both paths build the same body: {"requestId": ..., "credential":
 * {...}}, from the registration options and the platform's registration response. The caller must
 * therefore already hold a CreatePublicKeyCredentialResponse from the creation step. The web path
 * goes through sendRegistrationResult and turns an expired session into PasskeyException. The SDK
 * path calls enrollPasskey with the device locale and returns the result unchecked.
 */
package com.navercorp.nid.login.passkey.domain.usecase

import androidx.credentials.CreatePublicKeyCredentialResponse
import com.navercorp.nid.core.ext.toRequestBody
import com.navercorp.nid.core.nelo.domain.usecase.NidNelo
import com.navercorp.nid.login.passkey.domain.exception.PasskeyErrorType
import com.navercorp.nid.login.passkey.domain.exception.PasskeyException
import com.navercorp.nid.login.passkey.domain.repository.PasskeyRepository
import com.navercorp.nid.login.passkey.domain.vo.EnrollPasskeyResult
import com.navercorp.nid.login.passkey.domain.vo.RegistrationRequestJson
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale

internal class EnrollPasskeyCredentials(
    private val repository: PasskeyRepository,
) {
    @Throws(PasskeyException::class, JSONException::class)
    suspend fun enrollFromWeb(
        sessionKey: String,
        registrationRequestJson: RegistrationRequestJson,
        publicKeyCredentialResponse: CreatePublicKeyCredentialResponse,
    ): EnrollPasskeyResult {
        // The session key itself is never logged; only whether it is empty shows.
        NidNelo.info(TAG, """
            fromWeb()
            sessionKey : ${if (sessionKey.isEmpty()) "(empty)" else "(hidden)"}
        """.trimIndent())
        val requestId = registrationRequestJson.requestId
        // The JSONObject constructor throws JSONException if registrationResponseJson is not a
        // valid JSON object, hence the declared JSONException.
        val credential = JSONObject(publicKeyCredentialResponse.registrationResponseJson)
        val jsonObject = JSONObject().apply {
            put("requestId", requestId)
            put("credential", credential)
        }
        val enrollPasskeyResult = repository.sendRegistrationResult("sendRegistrationResult", sessionKey, jsonObject.toRequestBody())
        NidNelo.info(TAG, """
            fromWeb()
            enrollPasskeyResult: ${enrollPasskeyResult}
        """.trimIndent())
        // isSessionExpired is compared with true, so a null result counts as not expired and is
        // returned normally.
        if (enrollPasskeyResult.isSessionExpired() == true) {
            throw PasskeyException.create(PasskeyErrorType.PASSKEY_SESSION_EXPIRED)
        }
        return enrollPasskeyResult
    }

    suspend fun enrollFromSdk(
        registrationRequestJson: RegistrationRequestJson,
        publicKeyCredentialResponse: CreatePublicKeyCredentialResponse,
    ): EnrollPasskeyResult {
        NidNelo.info(TAG, """
            fromSdk()
            publicKeyCredentialResponse.registrationResponseJson: ${publicKeyCredentialResponse.registrationResponseJson}
        """.trimIndent())
        // Locale.toString gives forms such as "en_US" or "ko_KR", which are sent as lang.
        val lang = Locale.getDefault().toString()
        val requestId = registrationRequestJson.requestId
        val credential = JSONObject(publicKeyCredentialResponse.registrationResponseJson)
        val jsonObject = JSONObject().apply {
            put("requestId", requestId)
            put("credential", credential)
        }
        val enrollPasskeyResult = repository.enrollPasskey(lang, jsonObject.toRequestBody())
        NidNelo.info(TAG, """
            fromSdk()
            enrollPasskeyResult: ${enrollPasskeyResult}
        """.trimIndent())
        // Unlike enrollFromWeb, no session check is made here; the result goes back whatever its
        // status.
        return enrollPasskeyResult
    }

    companion object {
        private const val TAG = "EnrollPasskeyCredentials"
    }
}
