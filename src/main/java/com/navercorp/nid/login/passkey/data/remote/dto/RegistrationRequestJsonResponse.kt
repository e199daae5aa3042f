/*
 * Models the JSON body returned when a passkey registration is requested. A status envelope
 * (status, success, resultCode, resultMsg) wraps a result that carries the username, a requestId
 * and the WebAuthn public-key credential creation options. Moshi binds each field by its @Json
 * name, so resultMsg lands in resultMessage, and it recurses into the nested classes. Nearly every
 * field is nullable, so a missing or null key yields null instead of failing the parse.
 */
package com.navercorp.nid.login.passkey.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Response DTO for registration request
 */
@JsonClass(generateAdapter = true)
data class RegistrationRequestJsonResponse(
    @param:Json(name = "result") val result: Options?,
    @param:Json(name = "status") val status: String?,
    @param:Json(name = "success") val success: Boolean?,
    @param:Json(name = "resultCode") val resultCode: Int?,
    @param:Json(name = "resultMsg") val resultMessage: String?
) {
    /**
     * publicKeyCredentialCreationOptions is the only non-nullable property here, so with Moshi's
     * Kotlin adapters an absent or null value fails the whole parse instead of producing null.
     */
    @JsonClass(generateAdapter = true)
    data class Options(
        @param:Json(name = "username") val username: String?,
        @param:Json(name = "requestId") val requestId: String?,
        @param:Json(name = "publicKeyCredentialCreationOptions") val publicKeyCredentialCreationOptions: PublicKeyCredentialCreationOptionsResponse
    )

    /**
     * Mirrors the WebAuthn creation options field for field and keeps challenge, attestation and
     * the hint strings exactly as received, so decoding them is left to the caller.
     */
    @JsonClass(generateAdapter = true)
    data class PublicKeyCredentialCreationOptionsResponse(
        @param:Json(name = "rp") val rp: PublicKeyCredentialRpEntityResponse?,
        @param:Json(name = "user") val user: PublicKeyCredentialUserEntityResponse?,
        @param:Json(name = "challenge") val challenge: String?,
        @param:Json(name = "pubKeyCredParams") val pubKeyCredParams: List<PublicKeyCredentialParametersResponse>?,
        @param:Json(name = "timeout") val timeout: Long?,
        @param:Json(name = "excludeCredentials") val excludeCredentials: List<PublicKeyCredentialDescriptorResponse>?,
        @param:Json(name = "authenticatorSelection") val authenticatorSelection: AuthenticatorSelectionCriteriaResponse?,
        @param:Json(name = "hints") val hints: List<String>?,
        @param:Json(name = "attestation") val attestation: String?,
        @param:Json(name = "attestationFormats") val attestationFormats: List<String>?,
        @param:Json(name = "extensions") val extensions: AuthenticationExtensionsClientInputsResponse?
    )

    @JsonClass(generateAdapter = true)
    data class PublicKeyCredentialRpEntityResponse(
        @param:Json(name = "name") val name: String?,
        @param:Json(name = "id") val id: String?
    )

    @JsonClass(generateAdapter = true)
    data class PublicKeyCredentialUserEntityResponse(
        @param:Json(name = "name") val name: String?,
        @param:Json(name = "id") val id: String?,
        @param:Json(name = "displayName") val displayName: String?
    )

    /**
     * alg holds a signed COSE algorithm identifier as defined by WebAuthn, and type names the
     * credential type it applies to.
     */
    @JsonClass(generateAdapter = true)
    data class PublicKeyCredentialParametersResponse(
        @param:Json(name = "type") val type: String?,
        @param:Json(name = "alg") val alg: Long?
    )

    /**
     * residentKey and requireResidentKey are separate nullable fields, so the server may send
     * either one, both or neither.
     */
    @JsonClass(generateAdapter = true)
    data class AuthenticatorSelectionCriteriaResponse(
        @param:Json(name = "authenticatorAttachment") val authenticatorAttachment: String?,
        @param:Json(name = "residentKey") val residentKey: String?,
        @param:Json(name = "requireResidentKey") val requireResidentKey: Boolean?,
        @param:Json(name = "userVerification") val userVerification: String?
    )
}
