/*
 * Implements LoginLocalDataSource as a stateless adapter over Android's AccountManager,
 * NidAccountManager and the two preference singletons NidLoginPreferenceManager and
 * IDPPreferenceManager. Each member fetches the app context when it needs one and reads or writes
 * those shared stores directly. Only fetchLoginIdInfo suspends, and it moves its blocking wait
 * onto the IO dispatcher. Callers get persistence side effects, not return values.
 */
package com.navercorp.nid.login.data.local

import android.accounts.Account
import android.accounts.AccountManager
import android.accounts.AuthenticatorException
import com.navercorp.nid.NidAppContext
import com.navercorp.nid.account.AccountDefine
import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.core.nelo.domain.usecase.NidNelo
import com.navercorp.nid.idp.IDPPreferenceManager
import com.navercorp.nid.login.R
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.model.LoginFailType
import com.navercorp.nid.login.domain.datasource.LoginLocalDataSource
import com.navercorp.nid.login.domain.vo.NidLoginInfo
import com.navercorp.nid.login.domain.vo.NidRSAKey
import com.navercorp.nid.login.domain.vo.NidUserInfo
import com.navercorp.nid.preference.NidLoginPreferenceManager
import com.navercorp.nid.utils.AppUtil
import com.navercorp.nid.utils.NidSystemInfo
import com.navercorp.nid.utils.NidTimestamp
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class NaverLoginLocalDataSource : LoginLocalDataSource {

    /**
     * Removes the account with this id and the module's account type from the system
     * AccountManager. It uses the asynchronous removal and waits for its result off the main
     * thread.
     */
    override suspend fun fetchLoginIdInfo(id: String) {
        val context = NidAppContext.getCtx()
        val packageName = NidAccountManager.getAuthenticatorPackageName(context)
        val isVerifiedHost = (AppUtil.getApplicationName(context) == packageName)
        val nidAccountManager = AccountManager.get(context)
        val account = Account(id, AccountDefine.ACCOUNT_TYPE)

        val isOptimization = NidSystemInfo.isBatteryOptimization()
        // Under battery optimization, an app that is not the authenticator host skips the
        // callback-based removal and deletes the account explicitly at once.
        if (isOptimization && !isVerifiedHost) {
            nidAccountManager.removeAccountExplicitly(account)
            return
        }
        val future =
            nidAccountManager.removeAccount(
                account,
                null,
                null,
                null
            )
        withContext(Dispatchers.IO) {
            runCatching {
                future.getResult()
            }.onFailure {
                // Cancellation is rethrown so coroutine cancellation still propagates and skips
                // the log. An AuthenticatorException falls back to explicit removal. Every other
                // failure, including that one, is only logged and does not reach the caller.
                when (it) {
                    is CancellationException -> throw it

                    is AuthenticatorException -> {
                        nidAccountManager.removeAccountExplicitly(account)
                    }
                }
                NidNelo.error("NidLoginLocalDataSource", it, "accountManager.removeAccount(account, null, null, null) failed")
            }
        }
    }

    /**
     * A SecurityException shows a toast naming the authenticator app. Any other failure is
     * swallowed silently, so the caller cannot tell whether the token was stored.
     */
    override fun saveSimpleLoginToken(id: String, token: String, tokenSecret: String) {
        val context = NidAppContext.getCtx()
        runCatching {
            NidAccountManager.setAccountOnManager(context, id, token, tokenSecret)
        }.onFailure { e ->
            when (e) {
                is SecurityException -> {
                    NidAppContext.toast(
                        String.format(
                            context.getString(R.string.nid_simple_id_security_exception),
                            NidAccountManager.getAuthenticatorAppName(context)
                        )
                    )
                }
            }
        }
    }

    override val loginType: LoginType
        get() = NidLoginPreferenceManager.getLastTryLoginType()

    override val isSimpleLoginSaved: Boolean get() = NidLoginPreferenceManager.isSameLoginEnv()


    /**
     * This only asks NidAccountManager to invalidate the token for the id. The account itself is
     * left in place.
     */
    override fun clearLoginId(id: String) {
        NidAccountManager.invalidateToken(id)
    }

    override fun setLoginFailType(loginFailType: LoginFailType) {
        NidLoginPreferenceManager.setLastLoginFailed(loginFailType)
    }

    override fun saveLoginTypeForId(naverFullId: String, loginType: LoginType) {
        NidLoginPreferenceManager.setLastLoginData(naverFullId, loginType)
    }

    /**
     * The last argument is true only when at least one account already exists. With zero accounts
     * it passes false.
     */
    override fun saveEffectiveAndConfidentId(effectiveId: String, confidentId: String) {
        NidAccountManager.setHasConfidentId(
            NidAppContext.getCtx(),
            effectiveId,
            true,
            confidentId,
            !(NidAccountManager.getAccountCount() <= 0)
        )
    }

    /**
     * The getter reads the last-tried access token from IDP preferences. The setter writes the
     * last success id and the current timestamp to login preferences, so reading after setting
     * does not return the set value.
     */
    override var effectiveId: String
        get() = IDPPreferenceManager.getLastTryAccessToken()
        set(effectiveId) {
            NidLoginPreferenceManager.run {
                setLastLoginSuccessId(effectiveId)
                setLastLoginSuccessTimestamp(NidTimestamp.current())
            }
        }

    /**
     * Stores id as the last successful simple-login id rather than blanking it.
     */
    override fun clearSimpleLoginId(id: String) {
        NidLoginPreferenceManager.setLastSuccessSimpleId(id)
    }

    override fun clearLoginState() {
        NidLoginPreferenceManager.setLastReqRefreshTime(NidTimestamp.current())
    }

    override fun clearRsaKey() {
        NidLoginPreferenceManager.setRSAKey("", "", "", 0)
    }

    override fun saveProviderName(providerName: String) {
        IDPPreferenceManager.setLastTryIdProvider(providerName)
    }

    override fun saveUserId(userId: String?) {
        IDPPreferenceManager.setLastTryUserId(userId)
    }

    override fun clearSimpleLoginInfo() {
        NidLoginPreferenceManager.setAccountInfoEffectiveId(null)
    }

    override fun saveConfidentIdMap(confidentIdMap: Map<String, String>) {
        NidAccountManager.setHasConfidentId(NidAppContext.getCtx(), HashMap(confidentIdMap))
    }

    override val providerName: String
        get() = IDPPreferenceManager.getLastTryIdProvider()

    override fun clearSessionData() {
        NidLoginPreferenceManager.setAccountInfoNaverFullId(null)
    }

    override val loginTimestamp: Long
        get() = NidLoginPreferenceManager.getRsaKeyIssueTime()

    override val userId: String
        get() = IDPPreferenceManager.getLastTryUserId()

    /**
     * Only records id as the last-tried simple id in preferences. It does not touch
     * AccountManager.
     */
    override fun removeAccount(id: String) {
        NidLoginPreferenceManager.setLastTrySimpleId(id)
    }

    override fun saveAccessToken(accessToken: String?) {
        IDPPreferenceManager.setLastTryAccessToken(accessToken)
    }

    override fun saveLoginResult(userInfo: NidUserInfo, loginInfo: NidLoginInfo) {
        NidLoginPreferenceManager.setNidLoginResult(userInfo, loginInfo)
    }

    /**
     * Resets the SSO flag only when it reads true. Any other value leaves preferences unwritten.
     */
    override fun resetLoginState() {
        val nidLoginPreferenceManager = NidLoginPreferenceManager
        when (nidLoginPreferenceManager.getNeedSSOLogin()) {
            true -> nidLoginPreferenceManager.setNeedSSOLogin(false)
            else -> {}
        }
    }

    /**
     * Each read builds a new NidRSAKey from the stored key's public key, exponent and name.
     */
    override val rsaKey: NidRSAKey
        get() {
            NidLoginPreferenceManager.getRSAKey().run {
                return NidRSAKey(publicKey, exponent, publicKeyName)
            }
        }

    companion object {
    }
}
