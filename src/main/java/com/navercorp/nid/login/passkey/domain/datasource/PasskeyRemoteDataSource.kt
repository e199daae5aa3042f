/*
 * Lists nine suspend server calls. Each takes plain strings or an OkHttp RequestBody and returns a
 * domain value object rather than a response DTO.
 */
package com.navercorp.nid.login.passkey.domain.datasource

import com.navercorp.nid.login.passkey.domain.vo.AuthenticationRequestJson
import com.navercorp.nid.login.passkey.domain.vo.EnrollPasskeyResult
import com.navercorp.nid.login.passkey.domain.vo.PasskeyEligibility
import com.navercorp.nid.login.passkey.domain.vo.RegistrationRequestJson
import com.navercorp.nid.login.passkey.domain.vo.VerifyCredentialResult
import okhttp3.RequestBody

/**
 * Passkey server calls. Those taking m and sessionKey serve the help-page (web) flow, the others
 * the SDK's login flow; each answers with the mapped domain value.
 */
internal interface PasskeyRemoteDataSource {
    /**
     * The caller builds the request body; the result is mapped to VerifyCredentialResult.
     */
    suspend fun postRequest(
        m: String,
        sessionKey: String,
        requestBody: RequestBody,
    ): VerifyCredentialResult

    /**
     * Uses the same arguments as postRequest but returns an EnrollPasskeyResult.
     */
    suspend fun putRequest(
        m: String,
        sessionKey: String,
        requestBody: RequestBody,
    ): EnrollPasskeyResult

    /**
     * username and clicked are nullable, so a call may send only svctype.
     */
    suspend fun checkClickState(
        svctype: String,
        username: String?,
        clicked: Boolean?,
    ): AuthenticationRequestJson

    suspend fun requestChallenge(
        m: String,
        sessionKey: String,
        username: String,
    ): RegistrationRequestJson

    /**
     * Takes no input, yet returns the same RegistrationRequestJson type as requestChallenge.
     */
    suspend fun fetchSessionKey(): RegistrationRequestJson

    /**
     * Maps the reply for the given action string to a PasskeyEligibility.
     */
    suspend fun sendAction(
        action: String,
    ): PasskeyEligibility

    /**
     * Returns AuthenticationRequestJson, the same type as checkClickState.
     */
    suspend fun logout(
        m: String,
        sessionKey: String,
    ): AuthenticationRequestJson

    /**
     * Sends a language code together with a request body and returns the EnrollPasskeyResult type
     * that putRequest also uses.
     */
    suspend fun fetchLocalizedText(
        lang: String,
        requestBody: RequestBody,
    ): EnrollPasskeyResult

    /**
     * Returns the same VerifyCredentialResult as postRequest but is keyed by svctype instead of m
     * and sessionKey.
     */
    suspend fun uploadForService(
        svctype: String,
        requestBody: RequestBody,
    ): VerifyCredentialResult
}
