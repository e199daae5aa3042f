/*
 * Adapts a local and a remote passkey data source to the PasskeyRepository contract by running
 * each data-source call inside runCatching and translating any failure. Most failures become a
 * PasskeyException whose error type marks creation, authentication or cancellation. Some calls
 * attach the cause and its stack trace, and others drop it. Three calls never throw: the support
 * check and the action call fall back to negative results, and result reporting discards failures.
 * The class holds no state beyond the two data sources, so it imposes no call order of its own.
 */
package com.navercorp.nid.login.passkey.data.repository

import android.content.Context
import androidx.credentials.CreatePublicKeyCredentialRequest
import androidx.credentials.CreatePublicKeyCredentialResponse
import androidx.credentials.CredentialOption
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.CreateCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.publickeycredential.CreatePublicKeyCredentialDomException
import androidx.credentials.exceptions.publickeycredential.GetPublicKeyCredentialDomException
import com.navercorp.nid.login.passkey.domain.datasource.PasskeyLocalDataSource
import com.navercorp.nid.login.passkey.domain.datasource.PasskeyRemoteDataSource
import com.navercorp.nid.login.passkey.domain.exception.PasskeyErrorType
import com.navercorp.nid.login.passkey.domain.exception.PasskeyException
import com.navercorp.nid.login.passkey.domain.repository.PasskeyRepository
import com.navercorp.nid.login.passkey.domain.vo.AuthenticationRequestJson
import com.navercorp.nid.login.passkey.domain.vo.EnrollPasskeyResult
import com.navercorp.nid.login.passkey.domain.vo.PasskeyEligibility
import com.navercorp.nid.login.passkey.domain.vo.RegistrationRequestJson
import com.navercorp.nid.login.passkey.domain.vo.VerifyCredentialResult
import okhttp3.RequestBody

/** 로컬/원격 데이터 소스를 조합하는 패스키 리포지토리 */
internal class GooglePasskeyRepository(
    local: PasskeyLocalDataSource,
    remote: PasskeyRemoteDataSource,
) : PasskeyRepository {

    /**
     * Both sources are fixed at construction, and every method below delegates to exactly one of
     * them.
     */
    private val localDataSource = local
    private val remoteDataSource = remote

    /**
     * Any exception from the local check, not only a false answer, reports passkeys as
     * unsupported, so callers cannot tell an error from a device that lacks support.
     */
    override fun isPasskeySupported(): Boolean = runCatching {
        localDataSource.isPasskeySupported()
    }.getOrDefault(false)

    /**
     * The remote result is returned unchanged as the enrollment result. On failure the thrown
     * value and its stack trace are kept on the PASSKEY_CREATION_FAILED exception, unlike
     * sendRegistrationResult, which drops them.
     */
    override suspend fun enrollPasskey(lang: String, requestBody: RequestBody): EnrollPasskeyResult = runCatching {
        remoteDataSource.fetchLocalizedText(lang, requestBody)
    }.getOrElse {
        throw PasskeyException.create(PasskeyErrorType.PASSKEY_CREATION_FAILED, it, it.stackTrace)
    }

    /**
     * Failures here, and in fetchAuthenticationOptions, sendAuthenticationResult and
     * fetchAuthenticationRequest, map to
     * PASSKEY_AUTHENTICATION_FAILED without the cause. Only the error type reaches callers.
     */
    override suspend fun sendPasskeyRequest(svctype: String, requestBody: RequestBody): VerifyCredentialResult = runCatching {
        remoteDataSource.uploadForService(svctype, requestBody)
    }.getOrElse {
        throw PasskeyException.create(PasskeyErrorType.PASSKEY_AUTHENTICATION_FAILED,)
    }

    override suspend fun fetchAuthenticationOptions(method: String, sessionKey: String): AuthenticationRequestJson = runCatching {
        remoteDataSource.logout(method, sessionKey)
    }.getOrElse {
        throw PasskeyException.create(PasskeyErrorType.PASSKEY_AUTHENTICATION_FAILED,)
    }

    override suspend fun sendAuthenticationResult(method: String, sessionKey: String, requestBody: RequestBody): VerifyCredentialResult =
        runCatching {
            remoteDataSource.postRequest(method, sessionKey, requestBody)
        }.getOrElse {
            throw PasskeyException.create(PasskeyErrorType.PASSKEY_AUTHENTICATION_FAILED,)
        }

    override suspend fun fetchAuthenticationRequest(svctype: String, username: String?, clicked: Boolean?): AuthenticationRequestJson =
        runCatching {
            remoteDataSource.checkClickState(svctype, username, clicked)
        }.getOrElse {
            throw PasskeyException.create(PasskeyErrorType.PASSKEY_AUTHENTICATION_FAILED)
        }

    /**
     * Unlike the other remote calls, a failure here does not throw. It yields
     * PasskeyEligibility(false), so an error reads the same as an ineligible answer.
     */
    override suspend fun runPasskeyAction(action: String): PasskeyEligibility = runCatching {
        remoteDataSource.sendAction(action)
    }.getOrElse {
        PasskeyEligibility(false)
    }

    /**
     * This call and checkPasskeySupport report failures as PASSKEY_CREATION_FAILED without the
     * cause. fetchRegistrationOptions keeps it.
     */
    override suspend fun sendRegistrationResult(
        method: String,
        sessionKey: String,
        requestBody: RequestBody,
    ): EnrollPasskeyResult = runCatching {
        remoteDataSource.putRequest(method, sessionKey, requestBody)
    }.getOrElse {
        throw PasskeyException.create(PasskeyErrorType.PASSKEY_CREATION_FAILED)
    }

    override suspend fun checkPasskeySupport(): RegistrationRequestJson = runCatching {
        remoteDataSource.fetchSessionKey()
    }.getOrElse {
        throw PasskeyException.create(PasskeyErrorType.PASSKEY_CREATION_FAILED)
    }

    override suspend fun fetchRegistrationOptions(
        method: String,
        sessionKey: String,
        username: String,
    ): RegistrationRequestJson = runCatching {
        remoteDataSource.requestChallenge(method, sessionKey, username)
    }.getOrElse {
        throw PasskeyException.create(PasskeyErrorType.PASSKEY_CREATION_FAILED, it, it.stackTrace)
    }

    /**
     * Any failure from the local builder is reported as PASSKEY_AUTHENTICATION_FAILED without the
     * cause, even though no network call is involved.
     */
    override fun toCredentialOption(requestJson: String, clientDataHash: ByteArray?): CredentialOption = runCatching {
        localDataSource.buildCredentialOption(requestJson, clientDataHash)
    }.getOrElse {
        throw PasskeyException.create(PasskeyErrorType.PASSKEY_AUTHENTICATION_FAILED)
    }

    /**
     * The result of runCatching is ignored, so a failing report is silently dropped and never
     * reaches the caller. The method returns Unit either way.
     */
    override fun reportPasskeyResult(isSuccess: Boolean) {
        runCatching {
            localDataSource.reportAuthResult(isSuccess)
        }
    }

    /**
     * Hands the activity context and request to the local source and returns its response
     * unchanged. Only the failure path below adds behaviour.
     */
    override suspend fun createPasskeyCredential(
        activityContext: Context,
        createPublicKeyCredentialRequest: CreatePublicKeyCredentialRequest,
    ): CreatePublicKeyCredentialResponse = runCatching {
        localDataSource.createCredential((activityContext), createPublicKeyCredentialRequest)
    }.getOrElse {
        // Both user cancellation and DOM errors map to CANCELLATION with the cause kept. For
        // example, a CreatePublicKeyCredentialDomException reaches callers as CANCELLATION, not as
        // a creation failure. Any other throwable becomes PASSKEY_CREATION_FAILED.
        if (it is CreateCredentialCancellationException || it is CreatePublicKeyCredentialDomException) {
            throw PasskeyException.create(PasskeyErrorType.CANCELLATION, it, it.stackTrace)
        } else {
            throw PasskeyException.create(PasskeyErrorType.PASSKEY_CREATION_FAILED, it, it.stackTrace)
        }
    }

    /**
     * Request JSON is parsed by the local source with no network call. JSON it rejects surfaces as
     * PASSKEY_CREATION_FAILED with its cause, the same error type createPasskeyCredential uses for
     * non-cancellation failures.
     */
    override fun parseCreateRequestJson(requestJson: String): CreatePublicKeyCredentialRequest = runCatching {
        localDataSource.buildCreateRequest(requestJson)
    }.getOrElse {
        throw PasskeyException.create(PasskeyErrorType.PASSKEY_CREATION_FAILED, it, it.stackTrace)
    }

    override suspend fun getPasskeyCredential(
        activityContext: Context,
        credentialRequest: GetCredentialRequest,
    ): GetCredentialResponse = runCatching {
        localDataSource.getCredential(activityContext, credentialRequest)
    }.getOrElse {
        // This uses the same split as createPasskeyCredential: cancellation and DOM errors become
        // CANCELLATION, and anything else becomes an authentication failure. Here the original
        // exception is not attached.
        if (it is GetCredentialCancellationException || it is GetPublicKeyCredentialDomException) {
            throw PasskeyException.create(PasskeyErrorType.CANCELLATION)
        } else {
            throw PasskeyException.create(PasskeyErrorType.PASSKEY_AUTHENTICATION_FAILED)
        }
    }
}
