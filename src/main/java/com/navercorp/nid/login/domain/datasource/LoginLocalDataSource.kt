package com.navercorp.nid.login.domain.datasource

import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.model.LoginFailType
import com.navercorp.nid.login.domain.vo.NidLoginInfo
import com.navercorp.nid.login.domain.vo.NidRSAKey
import com.navercorp.nid.login.domain.vo.NidUserInfo

/**
 * Local side of login state: RSA key and its timestamp, login type, effective id, provider name
 * and per-account simple-login tokens.
 */
internal interface LoginLocalDataSource {
    val rsaKey: NidRSAKey

    val loginTimestamp: Long

    val loginType: LoginType

    /**
     * Writable: a successful login sets it, and logout post-processing resets it to an empty
     * string.
     */
    var effectiveId: String

    val providerName: String

    val userId: String

    suspend fun loadIdInfo(id: String): Any?

    fun saveEffectiveAndConfidentId(
        effectiveId: String,
        confidentId: String,
    )

    fun saveSimpleLoginToken(
        id: String,
        token: String,
        tokenSecret: String,
    )

    fun saveId(id: String)

    fun removeId(id: String)

    fun saveLoginResult(
        userInfo: NidUserInfo,
        loginInfo: NidLoginInfo,
    )

    fun saveLoginTypeForId(
        naverFullId: String,
        loginType: LoginType,
    )

    fun saveAccessToken(accessToken: String)

    fun saveUserId(userId: String)

    /**
     * Takes a non-null map, while LoginRepository accepts null, so a null map has to be handled
     * before it reaches here.
     */
    fun saveConfidentIdMap(confidentIdMap: Map<String, String?>)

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
