/*
 * Holds a login response's result code, messages, redirect URL and server and device timestamps,
 * and classifies the outcome from the code alone.
 */
package com.navercorp.nid.login.domain.vo

import com.navercorp.nid.login.api.model.LoginResult

data class NidLoginInfo(
    val issueDateType: String,
    val code: LoginResult.LoginResultType, // 결과 코드
    val text: String?, // 결과 텍스트
    val title: String?,
    val inAppView: String?,
    val redirectUrl: String?, // 리다이렉트 url
    val serverTimestamp: String, // 서버 타임스탬프
    val deviceTimestamp: String // 디바이스 타임스탬프
) {
    fun isInternalError(): Boolean = code.isInternalErrorOccured()
    /**
     * Failure means the code is neither a success nor an internal error, so it is false in both of
     * those cases.
     */
    fun isLoginFailure(): Boolean = !code.isLoginSuccess() && !code.isInternalErrorOccured()
    fun isLoginSuccess(): Boolean = code.isLoginSuccess()
}
