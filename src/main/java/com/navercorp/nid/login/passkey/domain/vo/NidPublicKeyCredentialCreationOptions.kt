/*
 * Holds the parameters for creating a passkey credential and turns them into one JSON string.
 * toJson builds each nested value through that type's own toJson, wraps lists in JSONArray, and
 * puts everything under fixed keys. empty() gives a placeholder instance with blank strings, empty
 * lists, false flags and a timeout of -1.
 */
package com.navercorp.nid.login.passkey.domain.vo

import org.json.JSONArray
import org.json.JSONObject

data class NidPublicKeyCredentialCreationOptions(
    val rp: NidPublicKeyCredentialRpEntity,
    val user: NidPublicKeyCredentialUserEntity,
    val challenge: String,
    val pubKeyCredParams: List<NidPublicKeyCredentialParameters>,
    val timeout: Long,
    val excludeCredentials: List<NidPublicKeyCredentialDescriptor>,
    val authenticatorSelection: NidAuthenticatorSelectionCriteria,
    val hints: List<String>,
    val attestation: String,
    val attestationFormats: List<String>,
    val extensions: AuthenticationExtensionsClientInputs,
) {
    /**
     * method to convert these creation options to a Json parsable string
     */
    fun toJson(): String {
        // Each parameter is converted first, so the array holds JSONObjects rather than data-class
        // instances; two parameters give a two-element array.
        val pubKeyCredParamsArray = JSONArray(pubKeyCredParams.map { it.toJson() })
        val excludeCredentialsArray = JSONArray(excludeCredentials.map { it.toJson() })
        val attestationFormatsArray = JSONArray(attestationFormats)

        return JSONObject().apply {
            put("rp", rp.toJson())
            put("user", user.toJson())
            put("challenge", challenge)
            put("pubKeyCredParams", pubKeyCredParamsArray)
            // The timeout is written as a number, so the empty() placeholder writes -1.
            put("timeout", timeout)
            put("excludeCredentials", excludeCredentialsArray)
            put("authenticatorSelection", authenticatorSelection.toJson())
            // An empty hints list still writes the key, with the value [].
            put("hints", JSONArray(hints))
            put("attestation", attestation)
            put("attestationFormats", attestationFormatsArray)
            put("extensions", extensions.toJson())
        }.toString()
    }

    companion object {
        /**
         * create an empty PublicKeyCredentialCreationOptions instance with default values
         */
        fun empty() = NidPublicKeyCredentialCreationOptions(
            rp = NidPublicKeyCredentialRpEntity("", ""),
            user = NidPublicKeyCredentialUserEntity("", "", ""),
            challenge = "",
            pubKeyCredParams = emptyList(),
            timeout = -1L,
            excludeCredentials = emptyList(),
            authenticatorSelection = NidAuthenticatorSelectionCriteria("", "", false, ""),
            hints = emptyList(),
            attestation = "",
            attestationFormats = emptyList(),
            extensions = AuthenticationExtensionsClientInputs(
                false,
                AppId(""),
                AuthenticationExtensionsLargeBlobInputs("", false, ""),
                false
            ),
        )
    }
}
