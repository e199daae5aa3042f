/*
 * Converts raw network results into passkey domain value objects for login, registration,
 * enrollment, eligibility and credential verification. Each method first checks whether the result
 * is a Success and, if so, casts its data to the response type expected for that call. It then
 * copies every nullable field into a non-null domain field with a fixed default: "" for text,
 * false for flags, 0 for result codes, -1L for timeouts and algorithm ids, and empty lists for
 * collections. Any other result yields a fully defaulted object, so callers always get a value
 * back and must read success or passkeyStatus to tell a real answer from a failed call. The object
 * holds no state, so its methods can be called in any order and from any thread.
 */
package com.navercorp.nid.login.passkey.data.mapper

import com.navercorp.nid.base.network.response.NidApiResult
import com.navercorp.nid.login.passkey.data.remote.dto.AuthenticationRequestJsonFromWebResponse
import com.navercorp.nid.login.passkey.data.remote.dto.AuthenticationRequestJsonResponse
import com.navercorp.nid.login.passkey.data.remote.dto.EnrollPasskeyResultResponse
import com.navercorp.nid.login.passkey.data.remote.dto.PasskeyEligibilityResponse
import com.navercorp.nid.login.passkey.data.remote.dto.RegistrationRequestJsonResponse
import com.navercorp.nid.login.passkey.data.remote.dto.VerifyCredentialResultFromWebResponse
import com.navercorp.nid.login.passkey.data.remote.dto.VerifyCredentialResultResponse
import com.navercorp.nid.login.passkey.domain.vo.AppId
import com.navercorp.nid.login.passkey.domain.vo.AuthenticationExtensionsClientInputs
import com.navercorp.nid.login.passkey.domain.vo.AuthenticationExtensionsLargeBlobInputs
import com.navercorp.nid.login.passkey.domain.vo.AuthenticationRequestJson
import com.navercorp.nid.login.passkey.domain.vo.EnrollPasskeyResult
import com.navercorp.nid.login.passkey.domain.vo.NidAuthenticatorSelectionCriteria
import com.navercorp.nid.login.passkey.domain.vo.NidPublicKeyCredentialCreationOptions
import com.navercorp.nid.login.passkey.domain.vo.NidPublicKeyCredentialDescriptor
import com.navercorp.nid.login.passkey.domain.vo.NidPublicKeyCredentialParameters
import com.navercorp.nid.login.passkey.domain.vo.NidPublicKeyCredentialRequestOptions
import com.navercorp.nid.login.passkey.domain.vo.NidPublicKeyCredentialRpEntity
import com.navercorp.nid.login.passkey.domain.vo.NidPublicKeyCredentialUserEntity
import com.navercorp.nid.login.passkey.domain.vo.PasskeyEligibility
import com.navercorp.nid.login.passkey.domain.vo.PasskeyStatus
import com.navercorp.nid.login.passkey.domain.vo.RegistrationRequestJson
import com.navercorp.nid.login.passkey.domain.vo.VerifyCredentialResult

object PasskeyMapper {

    /**
     * Builds the passkey login request from the native response. The body's status string is
     * converted with PasskeyStatus.fromStatus into passkeyStatus rather than copied. The status,
     * resultCode and resultMessage fields are left as "", 0 and "", unlike the web variant below.
     */
    fun toAuthenticationRequestJson(apiResult: NidApiResult): AuthenticationRequestJson {
        return if (apiResult is NidApiResult.Success) {
            // Precondition: the call that produced this Success must carry an
            // AuthenticationRequestJsonResponse as its data, because any other type makes this
            // cast throw ClassCastException instead of falling back to defaults.
            val body = apiResult.data as AuthenticationRequestJsonResponse
            val result = body.result
            // Both result and its options may be absent, and the safe calls carry that null
            // through to every field below. For example, a body with result = null yields
            // challenge "", timeout -1L, rpId "", no allowCredentials, and an empty username and
            // requestId.
            val requestOptions = result?.publicKeyCredentialRequestOptions

            // The extensions object and its appId and largeBlob children are always constructed,
            // even when the response has no extensions block. Readers of these nested values
            // therefore never meet null, only false or "".
            val nidPublicKeyCredentialRequestOptions = NidPublicKeyCredentialRequestOptions(
                challenge = requestOptions?.challenge ?: "",
                timeout = requestOptions?.timeout ?: -1L,
                rpId = requestOptions?.rpId ?: "",
                allowCredentials = requestOptions?.allowCredentials?.map {
                    // Descriptors are mapped one to one and in order. An entry whose id or type is
                    // missing is kept with "" rather than dropped, so the list length always
                    // matches the response.
                    NidPublicKeyCredentialDescriptor(
                        type = it.type ?: "",
                        id = it.id ?: "",
                        transports = it.transports ?: emptyList()
                    )
                } ?: emptyList(),
                userVerification = requestOptions?.userVerification ?: "",
                extensions = AuthenticationExtensionsClientInputs(
                    credProps = requestOptions?.extensions?.credProps ?: false,
                    appId = AppId(id = requestOptions?.extensions?.appId?.id ?: ""),
                    largeBlob = AuthenticationExtensionsLargeBlobInputs(
                        support = requestOptions?.extensions?.largeBlob?.support ?: "",
                        read = requestOptions?.extensions?.largeBlob?.read ?: false,
                        write = requestOptions?.extensions?.largeBlob?.write ?: ""
                    ),
                    uvm = requestOptions?.extensions?.uvm ?: false
                )
            )

            // Only the success flag and the result fields come from the body here. The resultCode
            // and resultMessage are not read from this response type at all.
            val authenticationRequestJson = AuthenticationRequestJson(
                passkeyStatus = PasskeyStatus.fromStatus(body.status),
                status = "",
                success = body.success ?: false,
                resultCode = 0,
                resultMessage = "",
                username = result?.username ?: "",
                requestId = result?.requestId ?: "",
                publicKeyCredentialRequestOptions = nidPublicKeyCredentialRequestOptions
            )

            authenticationRequestJson
        } else {
            // The failure path gives passkeyStatus NONE, success false and
            // NidPublicKeyCredentialRequestOptions.empty(). No error detail from the Failure or
            // Exception is kept.
            AuthenticationRequestJson(
                passkeyStatus = PasskeyStatus.NONE,
                status = "",
                success = false,
                resultCode = 0,
                resultMessage = "",
                username = "",
                requestId = "",
                publicKeyCredentialRequestOptions = NidPublicKeyCredentialRequestOptions.empty()
            )
        }
    }

    /**
     * This is the web variant of toAuthenticationRequestJson and expects an
     * AuthenticationRequestJsonFromWebResponse. Its request-options mapping is the same field for
     * field, so a change to one mapping has to be repeated in the other to keep both paths
     * consistent.
     */
    fun toAuthenticationRequestJsonFromWeb(apiResult: NidApiResult): AuthenticationRequestJson {
        return if (apiResult is NidApiResult.Success) {
            val body = apiResult.data as AuthenticationRequestJsonFromWebResponse
            val result = body.result
            val requestOptions = result?.publicKeyCredentialRequestOptions

            // Uses the same defaults as the native path: a missing timeout becomes -1L, missing
            // strings become "", and missing flags become false.
            val nidPublicKeyCredentialRequestOptions = NidPublicKeyCredentialRequestOptions(
                challenge = requestOptions?.challenge ?: "",
                timeout = requestOptions?.timeout ?: -1L,
                rpId = requestOptions?.rpId ?: "",
                allowCredentials = requestOptions?.allowCredentials?.map {
                    NidPublicKeyCredentialDescriptor(
                        type = it.type ?: "",
                        id = it.id ?: "",
                        transports = it.transports ?: emptyList()
                    )
                } ?: emptyList(),
                userVerification = requestOptions?.userVerification ?: "",
                extensions = AuthenticationExtensionsClientInputs(
                    credProps = requestOptions?.extensions?.credProps ?: false,
                    appId = AppId(id = requestOptions?.extensions?.appId?.id ?: ""),
                    largeBlob = AuthenticationExtensionsLargeBlobInputs(
                        support = requestOptions?.extensions?.largeBlob?.support ?: "",
                        read = requestOptions?.extensions?.largeBlob?.read ?: false,
                        write = requestOptions?.extensions?.largeBlob?.write ?: ""
                    ),
                    uvm = requestOptions?.extensions?.uvm ?: false
                )
            )

            // Here status, resultCode and resultMessage are copied straight from the body. The
            // passkeyStatus field is fixed to NONE on both branches, so fromStatus is never
            // applied to the web status string.
            val authenticationRequestJson = AuthenticationRequestJson(
                passkeyStatus = PasskeyStatus.NONE,
                status = body.status ?: "",
                success = body.success ?: false,
                resultCode = body.resultCode ?: 0,
                resultMessage = body.resultMessage ?: "",
                username = result?.username ?: "",
                requestId = result?.requestId ?: "",
                publicKeyCredentialRequestOptions = nidPublicKeyCredentialRequestOptions
            )

            authenticationRequestJson
        } else {
            AuthenticationRequestJson(
                passkeyStatus = PasskeyStatus.NONE,
                status = "",
                success = false,
                resultCode = 0,
                resultMessage = "",
                username = "",
                requestId = "",
                publicKeyCredentialRequestOptions = NidPublicKeyCredentialRequestOptions.empty()
            )
        }
    }

    /**
     * Maps the outcome of enrolling a passkey by copying five fields with defaults. A non-Success
     * result gives result "", status "", success false, resultCode 0 and resultMessage "".
     */
    fun toEnrollPasskeyResult(apiResult: NidApiResult): EnrollPasskeyResult {
        return if (apiResult is NidApiResult.Success) {
            val body = apiResult.data as EnrollPasskeyResultResponse

            val enrollPasskeyResult = EnrollPasskeyResult(
                result = body.result ?: "",
                status = body.status ?: "",
                success = body.success ?: false,
                resultCode = body.resultCode ?: 0,
                resultMessage = body.resultMessage ?: ""
            )

            enrollPasskeyResult
        } else {
            EnrollPasskeyResult(
                result = "",
                status = "",
                success = false,
                resultCode = 0,
                resultMessage = ""
            )
        }
    }

    /**
     * Eligibility reduces to one flag. A missing flag and any failed call both produce false, so
     * isPasskeyNudgeTarget is true only when a successful response explicitly carries true.
     */
    fun toPasskeyEligibility(apiResult: NidApiResult): PasskeyEligibility {
        return if (apiResult is NidApiResult.Success) {
            val body = apiResult.data as PasskeyEligibilityResponse

            val passkeyEligibility = PasskeyEligibility(
                isPasskeyNudgeTarget = body.isPasskeyNudgeTarget ?: false
            )

            passkeyEligibility
        } else {
            PasskeyEligibility(
                isPasskeyNudgeTarget = false
            )
        }
    }

    /**
     * This method uses a when expression with no else branch, so it compiles only while Success,
     * Failure and Exception cover every NidApiResult case. A new result type would fail to compile
     * here, whereas the if/else in the other methods would quietly return defaults for it.
     */
    fun toRegistrationRequestJson(apiResult: NidApiResult): RegistrationRequestJson {
        return when (apiResult) {
            is NidApiResult.Success -> {
                // Precondition: a Success passed to this method must hold a
                // RegistrationRequestJsonResponse, or the cast throws ClassCastException.
                val body = apiResult.data as RegistrationRequestJsonResponse
                val result = body.result
                val creationOptions = result?.publicKeyCredentialCreationOptions

                // The rp and user entities are always built, with "" for any missing name, id or
                // displayName. In authenticatorSelection, authenticatorAttachment is always
                // "platform" whatever the response says, while residentKey, requireResidentKey and
                // userVerification come from the response with defaults.
                val nidPublicKeyCredentialCreationOptions = NidPublicKeyCredentialCreationOptions(
                    rp = NidPublicKeyCredentialRpEntity(
                        name = creationOptions?.rp?.name ?: "",
                        id = creationOptions?.rp?.id ?: ""
                    ),
                    user = NidPublicKeyCredentialUserEntity(
                        name = creationOptions?.user?.name ?: "",
                        id = creationOptions?.user?.id ?: "",
                        displayName = creationOptions?.user?.displayName ?: ""
                    ),
                    challenge = creationOptions?.challenge ?: "",
                    pubKeyCredParams = creationOptions?.pubKeyCredParams?.map {
                        // Each algorithm entry keeps its position. A missing alg becomes -1L, and
                        // a missing type becomes "".
                        NidPublicKeyCredentialParameters(
                            type = it.type ?: "",
                            alg = it.alg ?: -1L
                        )
                    } ?: emptyList(),
                    timeout = creationOptions?.timeout ?: -1L,
                    excludeCredentials = creationOptions?.excludeCredentials?.map {
                        // Excluded credentials use the same descriptor mapping as allowCredentials
                        // in the login methods, so incomplete entries are kept with "" fields
                        // rather than removed.
                        NidPublicKeyCredentialDescriptor(
                            type = it.type ?: "",
                            id = it.id ?: "",
                            transports = it.transports ?: emptyList()
                        )
                    } ?: emptyList(),
                    authenticatorSelection = NidAuthenticatorSelectionCriteria(
                        authenticatorAttachment = "platform",
                        residentKey = creationOptions?.authenticatorSelection?.residentKey ?: "",
                        requireResidentKey = creationOptions?.authenticatorSelection?.requireResidentKey
                            ?: false,
                        userVerification = creationOptions?.authenticatorSelection?.userVerification
                            ?: ""
                    ),
                    hints = creationOptions?.hints ?: emptyList(),
                    attestation = creationOptions?.attestation ?: "",
                    attestationFormats = creationOptions?.attestationFormats ?: emptyList(),
                    extensions = AuthenticationExtensionsClientInputs(
                        credProps = creationOptions?.extensions?.credProps ?: false,
                        appId = AppId(id = creationOptions?.extensions?.appId?.id ?: ""),
                        largeBlob = AuthenticationExtensionsLargeBlobInputs(
                            support = creationOptions?.extensions?.largeBlob?.support ?: "",
                            read = creationOptions?.extensions?.largeBlob?.read ?: false,
                            write = creationOptions?.extensions?.largeBlob?.write ?: ""
                        ),
                        uvm = creationOptions?.extensions?.uvm ?: false
                    )
                )

                // Unlike the native login mapping, this copies status, resultCode and
                // resultMessage from the body and has no passkeyStatus. The creation options built
                // above are passed through the publicKeyCredentialRequestOptions parameter.
                val requestRegistrationJson = RegistrationRequestJson(
                    status = body.status ?: "",
                    success = body.success ?: false,
                    resultCode = body.resultCode ?: 0,
                    resultMessage = body.resultMessage ?: "",
                    username = result?.username ?: "",
                    requestId = result?.requestId ?: "",
                    publicKeyCredentialRequestOptions = nidPublicKeyCredentialCreationOptions
                )

                requestRegistrationJson
            }
            is NidApiResult.Failure, is NidApiResult.Exception -> {
                // Failure and Exception share one defaulted value built around
                // NidPublicKeyCredentialCreationOptions.empty(), so callers cannot tell the two
                // cases apart from the returned object.
                RegistrationRequestJson(
                    status = "",
                    success = false,
                    resultCode = 0,
                    resultMessage = "",
                    username = "",
                    requestId = "",
                    publicKeyCredentialRequestOptions = NidPublicKeyCredentialCreationOptions.empty()
                )
            }
        }
    }

    /**
     * Maps the native credential check. As in toAuthenticationRequestJson, body.status feeds
     * passkeyStatus through fromStatus, while status, resultCode and resultMessage stay "", 0 and
     * "".
     */
    fun toVerifyCredentialResult(apiResult: NidApiResult): VerifyCredentialResult {
        return if (apiResult is NidApiResult.Success) {
            // Precondition: a Success must carry a VerifyCredentialResultResponse here; any other
            // data type makes the cast throw.
            val body = apiResult.data as VerifyCredentialResultResponse

            val verifyCredentialResult = VerifyCredentialResult(
                result = body.result ?: "",
                passkeyStatus = PasskeyStatus.fromStatus(body.status),
                status = "",
                success = body.success ?: false,
                resultCode = 0,
                resultMessage = ""
            )

            verifyCredentialResult
        } else {
            VerifyCredentialResult(
                result = "",
                passkeyStatus = PasskeyStatus.NONE,
                status = "",
                success = false,
                resultCode = 0,
                resultMessage = ""
            )
        }
    }

    /**
     * This is the web variant of the credential check and expects a
     * VerifyCredentialResultFromWebResponse. It copies the raw status, resultCode and
     * resultMessage, and passkeyStatus is NONE on both branches, so on this path only the success
     * flag and these fields say how the check went.
     */
    fun toVerifyCredentialResultFromWeb(apiResult: NidApiResult): VerifyCredentialResult {
        return if (apiResult is NidApiResult.Success) {
            val body = apiResult.data as VerifyCredentialResultFromWebResponse

            val verifyCredentialResult = VerifyCredentialResult(
                result = body.result ?: "",
                passkeyStatus = PasskeyStatus.NONE,
                status = body.status ?: "",
                success = body.success ?: false,
                resultCode = body.resultCode ?: 0,
                resultMessage = body.resultMessage ?: ""
            )

            verifyCredentialResult
        } else {
            // The defaulted result is identical to the failure value of toVerifyCredentialResult.
            VerifyCredentialResult(
                result = "",
                passkeyStatus = PasskeyStatus.NONE,
                status = "",
                success = false,
                resultCode = 0,
                resultMessage = ""
            )
        }
    }
}
