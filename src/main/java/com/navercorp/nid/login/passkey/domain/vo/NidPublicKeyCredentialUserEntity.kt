package com.navercorp.nid.login.passkey.domain.vo

import org.json.JSONObject

/**
 * represents the PublicKeyCredentialUserEntity dictionary, which is used to supply
 * additional user account attributes.
 *
 * @property name A human-palatable name for the user account.
 *
 * @property id is the user handle of the user account entity.
 *
 * @property displayName A human-palatable name for the user account, intended only for display.
 */
data class NidPublicKeyCredentialUserEntity(
    val name: String,
    val id: String,
    val displayName: String,
) {
    /**
     * Writes the real name and displayName. Only toString masks them, and the id is shown unmasked
     * in both.
     */
    fun toJson() = JSONObject().apply {
        put("name", name)
        put("id", id)
        put("displayName", displayName)
    }

    /**
     * for security, does not make the value of "name", "displayName" visible
     */
    override fun toString(): String = copy(name = "***", displayName = "***").let {
        "NidPublicKeyCredentialUserEntity(" +
            "name='${it.name}', " +
            "id='${it.id}', " +
            "displayName='${it.displayName}')"
    }
}
