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
     * Overloads here differ only by parameter count, and each one reaches a different endpoint and
     * mapper. Adding or dropping an argument at a call site changes which request is sent.
     */
    override suspend fun verifyCredential(id: String?, key: String?, body: RequestBody?) =
        handleApi {
            api.enrollPasskeyCredentials(
                auth = id,
                uidToken = key,
                request = body,
            )
        }.let(PasskeyMapper::toVerifyCredentialResultFromWeb)

    /**
     * Both enrollPasskeyCredentials overloads map through toEnrollPasskeyResult, so that mapper
     * must accept what handleApi returns for both endpoints.
     */
    override suspend fun enrollPasskeyCredentials(id: String?, key: String?, body: RequestBody?) =
        handleApi {
            api.verifyCredentialResult(
                auth = id,
                uidToken = key,
                request = body,
            )
        }.let(PasskeyMapper::toEnrollPasskeyResult)

    override suspend fun fetchRegistrationRequestJson() =
        handleApi {
            api.verifyCredentialFromWebResult()
        }.let(PasskeyMapper::toRegistrationRequestJson)

    override suspend fun verifyCredential(id: String?, body: RequestBody?) =
        handleApi {
            api.fetchRegistrationOptions(
                auth = id,
                request = body,
            )
        }.let(PasskeyMapper::toVerifyCredentialResult)

    /**
     * This overload shares toRegistrationRequestJson with the no-argument overload, so a change to
     * that mapper affects both.
     */
    override suspend fun fetchRegistrationRequestJson(id: String?, key: String?, extra: String?) =
        handleApi {
            api.fetchAuthenticationRequestJson(
                auth = id,
                uidToken = key,
                deviceId = extra,
            )
        }.let(PasskeyMapper::toRegistrationRequestJson)

    override suspend fun fetchAuthenticationRequestJson(id: String?, key: String?, flag: Boolean?) =
        handleApi {
            api.fetchRegistrationRequestJson(
                auth = id,
                uidToken = key,
                preRequestTimestamp = flag,
            )
        }.let(PasskeyMapper::toAuthenticationRequestJson)

    /**
     * Arguments are never null-checked here; a null id is passed to the API call unchanged.
     */
    override suspend fun getPasskeyEligibility(id: String?) =
        handleApi {
            api.getPasskeyEligibility(
                auth = id,
            )
        }.let(PasskeyMapper::toPasskeyEligibility)

    override suspend fun enrollPasskeyCredentials(id: String?, body: RequestBody?) =
        handleApi {
            api.submitRegistrationResult(
                auth = id,
                request = body,
            )
        }.let(PasskeyMapper::toEnrollPasskeyResult)

    override suspend fun fetchAuthenticationRequestJson(id: String?, key: String?) =
        handleApi {
            api.fetchAuthenticationRequestJsonFromWeb(
                auth = id,
                uidToken = key,
            )
        }.let(PasskeyMapper::toAuthenticationRequestJsonFromWeb)
}
