/*
 * Picks the id to store under and checks whether a simple-login token may be saved. It resolves
 * the token and the secret independently and hands the pair to repository.saveSimpleLoginToken.
 */
package com.navercorp.nid.login.domain.usecase

import com.navercorp.nid.NidAppContext
import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.login.LoginDefine
import com.navercorp.nid.login.NaverLoginSdk
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.domain.repository.LoginRepository
import com.navercorp.nid.login.domain.vo.NidLoginInfo
import com.navercorp.nid.login.domain.vo.NidOAuth
import com.navercorp.nid.login.domain.vo.NidUserInfo

/**
 * OAuth 토큰 관련한 로그인시 작업 처리
 *
 */internal class LoginProcessAssociatedWithOAuth(
    private val repository: LoginRepository,
) {
    /**
     * 로그인 성공시 간편로그인 계정의 token / tokenSecret 저장
     *
     * token 또는 tokenSecret 이 없으면 단말에 저장된 값을 사용하고,
     * 그마저 없으면 "EmptyBy{serviceCode}_{version}" 값을 저장함.
     *
     */
    fun associateOAuthToken(
        id: String,
        loginType: LoginType,
        loginInfo: NidLoginInfo,
        userInfo: NidUserInfo,
        oAuth: NidOAuth?,
    ) {
        var id: String = id

        // effectiveId 가 있으면 우선 사용
        if (userInfo.effectiveId.isNotEmpty()) {
            // The replaced id is used for the account check, the token lookups and the save.
            id = userInfo.effectiveId
        }

        // All five conditions must hold, or nothing is saved; isAbleAddingSimpleLoginAccount is
        // evaluated last.
        if (loginInfo.isLoginSuccess() && loginType.isSimpleLogin
            && LoginDefine.isOtherSigningApp.not()
            && loginType.isSaveSimpleToken
            && NidAccountManager.isAbleAddingSimpleLoginAccount(
                NidAppContext.ctx,
                id,
            )
        ) {
            var accessToken: String? = oAuth?.token
            // An empty token from oAuth is treated the same as a missing one.
            if (accessToken.isNullOrEmpty()) {
                accessToken = NidAccountManager.getToken(id)
            }

            if (accessToken.isNullOrEmpty()) {
                val naverLoginSdk = NaverLoginSdk
                // With serviceCode S and version V, the stored token becomes "EmptyByS_V".
                accessToken = "EmptyBy" + naverLoginSdk.serviceCode + "_" + naverLoginSdk.version
            }

            var refreshToken = oAuth?.tokenSecret

            // Because each fallback is separate, a new oAuth token can be paired with a previously
            // stored secret.
            if (refreshToken.isNullOrEmpty()) {
                refreshToken = NidAccountManager.getTokenSecret(id)
            }

            if (refreshToken.isNullOrEmpty()) {
                val naverLoginSdk = NaverLoginSdk
                refreshToken = "EmptyBy" + naverLoginSdk.serviceCode + "_" + naverLoginSdk.version
            }

            repository.saveSimpleLoginToken(
                id = id,
                token = accessToken,
                tokenSecret = refreshToken,
            )
        }
    }
}
