/*
 * Carries a passkey registration response: result status fields, username, request id and
 * credential creation options, which it can hand out as a JSON string.
 */
package com.navercorp.nid.login.passkey.domain.vo

data class RegistrationRequestJson(
    val status: String,
    val success: Boolean,
    val resultCode: Int,
    val resultMessage: String,
    val username: String,
    val requestId: String,
    val publicKeyCredentialRequestOptions: NidPublicKeyCredentialCreationOptions,
) {
    /**
     * Rebuilt through toJson on every read, since nothing is cached.
     */
    val publicKeyCredentialRequestOptionsJson: String
        get() = publicKeyCredentialRequestOptions.toJson()

    val isSessionExpired: Boolean
        get() = resultCode == -9

    override fun toString(): String {
        // Masks only username, so every other field prints unchanged.
        val redactedCopy = copy(username = "***")
        return "RegistrationRequestJson(status='${redactedCopy.status}', success=${redactedCopy.success}, " +
                "resultCode=${redactedCopy.resultCode}, resultMessage='${redactedCopy.resultMessage}', " +
                "username='${redactedCopy.username}', requestId='${redactedCopy.requestId}', " +
                "publicKeyCredentialRequestOptions=${redactedCopy.publicKeyCredentialRequestOptions})"
    }
}
