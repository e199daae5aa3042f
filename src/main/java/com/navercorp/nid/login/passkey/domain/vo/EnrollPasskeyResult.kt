/*
 * Holds the server's reply to a passkey enrollment, where a resultCode of -9 counts as an expired
 * session.
 */
package com.navercorp.nid.login.passkey.domain.vo

data class EnrollPasskeyResult(
    val result: String,
    val status: String,
    val success: Boolean, // 성공/실패
    val resultCode: Int,
    val resultMessage: String // 에러메시지
) {
    fun isSessionExpired(): Boolean {
        return resultCode == -9
    }

    fun isSuccess(): Boolean {
        return success
    }
}
