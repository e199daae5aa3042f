package com.navercorp.nid.login.passkey.domain.vo

import org.json.JSONArray
import org.json.JSONObject

/**
 * Represent the PublicKeyCredentialDescriptor dictionary, which identifies a given public key.
 *
 * @property type credential type
 * @property id credential id
 * @property transports contain values of authenticator's transport modes
 */
data class NidPublicKeyCredentialDescriptor(
    val type: String,
    val id: String,
    val transports: List<String>,
) {
    /**
     * Transports are written as a JSON array even when the list is empty, so the key is always
     * present.
     */
    internal fun toJson() = JSONObject().apply {
        put("type", type)
        put("id", id)
        put("transports", JSONArray(transports))
    }
}
