/*
 * Describes one credential entry with nullable type, id and transports fields, each read from the
 * JSON key of the same name.
 */
package com.navercorp.nid.login.passkey.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PublicKeyCredentialDescriptorResponse(
    @param:Json(name = "type") val type: String?,
    @param:Json(name = "id") val id: String?,
    @param:Json(name = "transports") val transports: List<String>?,
)
