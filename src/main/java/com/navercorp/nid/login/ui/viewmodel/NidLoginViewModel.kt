/*
 * Runs the login screen's state for three login paths: ID and password, a token from an external
 * identity provider, and a passkey verification result. Each path launches a coroutine that checks
 * the network, runs the pre-login step and calls its login API. A usable result then goes through
 * the same chain of post-login use cases, and handleLoginResult ends it by publishing the outcome.
 * Every use case shares one LoginRepository, and the UI reads results through LiveData: an error
 * title/text pair, a WebView URL, and completed and failed flags. parseIntent sets the referrer,
 * URLs, passed ID and first error message from the launching Intent.
 */
package com.navercorp.nid.login.ui.viewmodel

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.navercorp.nid.NidAppContext
import com.navercorp.nid.core.nelo.domain.usecase.NidNelo
import com.navercorp.nid.idp.domain.vo.NidIDPType
import com.navercorp.nid.legacy.util.NLoginGlobalString
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.NidLoginFeatureModule
import com.navercorp.nid.login.R
import com.navercorp.nid.login.api.LoginRequestReasonForStatistics
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.model.LoginErrorCode
import com.navercorp.nid.login.domain.repository.LoginRepository
import com.navercorp.nid.login.domain.usecase.GetLoginResultAndToken
import com.navercorp.nid.login.domain.usecase.LoadNidRSAKey
import com.navercorp.nid.login.domain.usecase.LoginProcessAssociatedWithCredentials
import com.navercorp.nid.login.domain.usecase.LoginProcessAssociatedWithID
import com.navercorp.nid.login.domain.usecase.LoginProcessAssociatedWithOAuth
import com.navercorp.nid.login.domain.usecase.LoginProcessAssociatedWithRSAKey
import com.navercorp.nid.login.domain.usecase.ProcessAfterLoginByLoginType
import com.navercorp.nid.login.domain.usecase.ProcessBeforeLoginByLoginType
import com.navercorp.nid.login.domain.vo.NidLoginInfo
import com.navercorp.nid.login.domain.vo.NidUserInfo
import com.navercorp.nid.login.passkey.domain.repository.PasskeyRepository
import com.navercorp.nid.login.passkey.domain.usecase.ManagePasskeySuccessRecord
import com.navercorp.nid.login.passkey.domain.vo.VerifyCredentialResult
import com.navercorp.nid.login.referrer.NidLoginEntryPoint
import com.navercorp.nid.login.ui.broadcast.NidBroadcastSender
import com.navercorp.nid.utils.NidNetworkUtil
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

class NidLoginViewModel : ViewModel() {
    
    // Coroutine
    private val coroutineScope: CoroutineScope = viewModelScope + CoroutineExceptionHandler { _, throwable ->
        NidNelo.error("NidLoginViewModel", throwable)
    }
    
    // Repository & UseCase
    private val loginRepository: LoginRepository by lazy { NidLoginFeatureModule.createLoginRepository() }
    /**
     * These use cases are created when the ViewModel is constructed, so reading loginRepository
     * here creates it at that point, even though it is declared lazy.
     */
    private val processBeforeLogin = ProcessBeforeLoginByLoginType(loginRepository)
    private val loadRsaKey = LoadNidRSAKey(loginRepository)
    private val loginResultAndToken = GetLoginResultAndToken(loginRepository)
    private val loginWithIdProcess = LoginProcessAssociatedWithID(loginRepository)
    private val loginWithRsaKeyProcess = LoginProcessAssociatedWithRSAKey(loginRepository)
    private val loginWithCredentialsProcess = LoginProcessAssociatedWithCredentials(loginRepository)
    private val loginWithOAuthProcess = LoginProcessAssociatedWithOAuth(loginRepository)
    private val processAfterLogin = ProcessAfterLoginByLoginType(loginRepository)
    
    // LiveData for UI state
    private val loadingState = MutableLiveData<Boolean>()
    /**
     * Holds a string resource ID, chosen in loginAndGetToken by whether the login adds a token
     * only or signs in.
     */
    private val loadingMessage = MutableLiveData<Int>()
    /**
     * The pair is (title, text), and either part may be null. Network and generic sign-in errors
     * fill only the text.
     */
    private val _errorMessage = MutableLiveData<Pair<String?, String?>>(null)
    val errorMessage: LiveData<Pair<String?, String?>> = _errorMessage
    /**
     * Published only by setWebViewUrl, and only when the server response asks for an in-app view.
     */
    private val _webViewUrl = MutableLiveData<String?>(null)
    val webViewUrl: LiveData<String?> = _webViewUrl
    /**
     * Set to true by handleLoginResult on success and reset by resetLoginCompleted.
     */
    private val _loginCompleted = MutableLiveData(false)
    val isLoginCompleted: LiveData<Boolean> = _loginCompleted
    /**
     * Set to true by handleLoginResult whenever the login info is not a success.
     */
    private val _loginFailed = MutableLiveData(false)
    val isLoginFailed: LiveData<Boolean> = _loginFailed
    
    // Flag to track if login completed while WebView was shown
    private var webViewShownAndLoggedIn: Boolean = false
    /**
     * Becomes true once a WebView is opened for a successful login, and this class never sets it
     * back to false.
     */
    val isWebViewVisibleAndLoggedIn: Boolean get() = webViewShownAndLoggedIn
    
    // Passkey
    private val passkeyRepository: PasskeyRepository by lazy { NidLoginFeatureModule.createPasskeyRepository() }
    /**
     * Built at construction, so the lazily declared passkeyRepository is also created then.
     */
    private val passkeySuccessRecord = ManagePasskeySuccessRecord(passkeyRepository)
    
    // 내부 상태
    public var landingUrl: String? = null
        private set
    public var fullUrl: String? = null
        private set
    public var passedId: String? = null
        private set
    public var userId: String? = null
        private set
    /**
     * Recorded only when a WebView URL is published, so it names the login flow that opened the
     * WebView.
     */
    var loginType: LoginType? = null
        private set
    private var autoLogin = false
    private var idFieldEnabled = false
    private var authOnly = false // 쿠키 없이 토큰만 조회하는지 체크 플래그
    private var checkUserStatus = false
    private var loginReferrer: String = "normal" // 이 로그인 화면들에 진입한 경로 출처
    
    fun isAutoLogin(): Boolean {
        return autoLogin
    }
    
    fun setAutoLogin(autoLogin: Boolean) {
        this.autoLogin = autoLogin
    }
    
    /**
     * loginAndGetToken reads this to choose GET_TOKEN_NOCOOKIE over GET_TOKEN.
     */
    val isAuthOnly: Boolean get() = authOnly
    
    val isCheckUserStatus: Boolean get() = checkUserStatus
    
    /**
     * Builds a new entry point on each read from loginReferrer, which stays "normal" unless the
     * Intent supplied a referrer.
     */
    val loginEntryPoint: NidLoginEntryPoint get() = NidLoginEntryPoint(loginReferrer)
    
    fun resetLoginCompleted() {
        _loginCompleted.value = false
    }
    
    /**
     * ID 와 비밀번호를 직접 입력해서 로그인 시도
     */
    fun loginAndGetToken(
        id: String,
        password: String,
        encodedId: String?,
        locale: String,
        requestPurpose: LoginRequestReasonForStatistics?,
        defaultLogin: Boolean,
        backup: Boolean,
        entryPoint: NidLoginEntryPoint,
        broadcastSender: NidBroadcastSender
    ) {
        // The order is network check, passkey record reset, loading message, pre-login step, RSA
        // key load, then the login call.
        coroutineScope.launch {
            // When offline, checkNetworkConnected has already posted the error text, and nothing
            // else in the flow runs.
            if (!checkNetworkConnected()) return@launch
            
            // 패스키 성공 기록 초기화
            passkeySuccessRecord.update(isSuccess = false)
            
            // (로그인 분기) 토큰을 조회하거나 토큰과 세션 모두 조회하는지?
            val loginType = if (isAuthOnly) LoginType.GET_TOKEN_NOCOOKIE else LoginType.GET_TOKEN
            
            // (로딩창) loading state 설정
            if (LoginType.GET_TOKEN_NOCOOKIE == loginType) {
                // The adding-token message is shown only in the no-cookie token path. Every other
                // ID/password login shows the signing-in message.
                loadingMessage.value = R.string.nloginglobal_adding_token
            } else {
                loadingMessage.value = R.string.nloginglobal_signin_signing_in
            }
            
            // 로그인 시도하기 전에 수행할 사전 작업 진행
            processBeforeLogin.processBeforeLogin(id, loginType, broadcastSender)
            
            // RSA Key 로드
            val rsaKey = loadRsaKey()
            // 네트워크 통신 > 로그인 API 호출
            val result =
                loginResultAndToken.loginByIdPassword(id, password, rsaKey, encodedId, locale, requestPurpose, defaultLogin, backup, entryPoint)
            
            // These debug lines print the whole result, including the RSA key and the OAuth data.
            NidLog.d("NidLoginViewModel", "result.loginInfo : ${result.loginInfo}")
            NidLog.d("NidLoginViewModel", "result.userInfo : ${result.userInfo}")
            NidLog.d("NidLoginViewModel", "result.oauth : ${result.oauth}")
            NidLog.d("NidLoginViewModel", "result.rsaKey : ${result.rsaKey}")
            
            // 로그인 실패하거나 유저 정보가 없어서 로그인 실패한 경우 → 에러메시지 보여주기
            if (result.isIncomplete()) {
                // An incomplete result shows only the generic sign-in error. It returns before any
                // post-login use case runs, so neither the completed flag nor the failed flag
                // changes.
                showSignInError()
                return@launch
            }
            
            // UI 출력을 위한 데이터 Hold
            val userInfo = result.userInfo ?: return@launch
            // If either value is still null after passing isIncomplete, the coroutine ends with no
            // UI update at all.
            val loginInfo = result.loginInfo ?: return@launch
            
            // 로그인 성공 시 패스키 성공 기록 초기화
            if (loginInfo.isLoginSuccess()) {
                // The record was already cleared at the start of this flow, so a success clears it
                // a second time. The passkey flow instead clears it only on failure.
                passkeySuccessRecord.update(isSuccess = false)
            }
            
            // 로그인 후속 처리 진행
            loginWithIdProcess.associateLoginId(userInfo)
            // The post-login chain runs in this same order in all three flows. handleLoginResult
            // runs last, so the UI flags change only after these calls return.
            loginWithRsaKeyProcess.saveRsaKey(result.rsaKey)
            // Only this flow passes !defaultLogin as the first argument. The other two flows name
            // their arguments and skip it.
            loginWithCredentialsProcess.handleLoginResult(!defaultLogin, loginType, userInfo, loginInfo)
            loginWithOAuthProcess.associateOAuthToken(id, loginType, loginInfo, userInfo, result.oauth)
            processAfterLogin.processAfterLogin(id, loginType, loginInfo, userInfo, broadcastSender)
            
            // Publishes the WebView URL or error message, saves the user ID and sets the completed
            // or failed flag.
            handleLoginResult(id, loginType, userInfo, loginInfo)
        }
    }
    
    /**
     * 외부로부터 IdToken 을 받아와 로그인 시도
     */
    fun loginByIdpAccessToken(
        idpType: NidIDPType,
        tokenType: String?,
        accessToken: String?,
        idToken: String,
        encodedId: String?,
        defaultLogin: Boolean,
        oauthConsumerKey: String?,
        broadcastSender: NidBroadcastSender
    ) {
        // Unlike the ID/password flow, this one loads no RSA key, sets no loading message and
        // leaves the passkey record untouched.
        coroutineScope.launch {
            if (!checkNetworkConnected()) return@launch
            
            // (로그인 분기) SNS 로그인
            val loginType = LoginType.SNS_LOGIN
            // No typed ID exists here. This empty ID goes to the pre- and post-login steps and
            // later becomes passedId.
            val id = ""
            
            // 로그인 시도하기 전에 수행할 사전 작업 진행
            processBeforeLogin.processBeforeLogin(id, loginType, broadcastSender)
            
            // 네트워크 통신 > 로그인 API 호출
            val result =
                loginResultAndToken.loginByIdpAccessToken(idpType, tokenType, accessToken, idToken, encodedId, defaultLogin, oauthConsumerKey)
            
            NidLog.d("NidLoginViewModel", "userInfo : ${result.userInfo}")
            NidLog.d("NidLoginViewModel", "loginInfo : ${result.loginInfo}")
            NidLog.d("NidLoginViewModel", "oauth : ${result.oauth}")
            NidLog.d("NidLoginViewModel", "rsaKey : ${result.rsaKey}")
            
            // 로그인 실패하거나 유저 정보가 없어서 로그인 실패한 경우 → 에러메시지 보여주기
            if (result.isIncomplete()) {
                // Same early exit as the ID/password flow: only the generic error is posted.
                showSignInError()
                return@launch
            }
            
            // UI 출력을 위한 데이터 Hold
            val userInfo = result.userInfo ?: return@launch
            // A null here ends the coroutine silently, as in the other flows.
            val loginInfo = result.loginInfo ?: return@launch
            
            // 로그인 후속 처리 진행
            loginWithIdProcess.associateLoginId(userInfo)
            loginWithRsaKeyProcess.saveRsaKey(result.rsaKey)
            // Named arguments leave out the first parameter that the ID/password flow passes.
            loginWithCredentialsProcess.handleLoginResult(loginType = loginType, userInfo = userInfo, loginInfo = loginInfo)
            loginWithOAuthProcess.associateOAuthToken(id, loginType, loginInfo, userInfo, result.oauth)
            processAfterLogin.processAfterLogin(id, loginType, loginInfo, userInfo, broadcastSender)
            
            handleLoginResult(id, loginType, userInfo, loginInfo)
        }
    }
    
    /**
     * 패스키 검증 결과로 로그인 시도
     */
    fun loginByPasskey(
        verifyCredentialResult: VerifyCredentialResult,
        entryPoint: NidLoginEntryPoint,
        broadcastSender: NidBroadcastSender
    ) {
    
        // Logged before the network check, so the call is logged even when the device is offline.
        NidLog.d(
            "NidLoginViewModel",
                """
            loginByPasskey()
            verifyCredentialResult : $verifyCredentialResult
            entryPoint : $entryPoint
        """.trimIndent()
        )
    
        coroutineScope.launch {
            // When offline, the flow stops with the network error, as in the other two flows.
            if (!checkNetworkConnected()) return@launch
            
            // (로그인 분기) 토큰 조회
            val loginType = LoginType.GET_TOKEN
            // The passkey login sends an empty ID, so passedId becomes empty after
            // handleLoginResult.
            val id = ""
            
            // 로그인 시도하기 전에 수행할 사전 작업 진행
            processBeforeLogin.processBeforeLogin(id, loginType, broadcastSender)
            
            // 네트워크 통신 > 로그인 API 호출
            val result = loginResultAndToken.loginByPasskey(id, verifyCredentialResult, entryPoint)
            
            NidLog.d("NidLoginViewModel", "userInfo : ${result.userInfo}")
            NidLog.d("NidLoginViewModel", "loginInfo : ${result.loginInfo}")
            NidLog.d("NidLoginViewModel", "oauth : ${result.oauth}")
            NidLog.d("NidLoginViewModel", "rsaKey : ${result.rsaKey}")
            
            // 로그인 실패하거나 유저 정보가 없어서 로그인 실패한 경우 → 에러메시지 보여주기
            if (result.isIncomplete()) {
                // Same early exit as the other flows.
                showSignInError()
                return@launch
            }
            
            // UI 출력을 위한 데이터 Hold
            val userInfo = result.userInfo ?: return@launch
            val loginInfo = result.loginInfo ?: return@launch
            
            // 패스키 로그인 실패 시 패스키 성공 기록 초기화
            if (!loginInfo.isLoginSuccess()) {
                // Only a failed passkey login clears the record. A success leaves it as the
                // repository already holds it.
                passkeySuccessRecord.update(isSuccess = false)
            }
            
            // 로그인 후속 처리 진행
            loginWithIdProcess.associateLoginId(userInfo)
            loginWithRsaKeyProcess.saveRsaKey(result.rsaKey)
            // Runs with GET_TOKEN, the type this flow always uses.
            loginWithCredentialsProcess.handleLoginResult(loginType = loginType, userInfo = userInfo, loginInfo = loginInfo)
            loginWithOAuthProcess.associateOAuthToken(id, loginType, loginInfo, userInfo, result.oauth)
            processAfterLogin.processAfterLogin(id, loginType, loginInfo, userInfo, broadcastSender)
            
            // Shared end step for the passkey flow.
            handleLoginResult(id, loginType, userInfo, loginInfo)
        }
    }
    
    fun parseIntent(intent: Intent) {
        // If an extra is missing, the ID field is editable and the user status check is off.
        idFieldEnabled = intent.getBooleanExtra("is_id_field_enable", true)
        checkUserStatus = intent.getBooleanExtra("check_userstatus", false)
        // A missing referrer keeps the current value instead of clearing it.
        loginReferrer = intent.getStringExtra("login_referrer") ?: loginReferrer
        // Missing extras set these fields to null and replace any earlier values.
        landingUrl = intent.getStringExtra("landing_url")
        fullUrl = intent.getStringExtra("full_url")
        passedId = intent.getStringExtra("id")
        
        // 외부로부터 받아온 에러 메시지를 화면에 출력
        val errorTitle = intent.getStringExtra("error_msg_title")
        val errorText = intent.getStringExtra("error_msg_text")
        // A pair is posted even when both extras are missing, so observers can receive Pair(null,
        // null) and must handle it.
        _errorMessage.value = Pair(errorTitle, errorText)
        
        // authOnly is logged here but not read from the Intent.
        NidLog.d(
            "NidLoginViewModel",
            """
                parseIntent()
                isIDFieldChangeable : $idFieldEnabled
                isAuthOnly : $authOnly
                isCheckUserStatus : $checkUserStatus
                loginReferrer : $loginReferrer
                landingUrl : $landingUrl
                fullUrl : $fullUrl
                passedId : $passedId
            """.trimIndent()
        )
    }
    
    /**
     * 로그인 시도 전에 네트워크가 연결되어 있는지 체크
     */
    private fun checkNetworkConnected(): Boolean {
        // Setting .value needs the main thread. Inside the login coroutines this holds, because
        // viewModelScope dispatches on the main dispatcher.
        return if (!NidNetworkUtil.isDataConnected()) {
            val errorMessage = NLoginGlobalString.NETWORK_STATE_NOT_AVAILABLE.getValue(NidAppContext.ctx)
            _errorMessage.value = Pair(null, errorMessage)
            false
        } else {
            true
        }
    }

    /**
     * 로그인에 실패했을 때 보여지는 에러 메시지를 설정
     */
    private fun showSignInError() {
        // The generic message is a localized string resolved through the app context, with no
        // title.
        val errorMessage = LoginErrorCode.COMMON_SIGNIN_EXCEPTIONAL_ERROR.getValue(NidAppContext.ctx)
        _errorMessage.value = Pair(null, errorMessage)
    }
    
    /**
     * 로그인 시도 후 성공 여부와 관계 없이 동일하게 실행되는 행위들을 묶은 공통 로직
     */
    private fun handleLoginResult(
        id: String,
        loginType: LoginType,
        userInfo: NidUserInfo,
        loginInfo: NidLoginInfo
    ) {
        // 웹뷰 출력이 필요한 경우 웹뷰(InAppBrowser)로 화면 전환, 그렇지 않으면 에러 메시지 설정
        if (!setWebViewUrl(loginType, loginInfo)) {
            // Error messages are considered only when no WebView was opened. A successful login
            // without a WebView matches no branch and posts nothing.
            when {
                // A failed TOKEN login posts a message only for the user-cancel code. Any other
                // TOKEN failure posts no error but still sets the failed flag below.
                loginInfo.isLoginFailure() && loginType == LoginType.TOKEN -> {
                    val errorTitle = loginInfo.title
                    // Server text comes first. If it is null, the text falls back to the error
                    // code's localized string.
                    val errorText = loginInfo.text ?: loginInfo.code.errorCode.getValue(NidAppContext.ctx)
                    if (loginInfo.code.errorCode == LoginErrorCode.COMMON_SIGNIN_USER_CANCEL_ERROR) {
                        _errorMessage.value = Pair(errorTitle, errorText)
                    }
                }
                loginInfo.isLoginFailure() -> {
                    // Other failures use the server's title and text exactly as sent, with no
                    // fallback, so the text may be null.
                    _errorMessage.value = Pair(loginInfo.title, loginInfo.text)
                }
                // Neither success nor failure, such as a pending or extra-step state: the server
                // text is used, falling back to the code's localized message.
                !loginInfo.isLoginSuccess() && !loginInfo.isLoginFailure() -> {
                    val errorText = loginInfo.text ?: loginInfo.code.errorCode.getValue(NidAppContext.ctx)
                    _errorMessage.value = Pair(loginInfo.title, errorText)
                }
            }
        }
        // effectiveId is stored as userId whether or not the login succeeded.
        val userId = userInfo.effectiveId
        setLoginResult(userId)
        // passedId becomes the ID used for this attempt: the typed ID for password logins, and
        // empty for SNS and passkey logins.
        passedId = id
        
        // 로그인 결과에 따라서 화면 이동
        if (loginInfo.isLoginSuccess()) {
            _loginCompleted.value = true
        } else {
            _loginFailed.value = true
        }
    }
    
    /**
     * 웹뷰 출력이 필요한 경우 설정하고, 설정했는지 여부를 반환
     */
    private fun setWebViewUrl(type: LoginType, loginInfo: NidLoginInfo): Boolean {
        val inAppUrl = loginInfo.inAppView
        // Both checks must pass: a non-empty in-app URL and a response code that asks for a
        // WebView. Otherwise the caller falls back to error handling.
        if (inAppUrl.isNullOrEmpty() || !loginInfo.code.isNeedShowWebView) {
            return false
        }
        // Records which flow opened the WebView before the URL is posted to observers.
        this.loginType = type
        _webViewUrl.value = loginInfo.inAppView
        
        // 로그인 성공 상태로 웹뷰를 보여줄 때 flag 저장
        if (loginInfo.isLoginSuccess()) {
            // Set only when the login succeeded. A WebView opened for a failed or pending login
            // leaves the flag unchanged.
            webViewShownAndLoggedIn = true
        }
        return true
    }
    
    /**
     * 로그인 결과로 받은 사용자 ID 저장
     */
    private fun setLoginResult(userId: String?) {
        // May store null when the user info has no effective ID.
        this.userId = userId
    }
    
}
