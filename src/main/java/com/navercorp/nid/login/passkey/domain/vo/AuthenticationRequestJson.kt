/*
 * Carries the server's passkey authentication reply, including the request id that is sent back
 * during verification.
 */
package com.navercorp.nid.login.passkey.domain.vo

data class AuthenticationRequestJson(
    val passkeyStatus: PasskeyStatus,
    val status: String,
    val success: Boolean,
    val resultCode: Int,
    val resultMessage: String,
    val username: String,
    val requestId: String,
    val publicKeyCredentialRequestOptions : NidPublicKeyCredentialRequestOptions,
){
    /**
     * Rebuilt from the options on every access, not stored.
     */
    val requestJson : String get() = publicKeyCredentialRequestOptions.toJson()


    fun isSuccess(): Boolean {
        return success
    }

    fun isSessionExpired(): Boolean {
        return resultCode == -9
    }

}
