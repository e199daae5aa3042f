package com.navercorp.nid.login.passkey.domain.vo

import org.json.JSONArray
import org.json.JSONObject

/**
 * Represents request data of navigator.credential.get()
 *
 * @property challenge - challenge value created by relying party.
 * @property timeout - timeout for the request
 * @property rpId - id of relying party
 * @property allowCredentials - credentials accepted by relying party
 * @property userVerification - verification level for the user
 * @property extensions - extension inputs
 */
data class NidPublicKeyCredentialRequestOptions(
    val challenge: String,
    val timeout: Long,
    val rpId: String,
    val allowCredentials: List<NidPublicKeyCredentialDescriptor>,
    val userVerification: String,
    val extensions: AuthenticationExtensionsClientInputs,
) {
    /**
     * method to convert this request data class to Json parsable string
     */
    fun toJson(): String {
        // An empty allowCredentials list yields an empty array, not a missing key.
        val allowCredentialsArray = JSONArray(allowCredentials.map { it.toJson() })

        return JSONObject().apply {
            put("challenge", challenge)
            put("timeout", timeout)
            put("rpId", rpId)
            put("allowCredentials", allowCredentialsArray)
            put("userVerification", userVerification)
            // There is no hints field in this class, so an empty array is always sent.
            put("hints", JSONArray())
            put("extensions", extensions.toJson())
        }.toString()
    }

    /**
     * Uses the same blank defaults as the creation options, including a timeout of -1. toJson
     * still writes every key, plus hints.
     */
    companion object {
        /**
         * create an empty PublicKeyCredentialRequestOptions instance with default values
         */
        fun empty() = NidPublicKeyCredentialRequestOptions(
            challenge = "",
            timeout = -1L,
            rpId = "",
            allowCredentials = emptyList(),
            userVerification = "",
            extensions = AuthenticationExtensionsClientInputs(
                false,
                AppId(""),
                AuthenticationExtensionsLargeBlobInputs("", false, ""),
                false
            ),
        )
    }
}
