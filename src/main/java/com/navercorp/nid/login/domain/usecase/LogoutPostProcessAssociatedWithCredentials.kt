/*
 * After logout, sets the fail type to NONE and saves the given result, then blanks effectiveId and
 * removes the NID cookie.
 */
package com.navercorp.nid.login.domain.usecase

import com.navercorp.nid.login.api.model.LoginFailType
import com.navercorp.nid.login.cookie.NidCookieManager
import com.navercorp.nid.login.domain.repository.LoginRepository
import com.navercorp.nid.login.domain.vo.NidLoginInfo
import com.navercorp.nid.login.domain.vo.NidUserInfo

/**
 * 로그아웃 후 인증 정보 관련 작업 처리
 *
 */internal class LogoutPostProcessAssociatedWithCredentials(
    private val repository: LoginRepository,
) {
    fun processLogoutCredentials(
        userInfo: NidUserInfo,
        loginInfo: NidLoginInfo,
    ) {
        // Setting the fail type first means it is already NONE when saveLoginResult runs.
        repository.setLoginFailType(LoginFailType.NONE)
        repository.saveLoginResult(userInfo, loginInfo)

        repository.effectiveId = ""
        NidCookieManager.getInstance().removeNidCookie()
    }
}
