/*
 * Before logout, removes the NID cookie and stores LoginType.NONE under an empty id.
 */
package com.navercorp.nid.login.domain.usecase

import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.cookie.NidCookieManager
import com.navercorp.nid.login.domain.repository.LoginRepository

/**
 * 로그아웃 전 인증 정보 관련 작업 처리
 *
 */internal class LogoutPreProcessAssociatedWithCredentials(
    private val repository: LoginRepository,
) {
    fun prepareLogoutCredentials() {
        NidCookieManager.getInstance().removeNidCookie()
        repository.saveLoginTypeForId("", LoginType.NONE)
    }
}
