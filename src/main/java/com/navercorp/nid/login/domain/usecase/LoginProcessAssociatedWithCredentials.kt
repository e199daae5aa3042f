/*
 * Applies a finished login to the repository. It may save user and login info together with a
 * matching fail type and login type. On success it records the effective id and resets state, and
 * it then clears login state. Passing isSaveResult false skips all of this.
 */
package com.navercorp.nid.login.domain.usecase

import com.navercorp.nid.core.nelo.domain.usecase.NidNelo
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.model.LoginFailType
import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.login.cookie.NidCookieManager
import com.navercorp.nid.login.domain.repository.LoginRepository
import com.navercorp.nid.login.domain.vo.NidLoginInfo
import com.navercorp.nid.login.domain.vo.NidUserInfo

/**
 * 인증 정보 관련한 로그인시 작업 처리
 *
 */internal class LoginProcessAssociatedWithCredentials(
    private val repository: LoginRepository,
) {
    fun handleLoginResult(
        isSaveResult: Boolean = true,
        loginType: LoginType,
        userInfo: NidUserInfo,
        loginInfo: NidLoginInfo,
    ) {
        NidLog.d(TAG, "invoke()")

        // Returning here also skips the effectiveId update, resetLoginState and clearLoginState
        // below.
        if (isSaveResult.not()) {
            return
        }

        // 로그인 실패이면서 쿠키가 남아있는 경우에는 결과를 저장하지 않음
        if (loginInfo.isLoginFailure().not() || NidCookieManager.getInstance().isExistNidCookie.not()) {
            // Results are saved when the login did not fail, or when it failed but no NID cookie
            // exists.
            repository.saveLoginResult(userInfo, loginInfo)

            // This only logs; an empty effectiveId is still written to the repository below.
            if (loginInfo.isLoginSuccess() && userInfo.effectiveId.isEmpty()) {
                NidNelo.log("LoginProcessAssociatedWithCredentials::invoke() | effectiveId is empty when login success | loginType : ${loginType.name}, resultCode : ${loginInfo.code.name}")
            }

            // Checks run in order failure, success, internal error; a result matching none leaves
            // the fail type unchanged.
            if (loginInfo.isLoginFailure()) {
                repository.setLoginFailType(LoginFailType.AUTHFAIL)
            } else if (loginInfo.isLoginSuccess()) {
                repository.setLoginFailType(LoginFailType.NONE)
            } else if (loginInfo.isInternalError()) {
                if (LoginResult.LoginResultType.CANCEL == loginInfo.code) {
                    repository.setLoginFailType(LoginFailType.CANCEL)
                } else {
                    repository.setLoginFailType(LoginFailType.INTERNAL)
                }
            }

            // The login type is stored under naverFullId, even when that id is empty.
            repository.saveLoginTypeForId(userInfo.naverFullId, loginType)
        }

        // This runs even if the save block above was skipped because a failed login left a cookie
        // behind.
        if (loginInfo.isLoginSuccess()) {
            repository.effectiveId = userInfo.effectiveId
            repository.resetLoginState() // 로그인 성공시에만 수행
        }

        // Every path past the isSaveResult check ends here.
        repository.clearLoginState()
    }

    companion object {
        private const val TAG = "LoginProcessAssociatedWithCredentials"
    }
}
