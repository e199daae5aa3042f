/*
 * Serializes the authentication extension inputs to a JSON object, and appId and largeBlob
 * serialize themselves so they nest as objects.
 */
package com.navercorp.nid.login.passkey.domain.vo

import org.json.JSONObject

data class AuthenticationExtensionsClientInputs(
    val credProps: Boolean,
    val appId: AppId,
    val largeBlob: AuthenticationExtensionsLargeBlobInputs,
    val uvm: Boolean
) {
    fun toJson(): JSONObject {
        val json = JSONObject()
        json.put("credProps", credProps)
        json.put("appId", appId.toJson())
        json.put("largeBlob", largeBlob.toJson())
        json.put("uvm", uvm)
        return json
    }
}
