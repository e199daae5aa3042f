/*
 * Holds WebAuthn authenticator selection criteria: attachment, resident key need and user
 * verification. It serializes them to JSON under the same names as its fields.
 */
package com.navercorp.nid.login.passkey.domain.vo

import org.json.JSONObject

data class NidAuthenticatorSelectionCriteria(
    val authenticatorAttachment: String,
    val residentKey: String,
    val requireResidentKey: Boolean,
    val userVerification: String
){
    fun toJson(): JSONObject {
        val json = JSONObject()
        json.put("authenticatorAttachment", authenticatorAttachment)
        json.put("residentKey", residentKey)
        json.put("requireResidentKey", requireResidentKey)
        json.put("userVerification", userVerification)
        return json
    }
}
