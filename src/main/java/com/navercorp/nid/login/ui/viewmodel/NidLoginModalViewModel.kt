/*
 * Runs the login modal's sign-in flows (ID and password, IDP access token, passkey) and publishes
 * their outcome as LiveData for the UI. Each public login method launches a coroutine that checks
 * connectivity and runs pre-login processing. It then requests a result and stores the login ID,
 * RSA key, credentials and OAuth token in that order, runs post-login processing, and hands the
 * login info to afterLogin. afterLogin turns that info into the web view URL, the error message,
 * and the completion, failure and find-ID-guide flags. Uncaught exceptions in these coroutines
 * reach coroutineExceptionHandler, which turns them into error text. loginType,
 * isWebViewVisibleAndLoggedIn and failedCount carry state from one login attempt to the next.
 */
package com.navercorp.nid.login.ui.viewmodel

import android.content.Intent
import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.navercorp.nid.NidAppContext
import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.core.nelo.domain.usecase.NidNelo
import com.navercorp.nid.idp.domain.vo.NidIDPType
import com.navercorp.nid.legacy.util.NLoginGlobalString
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.NidLoginFeatureModule
import com.navercorp.nid.login.api.LoginRequestReasonForStatistics
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.model.LoginErrorCode
import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.login.domain.usecase.GetLoginResultAndToken
import com.navercorp.nid.login.domain.usecase.GetLoginResultByIdPassword
import com.navercorp.nid.login.domain.usecase.LoadNidRSAKey
import com.navercorp.nid.login.domain.usecase.LoginProcessAssociatedWithCredentials
import com.navercorp.nid.login.domain.usecase.LoginProcessAssociatedWithID
import com.navercorp.nid.login.domain.usecase.LoginProcessAssociatedWithOAuth
import com.navercorp.nid.login.domain.usecase.LoginProcessAssociatedWithRSAKey
import com.navercorp.nid.login.domain.usecase.ProcessAfterLoginByLoginType
import com.navercorp.nid.login.domain.usecase.ProcessBeforeLoginByLoginType
import com.navercorp.nid.login.domain.vo.NidLoginInfo
import com.navercorp.nid.login.passkey.domain.usecase.ManagePasskeySuccessRecord
import com.navercorp.nid.login.passkey.domain.vo.VerifyCredentialResult
import com.navercorp.nid.login.referrer.NidLoginEntryPoint
import com.navercorp.nid.login.ui.broadcast.NidBroadcastSender
import com.navercorp.nid.utils.NidNetworkUtil
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import java.net.UnknownHostException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

@Keep
class NidLoginModalViewModel : ViewModel() {
    companion object {
        const val TAG = "NidLoginModalViewModel"
    }

    /**
     * Only afterLogin assigns this, and only in its web view branch, so it holds the type of the
     * login that produced the current webViewUrl.
     */
    var loginType: LoginType? = null
    /**
     * Set to true only when afterLogin shows a web view for a successful login; nothing in this
     * class sets it back to false.
     */
    var isWebViewVisibleAndLoggedIn = false
        private set

    var isPasskeyNudgeTarget: Boolean = false

    /**
     * Each use case below is built with its own call to createLoginRepository().
     */
    private val processBeforeLoginByLoginType =
        ProcessBeforeLoginByLoginType(NidLoginFeatureModule.createLoginRepository())
    private val getLoginResultByIdPassword =
        GetLoginResultByIdPassword(NidLoginFeatureModule.createLoginRepository())
    private val getLoginResultAndToken =
        GetLoginResultAndToken(NidLoginFeatureModule.createLoginRepository())
    private val loginProcessAssociatedWithID =
        LoginProcessAssociatedWithID(NidLoginFeatureModule.createLoginRepository())
    private val loginProcessAssociatedWithRSAKey =
        LoginProcessAssociatedWithRSAKey(NidLoginFeatureModule.createLoginRepository())
    private val loginProcessAssociatedWithCredentials =
        LoginProcessAssociatedWithCredentials(NidLoginFeatureModule.createLoginRepository())
    private val loginProcessAssociatedWithOAuth =
        LoginProcessAssociatedWithOAuth(NidLoginFeatureModule.createLoginRepository())
    private val processAfterLoginByLoginType =
        ProcessAfterLoginByLoginType(NidLoginFeatureModule.createLoginRepository())
    private val loadNidRSAKey =
        LoadNidRSAKey(NidLoginFeatureModule.createLoginRepository())

    private val scope: CoroutineScope = viewModelScope +
            object : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
                CoroutineExceptionHandler {
                override fun handleException(
                    context: CoroutineContext,
                    throwable: Throwable
                ) {
                    NidNelo.error(TAG, throwable)
                }
            }

    /**
     * Installed on every login launch. An UnknownHostException becomes the network-unavailable
     * text, and any other throwable becomes the generic sign-in error, so a failed request still
     * leaves the user a message.
     */
    private val coroutineExceptionHandler: CoroutineExceptionHandler =
        object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, throwable: Throwable) {
                when (throwable) {
                    is UnknownHostException -> {
                        _errorMessage.value = NLoginGlobalString.NETWORK_STATE_NOT_AVAILABLE
                            .getValue(NidAppContext.ctx)
                    }

                    else -> {
                        _errorMessage.value = LoginErrorCode.COMMON_SIGNIN_EXCEPTIONAL_ERROR
                            .getValue(NidAppContext.ctx)
                    }
                }
            }
        }

    private val _isLoginCompleted = MutableLiveData(false)
    /**
     * Starts as null, so observers see no URL until afterLogin picks the web view branch.
     */
    private val _webViewUrl = MutableLiveData<String>(null)
    private val _isLoginFailed = MutableLiveData(false)
    private val _isGuideFindIdModal = MutableLiveData(false)
    /**
     * Internal rather than private, so code outside this class in the module can post error text
     * directly.
     */
    internal val _errorMessage = MutableLiveData("")

    // Passkey 관련 의존성
    private val passkeyRepository by lazy { NidLoginFeatureModule.createPasskeyRepository() }
    /**
     * Built eagerly at construction, so reading passkeyRepository here resolves the lazy
     * repository as soon as the view model is created.
     */
    private val managePasskeyAuthRecord = ManagePasskeySuccessRecord(passkeyRepository)

    /**
     * Counts BAD_REQUEST results over the view model's lifetime and is never reset, so the find-ID
     * guide fires only once.
     */
    private var failedCount: Int = 0

    /**
     * Has a side effect: when there is no data connection it posts the network-unavailable message
     * before returning false, so callers just return.
     */
    private fun isNetworkConnected(): Boolean {
        if (!NidNetworkUtil.isDataConnected()) {
            _errorMessage.value = NLoginGlobalString.NETWORK_STATE_NOT_AVAILABLE
                .getValue(NidAppContext.ctx)
            return false
        }
        return true
    }

    /**
     * The when picks only the first matching branch, so a web view URL takes priority over showing
     * error text even for a failed login. A failure posts text when a title is present, or when
     * the title is empty but text exists. A result that is neither success nor failure posts the
     * message for its code's errorCode.
     */
    private fun afterLogin(loginType: LoginType, nidLoginInfo: NidLoginInfo) {
        when {
            !nidLoginInfo.inAppView.isNullOrEmpty() && nidLoginInfo.code.isNeedShowWebView() -> {
                this.loginType = loginType
                _webViewUrl.value = nidLoginInfo.inAppView
                if (nidLoginInfo.isLoginSuccess()) {
                    isWebViewVisibleAndLoggedIn = true
                }
            }
            nidLoginInfo.isLoginFailure() -> {
                if (nidLoginInfo.title.isNullOrEmpty()) {
                    if (!nidLoginInfo.text.isNullOrEmpty()) {
                        _errorMessage.value = nidLoginInfo.text
                    }
                } else {
                    _errorMessage.value = nidLoginInfo.text
                }
            }
            !nidLoginInfo.isLoginSuccess() && !nidLoginInfo.isLoginFailure() -> {
                _errorMessage.value = nidLoginInfo.code.errorCode.getValue(NidAppContext.ctx)
            }
        }

        // Runs after the branch above, so a success sets isLoginCompleted even when a web view was
        // also shown.
        if (nidLoginInfo.isLoginSuccess()) {
            _isLoginCompleted.value = true
        } else if (nidLoginInfo.code == LoginResult.LoginResultType.BAD_REQUEST) {
            // Example: the first BAD_REQUEST makes the count 1 and only sets isLoginFailed. The
            // second makes it 2, which also shows the guide after the delay. A third makes it 3
            // and does not show the guide again.
            failedCount++
            if (failedCount == 2) {
                // Launched without the exception handler. viewModelScope cancels the delay if the
                // view model is cleared within the 3000 ms.
                viewModelScope.launch {
                    delay(3000)
                    _isGuideFindIdModal.value = true
                }
            }
            _isLoginFailed.value = true
        }
    }

    /**
     * noCookie decides both the login type (GET_TOKEN_NOCOOKIE or GET_TOKEN) and, negated, the
     * first argument to handleLoginResult.
     */
    fun loginAndGetToken(
        id: String,
        password: String,
        deviceId: String,
        aceClientDeviceId: String?,
        deviceName: String?,
        locale: String,
        reason: LoginRequestReasonForStatistics? = null,
        noCookie: Boolean,
        keepLogin: Boolean = true,
        entryPoint: NidLoginEntryPoint,
        broadcastSender: NidBroadcastSender
    ) {
        NidLog.d(TAG, "called loginAndGetToken()")

        viewModelScope.launch(coroutineExceptionHandler) {
            if (!isNetworkConnected()) return@launch

            managePasskeyAuthRecord.update(false)

            val loginType = if (noCookie) LoginType.GET_TOKEN_NOCOOKIE else LoginType.GET_TOKEN
            processBeforeLoginByLoginType.processBeforeLogin(id, loginType, broadcastSender)

            // The RSA key is loaded before the request because loginByIdPassword takes it as an
            // argument.
            val rsaKey = loadNidRSAKey()

            val nidLoginResult = getLoginResultAndToken.loginByIdPassword(
                id, password, rsaKey, deviceName, locale, reason, noCookie, keepLogin, entryPoint
            )

            NidLog.d(TAG, "result.loginInfo : ${nidLoginResult.loginInfo}")
            NidLog.d(TAG, "result.userInfo : ${nidLoginResult.userInfo}")
            NidLog.d(TAG, "result.oauth : ${nidLoginResult.oauth}")
            NidLog.d(TAG, "result.rsaKey : ${nidLoginResult.rsaKey}")

            // An incomplete result gets the generic error and stops before afterLogin, so no
            // completion or failure flag changes.
            if (nidLoginResult.isIncomplete()) {
                showUnknownErrorMessage()
                return@launch
            }

            // A missing userInfo or loginInfo ends the flow silently, with no error message
            // posted.
            val nidUserInfo = nidLoginResult.userInfo ?: return@launch
            val nidLoginInfo = nidLoginResult.loginInfo ?: return@launch

            if (nidLoginInfo.isLoginSuccess()) {
                managePasskeyAuthRecord.update(false)
            }

            // The storage steps run before processAfterLogin and afterLogin, so observers see
            // isLoginCompleted only after ID, RSA key, credentials and OAuth token have been
            // handled.
            loginProcessAssociatedWithID.associateLoginId(nidUserInfo)
            loginProcessAssociatedWithRSAKey.saveRsaKey(nidLoginResult.rsaKey)
            loginProcessAssociatedWithCredentials.handleLoginResult(!noCookie, loginType, nidUserInfo, nidLoginInfo)
            loginProcessAssociatedWithOAuth.associateOAuthToken(id, loginType, nidLoginInfo, nidUserInfo, nidLoginResult.oauth)

            processAfterLoginByLoginType.processAfterLogin(id, loginType, nidLoginInfo, nidUserInfo, broadcastSender)

            afterLogin(loginType, nidLoginInfo)
        }
    }

    /**
     * The flow matches loginAndGetToken, except that it uses SNS_LOGIN, passes an empty ID to
     * every step, loads no RSA key and leaves the passkey record untouched.
     */
    fun loginByIDPAccessToken(
        isIDP: Boolean,
        isAppleLogin: Boolean,
        intent: Intent?,
        otp: String?,
        deviceId: String,
        locale: String,
        broadcastSender: NidBroadcastSender
    ) {
        NidLog.d(TAG, "called loginByIDPAccessToken()")

        viewModelScope.launch(coroutineExceptionHandler) {
            if (!isNetworkConnected()) return@launch

            val loginType = LoginType.SNS_LOGIN
            processBeforeLoginByLoginType.processBeforeLogin("", loginType, broadcastSender)

            val nidLoginResult = getLoginResultAndToken.loginByIdpAccessTokenFromIntent("", isIDP, intent, isAppleLogin, otp)

            NidLog.d(TAG, "userInfo : ${nidLoginResult.userInfo}")
            NidLog.d(TAG, "loginInfo : ${nidLoginResult.loginInfo}")
            NidLog.d(TAG, "oauth : ${nidLoginResult.oauth}")
            NidLog.d(TAG, "rsaKey : ${nidLoginResult.rsaKey}")

            if (nidLoginResult.isIncomplete()) {
                showUnknownErrorMessage()
                return@launch
            }

            val nidUserInfo = nidLoginResult.userInfo ?: return@launch
            val nidLoginInfo = nidLoginResult.loginInfo ?: return@launch

            loginProcessAssociatedWithID.associateLoginId(nidUserInfo)
            loginProcessAssociatedWithRSAKey.saveRsaKey(nidLoginResult.rsaKey)
            // Named arguments leave handleLoginResult's first parameter at its default value,
            // unlike the ID and password flow, which passes !noCookie.
            loginProcessAssociatedWithCredentials.handleLoginResult(
                loginType = loginType,
                userInfo = nidUserInfo,
                loginInfo = nidLoginInfo
            )
            loginProcessAssociatedWithOAuth.associateOAuthToken("", loginType, nidLoginInfo, nidUserInfo, nidLoginResult.oauth)

            processAfterLoginByLoginType.processAfterLogin("", loginType, nidLoginInfo, nidUserInfo, broadcastSender)

            afterLogin(loginType, nidLoginInfo)
        }
    }

    /**
     * Uses GET_TOKEN with an empty ID. It clears the passkey success record only when the login
     * does not succeed.
     */
    fun loginByPasskey(
        verifyCredentialResult: VerifyCredentialResult,
        entryPoint: NidLoginEntryPoint,
        broadcastSender: NidBroadcastSender
    ) {
        NidLog.d(TAG, """
            loginByPasskey()
            verifyCredentialResult : $verifyCredentialResult
            entryPoint : $entryPoint
        """.trimIndent())

        viewModelScope.launch(coroutineExceptionHandler) {
            if (!isNetworkConnected()) return@launch

            val loginType = LoginType.GET_TOKEN
            processBeforeLoginByLoginType.processBeforeLogin("", loginType, broadcastSender)

            val nidLoginResult = getLoginResultAndToken.loginByPasskey("", verifyCredentialResult, entryPoint)

            NidLog.d(TAG, "userInfo : ${nidLoginResult.userInfo}")
            NidLog.d(TAG, "loginInfo : ${nidLoginResult.loginInfo}")
            NidLog.d(TAG, "oauth : ${nidLoginResult.oauth}")
            NidLog.d(TAG, "rsaKey : ${nidLoginResult.rsaKey}")

            if (nidLoginResult.isIncomplete()) {
                showUnknownErrorMessage()
                return@launch
            }

            val userInfo = nidLoginResult.userInfo ?: return@launch
            val loginInfo = nidLoginResult.loginInfo ?: return@launch

            if (!loginInfo.isLoginSuccess()) {
                managePasskeyAuthRecord.update(false)
            }

            loginProcessAssociatedWithID.associateLoginId(userInfo)
            loginProcessAssociatedWithRSAKey.saveRsaKey(nidLoginResult.rsaKey)
            loginProcessAssociatedWithCredentials.handleLoginResult(
                loginType = loginType,
                userInfo = userInfo,
                loginInfo = loginInfo
            )
            loginProcessAssociatedWithOAuth.associateOAuthToken("", loginType, loginInfo, userInfo, nidLoginResult.oauth)

            processAfterLoginByLoginType.processAfterLogin("", loginType, loginInfo, userInfo, broadcastSender)

            afterLogin(loginType, loginInfo)
        }
    }

    /**
     * Maps the "SNS_NAME" extra to an IDP type. A null intent, a missing extra, or any other value
     * gives NONE. The match is case-sensitive, so "google" gives NONE.
     */
    fun parseIdpTypeFromResult(data: Intent?): NidIDPType {
        if (data == null) return NidIDPType.NONE

        return when (data.getStringExtra("SNS_NAME")) {
            "LINE" -> NidIDPType.LINE
            "GOOGLE" -> NidIDPType.GOOGLE
            "APPLE" -> NidIDPType.APPLE
            else -> NidIDPType.NONE
        }
    }

    /**
     * Posts the same generic text that coroutineExceptionHandler uses for exceptions other than
     * UnknownHostException.
     */
    private fun showUnknownErrorMessage() {
        _errorMessage.value = LoginErrorCode.COMMON_SIGNIN_EXCEPTIONAL_ERROR
            .getValue(NidAppContext.ctx)
    }

    val errorMessage: LiveData<String>
        get() = _errorMessage

    val webViewUrl: LiveData<String>
        get() = _webViewUrl

    /**
     * Returns true when the account manager reports that no further simple-login account can be
     * added for this id.
     */
    fun isAlreadySimpleLoginMaximum(id: String): Boolean {
        return !NidAccountManager.isAbleAddingSimpleLoginAccount(NidAppContext.ctx, id)
    }

    val isGuideFindIdModal: LiveData<Boolean>
        get() = _isGuideFindIdModal

    /**
     * Always false. No state in this class changes it.
     */
    val isInstalledExternalStorage: Boolean
        get() = false

    val isLoginCompleted: LiveData<Boolean>
        get() = _isLoginCompleted

    val isLoginFailed: LiveData<Boolean>
        get() = _isLoginFailed
}
