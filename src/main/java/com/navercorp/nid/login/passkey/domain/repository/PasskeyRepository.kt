/*
 * Declares the contract the passkey use cases call to reach the server and the platform credential
 * manager. Server calls fetch registration or authentication options, or send signed results. They
 * return value objects and are declared to throw PasskeyException. Request bodies arrive as
 * ready-made okhttp RequestBody values, so callers build the JSON themselves. The rest create or
 * get a credential for an activity context, or convert request JSON into credential-manager
 * request types.
 */
package com.navercorp.nid.login.passkey.domain.repository

import android.content.Context
import androidx.credentials.CreateCredentialResponse
import androidx.credentials.CreatePublicKeyCredentialRequest
import androidx.credentials.CredentialOption
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import com.navercorp.nid.login.passkey.domain.exception.PasskeyException
import com.navercorp.nid.login.passkey.domain.vo.AuthenticationRequestJson
import com.navercorp.nid.login.passkey.domain.vo.EnrollPasskeyResult
import com.navercorp.nid.login.passkey.domain.vo.PasskeyEligibility
import com.navercorp.nid.login.passkey.domain.vo.RegistrationRequestJson
import com.navercorp.nid.login.passkey.domain.vo.VerifyCredentialResult
import okhttp3.RequestBody

/**
 * CreatePasskeyCredential, EnrollPasskeyCredentials and FetchAuthenticationRequestJson each take
 * an implementation through their constructor.
 */
internal interface PasskeyRepository {
    suspend fun getPasskeyCredential(activityContext: Context, credentialRequest: GetCredentialRequest): GetCredentialResponse

    @Throws(PasskeyException::class)
    suspend fun checkPasskeySupport(): RegistrationRequestJson

    @Throws(PasskeyException::class)
    suspend fun fetchRegistrationOptions(
        method: String,
        sessionKey: String,
        username: String,
    ): RegistrationRequestJson

    @Throws(PasskeyException::class)
    suspend fun enrollPasskey(
        lang: String,
        requestBody: RequestBody,
    ): EnrollPasskeyResult

    /**
     * Web-flow counterpart of enrollPasskey: method names the server operation, such as
     * "sendRegistrationResult", and sessionKey carries the web session instead of a locale string.
     */
    @Throws(PasskeyException::class)
    suspend fun sendRegistrationResult(
        method: String,
        sessionKey: String,
        requestBody: RequestBody,
    ): EnrollPasskeyResult

    /**
     * FetchAuthenticationRequestJson.fromSdk calls this with a fixed svctype string and clicked
     * set to true, so only username varies.
     */
    @Throws(PasskeyException::class)
    suspend fun fetchAuthenticationRequest(
        svctype: String,
        username: String?,
        clicked: Boolean?,
    ): AuthenticationRequestJson

    @Throws(PasskeyException::class)
    suspend fun fetchAuthenticationOptions(
        method: String,
        sessionKey: String,
    ): AuthenticationRequestJson

    suspend fun runPasskeyAction(action: String): PasskeyEligibility

    @Throws(PasskeyException::class)
    suspend fun sendAuthenticationResult(
        method: String,
        sessionKey: String,
        requestBody: RequestBody,
    ): VerifyCredentialResult

    @Throws(PasskeyException::class)
    suspend fun sendPasskeyRequest(
        svctype: String,
        requestBody: RequestBody,
    ): VerifyCredentialResult

    fun isPasskeySupported(): Boolean

    fun reportPasskeyResult(isSuccess: Boolean)

    fun parseCreateRequestJson(requestJson: String): CreatePublicKeyCredentialRequest

    /**
     * clientDataHash defaults to null, so callers may omit it.
     */
    fun toCredentialOption(
        requestJson: String,
        clientDataHash: ByteArray? = null,
    ): CredentialOption

    /**
     * Returns the general CreateCredentialResponse; CreatePasskeyCredential narrows it to the
     * public-key subtype.
     */
    suspend fun createPasskeyCredential(activityContext: Context, createPublicKeyCredentialRequest: CreatePublicKeyCredentialRequest): CreateCredentialResponse
}
