package com.navercorp.nid.login.passkey.data.remote

import com.navercorp.nid.base.network.response.handleApi
import com.navercorp.nid.login.passkey.data.mapper.PasskeyMapper
import com.navercorp.nid.login.passkey.data.remote.api.PasskeyApi
import com.navercorp.nid.login.passkey.domain.datasource.PasskeyRemoteDataSource
import okhttp3.RequestBody

/**
 * Passkey remote data source.
 */
internal class NidPasskeyRemoteDataSource(
    private val api: PasskeyApi,
) : PasskeyRemoteDataSource {
    /**
     * The help-page calls share one path; m selects the operation, and each one maps through its
     * own mapper.
     */
    override suspend fun postRequest(m: String, sessionKey: String, requestBody: RequestBody) =
        handleApi {
            api.verifyCredential(
                m = m,
                sessionKey = sessionKey,
                requestBody = requestBody,
            )
        }.let(PasskeyMapper::toVerifyCredentialResultFromWeb)

    /**
     * Both enrollment calls map through toEnrollPasskeyResult, so that mapper must accept what
     * handleApi returns for both endpoints.
     */
    override suspend fun putRequest(m: String, sessionKey: String, requestBody: RequestBody) =
        handleApi {
            api.enrollPasskeyCredentials(
                m = m,
                sessionKey = sessionKey,
                requestBody = requestBody,
            )
        }.let(PasskeyMapper::toEnrollPasskeyResult)

    override suspend fun fetchSessionKey() =
        handleApi {
            api.fetchRegistrationRequestJson()
        }.let(PasskeyMapper::toRegistrationRequestJson)

    override suspend fun uploadForService(svctype: String, requestBody: RequestBody) =
        handleApi {
            api.verifyCredential(
                svcType = svctype,
                requestBody = requestBody,
            )
        }.let(PasskeyMapper::toVerifyCredentialResult)

    /**
     * This call shares toRegistrationRequestJson with fetchSessionKey, so a change to that mapper
     * affects both.
     */
    override suspend fun requestChallenge(m: String, sessionKey: String, username: String) =
        handleApi {
            api.fetchRegistrationRequestJson(
                m = m,
                sessionKey = sessionKey,
                username = username,
            )
        }.let(PasskeyMapper::toRegistrationRequestJson)

    override suspend fun checkClickState(svctype: String, username: String?, clicked: Boolean?) =
        handleApi {
            api.fetchAuthenticationRequestJson(
                svcType = svctype,
                username = username,
                clicked = clicked,
            )
        }.let(PasskeyMapper::toAuthenticationRequestJson)

    /**
     * Arguments are never null-checked here; the action is passed to the API call unchanged.
     */
    override suspend fun sendAction(action: String) =
        handleApi {
            api.getPasskeyEligibility(
                action = action,
            )
        }.let(PasskeyMapper::toPasskeyEligibility)

    override suspend fun fetchLocalizedText(lang: String, requestBody: RequestBody) =
        handleApi {
            api.enrollPasskeyCredentials(
                lang = lang,
                requestBody = requestBody,
            )
        }.let(PasskeyMapper::toEnrollPasskeyResult)

    override suspend fun logout(m: String, sessionKey: String) =
        handleApi {
            api.fetchAuthenticationRequestJson(
                m = m,
                sessionKey = sessionKey,
            )
        }.let(PasskeyMapper::toAuthenticationRequestJsonFromWeb)
}
