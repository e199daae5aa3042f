/*
 * Models the authentication-request response: a result wrapper whose Options carry username,
 * requestId and WebAuthn-style publicKeyCredentialRequestOptions, with status typed as Int here.
 */
package com.navercorp.nid.login.passkey.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter makes Moshi look up a class named after this type with a JsonAdapter suffix,
 * such as AuthenticationRequestJsonResponseJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class AuthenticationRequestJsonResponse(
    @Json(name = "result")
    val result: Options?,
    @Json(name = "status")
    val status: Int?,
    @Json(name = "success")
    val success: Boolean?
) {
    @JsonClass(generateAdapter = true)
    data class Options(
        @Json(name = "username")
        val username: String?,
        @Json(name = "requestId")
        val requestId: String?,
        @Json(name = "publicKeyCredentialRequestOptions")
        val publicKeyCredentialRequestOptions: PublicKeyCredentialRequestOptionsResponse?
    )

    /**
     * The fields follow the WebAuthn PublicKeyCredentialRequestOptions names. Each one is
     * nullable, so a missing key yields null rather than a parse error.
     */
    @JsonClass(generateAdapter = true)
    data class PublicKeyCredentialRequestOptionsResponse(
        @Json(name = "challenge")
        val challenge: String?,
        @Json(name = "timeout")
        val timeout: Long?,
        @Json(name = "rpId")
        val rpId: String?,
        @Json(name = "allowCredentials")
        val allowCredentials: List<PublicKeyCredentialDescriptorResponse>?,
        @Json(name = "userVerification")
        val userVerification: String?,
        @Json(name = "extensions")
        val extensions: AuthenticationExtensionsClientInputsResponse?
    )
}
