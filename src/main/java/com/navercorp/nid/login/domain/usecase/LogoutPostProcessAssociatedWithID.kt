package com.navercorp.nid.login.domain.usecase

import com.navercorp.nid.login.domain.repository.LoginRepository

/**
 * 로그아웃 후 네이버 ID 관련 작업 처리
 *
 */internal class LogoutPostProcessAssociatedWithID(
    private val repository: LoginRepository,
) {
    fun processLogoutId() {
        // Clears the simple-login info, then the session data. No account id is removed here.
        repository.clearSimpleLoginInfo()

        repository.clearSessionData()
    }
}
