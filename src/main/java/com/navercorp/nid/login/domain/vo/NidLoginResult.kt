/*
 * Bundles the nullable login, user, OAuth and RSA key parts of a login result.
 */
package com.navercorp.nid.login.domain.vo

data class NidLoginResult(
    val loginInfo: NidLoginInfo?, // 로그인 응답
    val userInfo: NidUserInfo?, // 로그인 사용자 정보
    val oauth: NidOAuth?,
    val rsaKey: NidRSAKey?
) {
    /**
     * Only login and user info decide completeness; missing OAuth or key data is allowed.
     */
    fun isIncomplete(): Boolean = loginInfo == null || userInfo == null
}
