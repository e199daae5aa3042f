package com.navercorp.nid.login.passkey.domain.vo

import org.json.JSONObject

/**
 * The appid extension input of a WebAuthn request: the legacy (FIDO U2F) app id, empty when the
 * server sends none.
 */
data class AppId(
    val id: String,
) {
    fun toJson(): JSONObject {
        val json = JSONObject()
        json.put("id", id)
        return json
    }
}
