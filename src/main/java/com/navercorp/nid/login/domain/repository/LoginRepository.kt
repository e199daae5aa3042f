/*
 * Joins network requests and saved login state behind one interface. Every use case in this
 * document takes it as its only constructor argument and drives login and logout through it. On
 * login, state is saved first, then the fail type and login type are set, and clearLoginState runs
 * last.
 */
package com.navercorp.nid.login.domain.repository

import com.navercorp.nid.idp.domain.vo.NidIDPType
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.model.LoginFailType
import com.navercorp.nid.login.domain.vo.NidConfidentIdList
import com.navercorp.nid.login.domain.vo.NidDeleteToken
import com.navercorp.nid.login.domain.vo.NidIdStatusData
import com.navercorp.nid.login.domain.vo.NidLoginResult
import com.navercorp.nid.login.domain.vo.NidLogoutResult
import com.navercorp.nid.login.domain.vo.NidLoginInfo
import com.navercorp.nid.login.domain.vo.NidRSAKey
import com.navercorp.nid.login.domain.vo.NidUserInfo
import okhttp3.RequestBody

interface LoginRepository {
    val idpType: NidIDPType

    /**
     * GetIdStatusData passes a JSON body here that holds idList and device_id.
     */
    suspend fun requestIdStatus(requestBody: RequestBody): NidIdStatusData

    suspend fun deleteToken(parameters: Map<String, String?>): NidDeleteToken

    /**
     * GetLogoutResult sends svctype and version here, and adds statistics only when a reason is
     * given.
     */
    suspend fun requestLogout(parameters: Map<String, String?>): NidLogoutResult

    suspend fun requestLogin(
        userId: String,
        loginEntryPoint: String?,
        params: Map<String, String?>,
    ): NidLoginResult

    suspend fun fetchIdStatusList(idList: String): NidConfidentIdList

    suspend fun fetchLoginIdInfo(id: String)

    /**
     * LoadNidRSAKey reads this with loginTimestamp and calls clearRsaKey when either check fails.
     */
    val rsaKey: NidRSAKey

    val loginTimestamp: Long

    val loginType: LoginType

    /**
     * Set to userInfo.effectiveId on login success and to an empty string after logout.
     */
    var effectiveId: String

    val userId: String

    fun saveEffectiveAndConfidentId(
        effectiveId: String,
        confidentId: String,
    )

    fun saveSimpleLoginToken(
        id: String,
        token: String,
        tokenSecret: String,
    )

    fun clearSimpleLoginId(id: String)

    fun removeLoginAccount(id: String)

    fun saveLoginResult(
        userInfo: NidUserInfo,
        loginInfo: NidLoginInfo,
    )

    fun saveLoginTypeForId(
        naverFullId: String,
        loginType: LoginType,
    )

    fun saveAccessToken(accessToken: String?)

    fun saveUserId(userId: String?)

    fun saveConfidentIdMap(confidentIdMap: Map<String, String>)

    fun saveProviderName(providerName: String)

    fun clearRsaKey()

    fun clearLoginState()

    /**
     * The login handler sets AUTHFAIL, NONE, CANCEL or INTERNAL here, and the logout post-process
     * sets NONE before saving its result.
     */
    fun setLoginFailType(loginFailType: LoginFailType)

    /**
     * Called only after a successful login, before clearLoginState.
     */
    fun resetLoginState()

    fun clearSessionData()

    val isSimpleLoginSaved: Boolean

    fun clearSimpleLoginInfo()

    fun removeAccount(id: String)
}
