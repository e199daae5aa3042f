/*
 * Implements the login repository by forwarding every call to one of two data sources. Server
 * calls (logout, token deletion, login, id status and confident id checks) go to the remote
 * source, and their domain results come back unchanged. Stored state goes through the local
 * source: login type, provider name, tokens, ids, RSA key and simple login data. The repository
 * keeps no fields of its own, so each property getter reads the local source again on every
 * access.
 */
package com.navercorp.nid.login.data.repository

import com.navercorp.nid.idp.domain.vo.NidIDPType
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.model.LoginFailType
import com.navercorp.nid.login.domain.datasource.LoginLocalDataSource
import com.navercorp.nid.login.domain.datasource.LoginRemoteDataSource
import com.navercorp.nid.login.domain.repository.LoginRepository
import com.navercorp.nid.login.domain.vo.NidConfidentIdList
import com.navercorp.nid.login.domain.vo.NidDeleteToken
import com.navercorp.nid.login.domain.vo.NidIdStatusData
import com.navercorp.nid.login.domain.vo.NidLoginInfo
import com.navercorp.nid.login.domain.vo.NidLoginResult
import com.navercorp.nid.login.domain.vo.NidLogoutResult
import com.navercorp.nid.login.domain.vo.NidRSAKey
import com.navercorp.nid.login.domain.vo.NidUserInfo
import okhttp3.RequestBody

class NaverLoginRepository(
    private val localDataSource: LoginLocalDataSource,
    private val remoteDataSource: LoginRemoteDataSource,
) : LoginRepository {
    override val loginType: LoginType
        get() = localDataSource.loginType

    /**
     * Derived on each read by passing the stored provider name to NidIDPType.from, so the name
     * last written through saveProviderName decides this value.
     */
    override val idpType: NidIDPType
        get() = NidIDPType.from(localDataSource.providerName)

    /**
     * Suspends yet goes to the local source, unlike the other suspend functions here, which all go
     * to the remote source.
     */
    override suspend fun fetchLoginIdInfo(id: String) {
        localDataSource.fetchLoginIdInfo(id)
    }

    override fun saveProviderName(providerName: String) {
        localDataSource.saveProviderName(providerName)
    }

    override suspend fun requestLogout(
        parameters: Map<String, String?>,
    ): NidLogoutResult {
        return remoteDataSource.getLogoutResult(parameters)
    }

    override suspend fun deleteToken(
        parameters: Map<String, String?>,
    ): NidDeleteToken {
        return remoteDataSource.deleteToken(parameters)
    }

    /**
     * Hands the user input id and entry point to the data source next to the parameter map.
     */
    override suspend fun requestLogin(
        userId: String,
        loginEntryPoint: String?,
        params: Map<String, String?>,
    ): NidLoginResult {
        return remoteDataSource.getLoginResultAndToken(userId, loginEntryPoint, params)
    }

    override suspend fun requestIdStatus(
        requestBody: RequestBody,
    ): NidIdStatusData {
        // The okhttp body is passed through untouched, so the caller must build it in the form the
        // remote source expects.
        return remoteDataSource.getIdStatusList(requestBody)
    }

    /**
     * The ids arrive as one String rather than a list, and are handed over as is without splitting
     * or validation.
     */
    override suspend fun fetchIdStatusList(idList: String): NidConfidentIdList {
        return remoteDataSource.checkConfidentId(idList)
    }

    override fun saveLoginTypeForId(
        naverFullId: String,
        loginType: LoginType,
    ) {
        localDataSource.saveLoginTypeForId(naverFullId, loginType)
    }

    override fun saveAccessToken(accessToken: String?) {
        localDataSource.saveAccessToken(accessToken)
    }

    override fun saveLoginResult(
        userInfo: NidUserInfo,
        loginInfo: NidLoginInfo,
    ) {
        localDataSource.saveLoginResult(userInfo, loginInfo)
    }

    override fun saveUserId(userId: String?) {
        localDataSource.saveUserId(userId)
    }

    /**
     * Both ids go to the local source in a single call; effectiveId alone can also be changed
     * through the property below.
     */
    override fun saveEffectiveAndConfidentId(
        effectiveId: String,
        confidentId: String,
    ) {
        localDataSource.saveEffectiveAndConfidentId(effectiveId, confidentId)
    }

    override val loginTimestamp: Long
        get() = localDataSource.loginTimestamp

    /**
     * Neither accessor caches, so a value set here is what the next get returns only as far as the
     * local source keeps it.
     */
    override var effectiveId: String
        get() = localDataSource.effectiveId
        set(effectiveId) {
            localDataSource.effectiveId = effectiveId
        }

    override fun saveConfidentIdMap(confidentIdMap: Map<String, String>) {
        localDataSource.saveConfidentIdMap(confidentIdMap)
    }

    override val isSimpleLoginSaved: Boolean
        get() = localDataSource.isSimpleLoginSaved

    override val userId: String
        get() = localDataSource.userId

    override fun setLoginFailType(loginFailType: LoginFailType) {
        localDataSource.setLoginFailType(loginFailType)
    }

    override fun clearSimpleLoginId(id: String) {
        localDataSource.clearSimpleLoginId(id)
    }

    /**
     * The id, token and secret are passed together so the local source receives all three for the
     * same account in one call.
     */
    override fun saveSimpleLoginToken(
        id: String,
        token: String,
        tokenSecret: String,
    ) {
        localDataSource.saveSimpleLoginToken(id, token, tokenSecret)
    }

    override fun clearSimpleLoginInfo() {
        localDataSource.clearSimpleLoginInfo()
    }

    override val rsaKey: NidRSAKey
        get() = localDataSource.rsaKey

    override fun clearRsaKey() {
        localDataSource.clearRsaKey()
    }

    /**
     * Forwards to clearLoginId, while removeAccount below forwards to removeAccount, so the two
     * remove different things on the local source.
     */
    override fun removeLoginAccount(id: String) {
        localDataSource.clearLoginId(id)
    }

    override fun removeAccount(id: String) {
        localDataSource.removeAccount(id)
    }

    /**
     * resetLoginState, clearLoginState and clearSessionData each forward only to the local method
     * of the same name; none calls another, so a caller wanting more than one reset must call
     * each.
     */
    override fun resetLoginState() {
        localDataSource.resetLoginState()
    }

    override fun clearLoginState() {
        localDataSource.clearLoginState()
    }

    override fun clearSessionData() {
        localDataSource.clearSessionData()
    }
}
