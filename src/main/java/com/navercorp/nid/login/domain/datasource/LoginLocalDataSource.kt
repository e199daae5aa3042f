/*
 * Declares a contract for reading and changing saved login state: an RSA key with its timestamp,
 * the login type, effective and user ids, provider name, simple-login tokens, confident ids and a
 * login fail type. Reads go through properties and changes go through save, clear and reset
 * methods.
 */
package com.navercorp.nid.login.domain.datasource

import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.model.LoginFailType
import com.navercorp.nid.login.domain.vo.NidLoginInfo
import com.navercorp.nid.login.domain.vo.NidRSAKey
import com.navercorp.nid.login.domain.vo.NidUserInfo

interface LoginLocalDataSource {
    val rsaKey: NidRSAKey

    val loginTimestamp: Long

    val loginType: LoginType

    /**
     * This is the only writable property, so callers can assign it directly while every other
     * value changes through a method.
     */
    var effectiveId: String

    val providerName: String

    val userId: String

    /**
     * This is the only suspend member, so it alone may suspend while loading id information.
     */
    suspend fun fetchLoginIdInfo(id: String)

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

    fun clearLoginId(id: String)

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

    fun setLoginFailType(loginFailType: LoginFailType)

    fun resetLoginState()

    fun clearSessionData()

    val isSimpleLoginSaved: Boolean

    fun clearSimpleLoginInfo()

    fun removeAccount(id: String)
}
