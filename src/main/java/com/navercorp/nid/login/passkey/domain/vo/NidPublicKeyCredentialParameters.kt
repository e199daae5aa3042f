package com.navercorp.nid.login.passkey.domain.vo

import org.json.JSONObject

/**
 * Represents a public key credential parameter
 *
 * @property type - credential type
 * @property alg - the algorithm identifier
 */
data class NidPublicKeyCredentialParameters(
    val type: String,
    val alg: Long,
) {
    /**
     * alg is written as a JSON number, not a string.
     */
    internal fun toJson() = JSONObject().apply {
        put("type", type)
        put("alg", alg)
    }
}
