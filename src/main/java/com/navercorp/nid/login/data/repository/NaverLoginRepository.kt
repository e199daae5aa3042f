package com.navercorp.nid.login.data.repository

import com.navercorp.nid.base.network.response.NidApiResult
import com.navercorp.nid.idp.domain.vo.NidIDPType
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.model.LoginFailType
import com.navercorp.nid.login.domain.datasource.LoginLocalDataSource
import com.navercorp.nid.login.domain.datasource.LoginRemoteDataSource
import com.navercorp.nid.login.domain.repository.LoginRepository
import com.navercorp.nid.login.domain.vo.NidLoginInfo
import com.navercorp.nid.login.domain.vo.NidRSAKey
import com.navercorp.nid.login.domain.vo.NidUserInfo
import okhttp3.RequestBody

/**
 * Every member forwards to one data source: stored state goes to localDataSource and network calls
 * go to remoteDataSource. This class adds no caching, retry or mapping, so callers get exactly
 * what the data sources return, including their exceptions.
 */
class NaverLoginRepository(
    private val localDataSource: LoginLocalDataSource,
    private val remoteDataSource: LoginRemoteDataSource,
) : LoginRepository {
    override fun getLoginType(): LoginType {
        return localDataSource.getLoginType()
    }

    /**
     * The IDP type is never stored on its own. It is derived on each call from the saved user
     * input id, so it changes whenever that id is overwritten.
     */
    override fun getIdpType(): NidIDPType {
        return NidIDPType.from(localDataSource.getUserInputId())
    }

    override suspend fun fetchLoginIdInfo(id: String) {
        localDataSource.fetchLoginIdInfo(id)
    }

    override fun saveProviderName(providerName: String) {
        localDataSource.saveProviderName(providerName)
    }

    override suspend fun postRequestSessionInfo(
        parameters: Map<String, String>,
    ): NidApiResult {
        return remoteDataSource.requestLogout(parameters)
    }

    override suspend fun postRequestTokenRefresh(
        parameters: Map<String, String>,
    ): NidApiResult {
        return remoteDataSource.requestTokenRefresh(parameters)
    }

    /**
     * This overload hands the user input id and entry point to the data source next to the
     * parameter map. The RequestBody overload below sends a body that is already built.
     */
    override suspend fun postRequestLogin(
        userInputId: String,
        entryPoint: String,
        parameters: Map<String, String>,
    ): NidApiResult {
        return remoteDataSource.requestLoginWithId(userInputId, entryPoint, parameters)
    }

    override suspend fun postRequestLogin(
        requestBody: RequestBody,
    ): NidApiResult {
        return remoteDataSource.requestLogin(requestBody)
    }

    /**
     * The ids arrive as one string rather than a list and are passed on unchanged.
     */
    override suspend fun getFetchIdStatusList(idList: String): NidApiResult {
        return remoteDataSource.fetchIdStatusList(idList)
    }

    /**
     * The login type is stored per full id, so saving for one id leaves the entries for other ids
     * as they are.
     */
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

    override fun saveEffectiveAndConfidentId(
        effectiveId: String,
        confidentId: String,
    ) {
        localDataSource.saveEffectiveAndConfidentId(effectiveId, confidentId)
    }

    override fun getLoginTimestamp(): Long {
        return localDataSource.getLoginTimestamp()
    }

    override fun setEffectiveId(effectiveId: String) {
        localDataSource.setEffectiveId(effectiveId)
    }

    override fun getEffectiveId(): String? {
        return localDataSource.getEffectiveId()
    }

    override fun saveConfidentIdMap(confidentIdMap: Map<String, String>) {
        localDataSource.saveConfidentIdMap(confidentIdMap)
    }

    override fun isSimpleLoginSaved(): Boolean {
        return localDataSource.isSimpleLoginSaved()
    }

    override fun getSimpleLoginId(): String? {
        return localDataSource.getSimpleLoginId()
    }

    override fun setLoginFailType(loginFailType: LoginFailType) {
        localDataSource.setLoginFailType(loginFailType)
    }

    override fun clearSimpleLoginId(id: String) {
        localDataSource.clearSimpleLoginId(id)
    }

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

    override fun getRsaKey(): NidRSAKey {
        return localDataSource.getRsaKey()
    }

    override fun clearRsaKey() {
        localDataSource.clearRsaKey()
    }

    override fun removeLoginAccount(id: String) {
        localDataSource.removeLoginAccount(id)
    }

    override fun removeAccount(id: String) {
        localDataSource.removeAccount(id)
    }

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
