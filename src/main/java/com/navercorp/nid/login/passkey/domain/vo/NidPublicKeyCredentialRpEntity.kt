package com.navercorp.nid.login.passkey.domain.vo

import org.json.JSONObject

/**
 * Represents Rp for create passkey
 *
 * @property name - name of relying party
 * @property id - id of relying party
 */
data class NidPublicKeyCredentialRpEntity(
    val name: String,
    val id: String,
) {
    /**
     * Both fields are written as-is, even when blank as in empty().
     */
    internal fun toJson() = JSONObject().apply {
        put("name", name)
        put("id", id)
    }
}
