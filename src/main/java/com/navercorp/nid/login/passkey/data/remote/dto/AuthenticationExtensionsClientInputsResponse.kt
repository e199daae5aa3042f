/*
 * Holds the WebAuthn client extension inputs (credProps, appid, largeBlob, uvm) read from a server
 * response. Every field is nullable, so a key that is missing from the JSON becomes null. The JSON
 * key appid maps to the property appId.
 */
package com.navercorp.nid.login.passkey.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthenticationExtensionsClientInputsResponse(
    @Json(name = "credProps")
    val credProps: Boolean?,
    @Json(name = "appid")
    val appId: AppIdResponse?,
    @Json(name = "largeBlob")
    val largeBlob: AuthenticationExtensionsLargeBlobInputsResponse?,
    @Json(name = "uvm")
    val uvm: Boolean?,
) {
    @JsonClass(generateAdapter = true)
    data class AppIdResponse(
        @Json(name = "id")
        val id: String?,
    )

    @JsonClass(generateAdapter = true)
    data class AuthenticationExtensionsLargeBlobInputsResponse(
        @Json(name = "support")
        val support: String?,
        @Json(name = "read")
        val read: Boolean?,
        @Json(name = "write")
        val write: String?,
    )
}
