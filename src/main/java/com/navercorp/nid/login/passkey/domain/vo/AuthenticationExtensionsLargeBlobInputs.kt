package com.navercorp.nid.login.passkey.domain.vo

import org.json.JSONObject

/**
 * Contains the inputs for the large blob authentication extension.
 *
 * @property [support] support
 * @property [read] read
 * @property [write] write
 */
data class AuthenticationExtensionsLargeBlobInputs(
    val support: String,
    val read: Boolean,
    val write: String
){
    /**
     * read is a Boolean while support and write are strings; keys match the property names.
     */
    fun toJson(): JSONObject {
        val json = JSONObject()
        json.put("support", support)
        json.put("read", read)
        json.put("write", write)
        return json
    }
}
