/*
 * Holds the outcome of verifying a passkey credential, keeping success and resultCode private
 * behind the isSuccess and isSessionExpired getters.
 */
package com.navercorp.nid.login.passkey.domain.vo

data class VerifyCredentialResult(
    val result: String,
    val passkeyStatus: PasskeyStatus,
    internal val status: String,
    private val success: Boolean,
    private val resultCode: Int,
    internal val resultMessage: String,
) {
    val isSessionExpired: Boolean
        get() = resultCode == -9

    val isSuccess: Boolean
        get() = success
}
