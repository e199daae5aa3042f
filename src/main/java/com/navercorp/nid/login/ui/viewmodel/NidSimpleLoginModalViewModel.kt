/*
 * Drives a simple-login modal by turning its button actions into coroutines on viewModelScope that
 * call login, logout, token-delete and account-status use cases in a fixed order. Results reach
 * the UI only through the LiveData fields: the ID list, the completion flags, a WebView URL, an
 * expired-token flag and a single error-message channel. fetchSimpleLoginIdList rebuilds the ID
 * list from NidAccountManager and NidLoginManager, and most flows call it again after they change
 * stored accounts. The id, loginType, isAuthOnly and message fields are set from loginByToken's
 * result before the WebView or expired-token LiveData fires, so an observer can read them in
 * response.
 */
package com.navercorp.nid.login.ui.viewmodel

import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.navercorp.nid.NidAppContext
import com.navercorp.nid.NidAppContext.Companion.ctx
import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.legacy.util.NLoginGlobalString
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.NidLoginFeatureModule
import com.navercorp.nid.login.NidLoginManager
import com.navercorp.nid.login.R
import com.navercorp.nid.login.api.LoginRequestReasonForStatistics
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.model.LoginErrorCode
import com.navercorp.nid.login.domain.usecase.DeleteToken
import com.navercorp.nid.login.domain.usecase.GetIdStatusData
import com.navercorp.nid.login.domain.usecase.GetLoginResultAndToken
import com.navercorp.nid.login.domain.usecase.GetLogoutResult
import com.navercorp.nid.login.domain.usecase.LoginProcessAssociatedWithCredentials
import com.navercorp.nid.login.domain.usecase.LoginProcessAssociatedWithID
import com.navercorp.nid.login.domain.usecase.LoginProcessAssociatedWithRSAKey
import com.navercorp.nid.login.domain.usecase.LogoutPostProcessAssociatedWithCredentials
import com.navercorp.nid.login.domain.usecase.LogoutPostProcessAssociatedWithID
import com.navercorp.nid.login.domain.usecase.LogoutPreProcessAssociatedWithCredentials
import com.navercorp.nid.login.domain.usecase.ProcessAfterLoginByLoginType
import com.navercorp.nid.login.domain.usecase.ProcessBeforeLoginByLoginType
import com.navercorp.nid.login.domain.usecase.RemoveAccount
import com.navercorp.nid.login.domain.usecase.UpdateAccountStatus
import com.navercorp.nid.login.domain.vo.NidLoginInfo
import com.navercorp.nid.login.domain.vo.NidSimpleLoginId
import com.navercorp.nid.login.ext.sendLogoutFinishedBroadcast
import com.navercorp.nid.login.ext.sendLogoutStartedBroadcast
import com.navercorp.nid.login.referrer.NidLoginEntryPoint
import com.navercorp.nid.login.ui.broadcast.NidBroadcastSender
import com.navercorp.nid.utils.NidNetworkUtil
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

@Keep
class NidSimpleLoginModalViewModel : ViewModel() {
    /**
     * Each use case gets its own NidLoginFeatureModule.createLoginRepository() call rather than
     * sharing one variable.
     */
    private val processBeforeLoginByLoginType =
        ProcessBeforeLoginByLoginType(NidLoginFeatureModule.createLoginRepository())

    /** Common */
    private val getLoginResultAndToken =
        GetLoginResultAndToken(NidLoginFeatureModule.createLoginRepository())
    private val loginProcessAssociatedWithID =
        LoginProcessAssociatedWithID(NidLoginFeatureModule.createLoginRepository())
    private val loginProcessAssociatedWithRSAKey =
        LoginProcessAssociatedWithRSAKey(NidLoginFeatureModule.createLoginRepository())
    private val loginProcessAssociatedWithCredentials =
        LoginProcessAssociatedWithCredentials(NidLoginFeatureModule.createLoginRepository())
    private val processAfterLoginByLoginType =
        ProcessAfterLoginByLoginType(NidLoginFeatureModule.createLoginRepository())

    /** Logout */
    internal val getLogoutResult =
        GetLogoutResult(NidLoginFeatureModule.createLoginRepository())
    internal val logoutPreProcessAssociatedWithCredentials =
        LogoutPreProcessAssociatedWithCredentials(NidLoginFeatureModule.createLoginRepository())
    internal val logoutPostProcessAssociatedWithCredentials =
        LogoutPostProcessAssociatedWithCredentials(NidLoginFeatureModule.createLoginRepository())
    internal val logoutPostProcessAssociatedWithID =
        LogoutPostProcessAssociatedWithID(NidLoginFeatureModule.createLoginRepository())

    /** Delete account */
    internal val removeAccount = RemoveAccount(NidLoginFeatureModule.createLoginRepository())

    /** Delete token */
    internal val deleteToken = DeleteToken(NidLoginFeatureModule.createLoginRepository())

    /** Update simple login tokens */
    private val getIdStatusData = GetIdStatusData(NidLoginFeatureModule.createLoginRepository())
    private val updateAccountStatus = UpdateAccountStatus(NidLoginFeatureModule.createLoginRepository())

    /**
     * This handler logs any exception and posts the generic error message. A failed coroutine
     * still stops, and completion flags like isLogoutCompleted stay false.
     */
    private val coroutineExceptionHandler = CoroutineExceptionHandler { _, e ->
        NidLog.d(TAG, "exception : $e")
        _errorMessage.value = LoginErrorCode.COMMON_SIGNIN_EXCEPTIONAL_ERROR.getValue(ctx)
    }
    /**
     * Unlike coroutineExceptionHandler, this one logs nothing and maps UnknownHostException to the
     * network-unavailable message instead of the generic sign-in error; only loginByToken uses it.
     */
    private val coroutineExceptionHandlerWithErrorMessage = CoroutineExceptionHandler { _, e ->
        _errorMessage.value = when (e) {
            is UnknownHostException -> {
                NLoginGlobalString.NETWORK_STATE_NOT_AVAILABLE.getValue(ctx)
            }

            else -> {
                LoginErrorCode.COMMON_SIGNIN_EXCEPTIONAL_ERROR.getValue(ctx)
            }
        }
    }

    /**
     * Replaced as a whole list by fetchSimpleLoginIdList, never edited in place.
     */
    private val _simpleLoginIdList = MutableLiveData<List<NidSimpleLoginId>>(listOf())
    /**
     * Set true only at the end of a logout that got both userInfo and loginInfo back.
     */
    internal val _isLogoutCompleted = MutableLiveData(false)
    private val _isLoginCompleted = MutableLiveData(false)
    /**
     * Posted by afterLogin only when the login info carries an in-app view URL whose code asks for
     * a WebView.
     */
    private val _webViewUrl = MutableLiveData<String?>(null)
    internal val _errorMessage = MutableLiveData("")
    /**
     * afterLogin assigns id, message and isAuthOnly before setting this, so an observer woken by
     * it sees the matching values.
     */
    private val _isExpiredToken = MutableLiveData(false)

    //region Common data
    var id: String? = null
    /**
     * Only the WebView branch of afterLogin assigns this; the expired-token branches leave the
     * earlier value.
     */
    var loginType: LoginType? = null
    var isAuthOnly: Boolean = false // 인증전용이면 true, 계정 추가면 false
    var message: String? = null
    //endregion

    /**
     * 저장된 토큰을 삭제하고 간편 로그인 ID 목록을 갱신한다.
     */
    fun deleteToken(id: String, deviceId: String) {
        viewModelScope.launch(coroutineExceptionHandler) {
            // With no token or no secret stored for the id, nothing is removed and the list is not
            // refreshed.
            val token = NidAccountManager.getToken(id) ?: return@launch
            val tokenSecret = NidAccountManager.getTokenSecret(id) ?: return@launch

            // The local account is removed before the server delete. If execute throws, backup and
            // the list refresh still run, and the handler posts an error message.
            removeAccount.removeAccount(id)

            try {
                val deleteToken = deleteToken.execute(token, tokenSecret, deviceId, true)
                NidLog.d(TAG, "deleteToken : $deleteToken")
            } finally {
                NidLoginManager.backup()

                fetchSimpleLoginIdList()
            }
        }
    }

    /**
     * 각 ID별 자동 로그인 설정상태 패치 로직
     */
    fun fetchSimpleLoginIdList() {
        val simpleLoginIdList = arrayListOf<NidSimpleLoginId>()

        // A null account list is treated as empty.
        val accountList = NidAccountManager.getAccountList() ?: listOf()
        val effectiveId = NidLoginManager.effectiveId

        if (NidLoginManager.isLoggedIn()) {
            // A logged-in id that has no stored account row still shows, with timestamp 0L and
            // false as its third flag, so it sorts first among logged-in entries.
            if (!effectiveId.isNullOrEmpty() && !accountList.contains(effectiveId)) {
                simpleLoginIdList.add(NidSimpleLoginId(effectiveId, true, false, 0L))
            }
        }

        for (account in accountList) {
            // The match against effectiveId does not check isLoggedIn(), so the account equal to
            // effectiveId is marked even when isLoggedIn() returns false.
            val loggedIn = effectiveId == account
            val tokenCreatedTimeStamp = NidAccountManager.getTokenCreatedTimeStamp(account)

            simpleLoginIdList.add(
                NidSimpleLoginId(
                    account,
                    loggedIn,
                    true,
                    tokenCreatedTimeStamp,
                ),
            )
        }

        // Both sorts are stable, so the second keeps the timestamp order within each group.
        // Example: B (100, logged out), A (300, logged in), C (200, logged out) becomes B, C, A
        // after the first sort and A, B, C after the second, since true sorts ahead of false in
        // descending order.
        simpleLoginIdList
            .sortBy { it.tokenCreatedTimeStamp }
        simpleLoginIdList
            .sortByDescending { it.isLoggedIn }

        _simpleLoginIdList.value = simpleLoginIdList
    }

    val errorMessage: LiveData<String> get() = _errorMessage

    val simpleLoginIdList: LiveData<List<NidSimpleLoginId>> get() = _simpleLoginIdList

    val webViewUrl: LiveData<String?> get() = _webViewUrl

    val isExpiredToken: LiveData<Boolean> get() = _isExpiredToken

    /**
     * 재로그인 필요(accountTable에서 사라진 토큰)
     */
    fun isInvalidateSimpleLoginToken(
        simpleLoginId: NidSimpleLoginId,
        accountList: List<String>,
    ): Boolean {
        // An id that is still in the account list is valid and posts nothing.
        if (accountList.contains(simpleLoginId.fullId)) {
            return false
        }

        // Both branches show the same invalid-token text: a toast when no accounts remain,
        // otherwise the errorMessage LiveData. The result is true either way.
        if (accountList.isEmpty()) {
            NidAppContext.toast(R.string.nid_simple_login_modal_view_invalid_token)
        } else {
            _errorMessage.value = NidAppContext
                .getString(R.string.nid_simple_login_modal_view_invalid_token)
        }

        return true
    }

    val isLoginCompleted: LiveData<Boolean> get() = _isLoginCompleted

    val isLogoutCompleted: LiveData<Boolean> get() = _isLogoutCompleted

    fun loginByToken(
        simpleLoginId: NidSimpleLoginId,
        deviceId: String,
        locale: String,
        loginRequestReasonForStatistics: LoginRequestReasonForStatistics? = null,
        entryPoint: NidLoginEntryPoint,
        broadcastSender: NidBroadcastSender,
    ) {
        val loginId = simpleLoginId.fullId
        // Fixed to TOKEN, so afterLogin always receives TOKEN from this path.
        val loginType = LoginType.TOKEN

        viewModelScope.launch(coroutineExceptionHandlerWithErrorMessage) {
            // isNetworkConnected posts the network error itself, so an offline call ends here
            // without another message.
            if (!isNetworkConnected()) {
                return@launch
            }

            processBeforeLoginByLoginType.processBeforeLogin(loginId, loginType, broadcastSender)

            val result = getLoginResultAndToken.loginBySimpleLoginToken(
                simpleLoginId.fullId,
                locale,
                loginRequestReasonForStatistics,
                entryPoint,
            )

            NidLog.d(TAG, "result.loginInfo : ${result.loginInfo}")
            NidLog.d(TAG, "result.userInfo : ${result.userInfo}")
            NidLog.d(TAG, "result.rsaKey : ${result.rsaKey}")
            NidLog.d(TAG, "result.oauth : ${result.oauth}")

            // An incomplete result posts the generic error but does not stop the flow; the flow
            // stops only if userInfo or loginInfo is missing.
            if (result.isIncomplete()) {
                _errorMessage.value =
                    LoginErrorCode.COMMON_SIGNIN_EXCEPTIONAL_ERROR.getValue(ctx)
            }

            // A missing userInfo or loginInfo ends the coroutine without saving anything or
            // posting completion.
            val userInfo = result.userInfo ?: return@launch
            val loginInfo = result.loginInfo ?: return@launch

            // The ID is linked and the RSA key saved before credentials are handled. Post-login
            // processing and the list refresh both run before afterLogin posts any UI state.
            loginProcessAssociatedWithID.associateLoginId(userInfo)
            loginProcessAssociatedWithRSAKey.saveRsaKey(result.rsaKey)
            loginProcessAssociatedWithCredentials.handleLoginResult(
                loginType = loginType,
                userInfo = userInfo,
                loginInfo = loginInfo,
            )
            processAfterLoginByLoginType.processAfterLogin(loginId, loginType, loginInfo, userInfo, broadcastSender)
            fetchSimpleLoginIdList()
            afterLogin(loginId, loginType, loginInfo)
        }
    }

    private fun afterLogin(
        id: String,
        loginType: LoginType,
        loginInfo: NidLoginInfo,
    ) {
        // The WebView case comes first. Because the success check at the end runs separately, a
        // successful login can post both the URL and isLoginCompleted.
        if (loginInfo.inAppView.isNullOrEmpty() == false && loginInfo.code.isNeedShowWebView) {
            this.id = id
            this.loginType = loginType
            _webViewUrl.value = loginInfo.inAppView // WebView를 띄워준다.
        } else if (!loginInfo.isLoginSuccess() && loginType == LoginType.TOKEN) { // 토큰 로그인 중 에러
            // Server-provided text wins; otherwise the message of the result code's errorCode is
            // used.
            val errorMessage = loginInfo.text.isNullOrEmpty().not()
                .let { if (it) loginInfo.text else loginInfo.code.errorCode.getValue(ctx) }

            if (loginInfo.code.errorCode == LoginErrorCode.COMMON_SIGNIN_USER_CANCEL_ERROR) {
                // 사용자 취소인 경우 재로그인 시도하지 않고 에러메시지를 보여준다.
                _errorMessage.value = errorMessage
            } else {
                // Any other token-login error is treated as an expired token. isAuthOnly is the
                // inverse of loginType.isSaveResult.
                this.id = id
                this.message = errorMessage
                this.isAuthOnly = !loginType.isSaveResult
                _isExpiredToken.value = true
            }
        } else if (!loginInfo.isLoginSuccess()) {
            if (loginType.isSimpleLogin) {
                this.id = id
                this.message = loginInfo.text
                this.isAuthOnly = !loginType.isSaveResult
                _isExpiredToken.value = true
            } else {
                _errorMessage.value = NidAppContext.getString(
                    R.string.nloginglobal_signin_upgrade_to_simple_id_failed,
                )
            }
        } else if (loginInfo.isLoginFailure()) {
            _errorMessage.value = loginInfo.text
        } else {
            if (!loginInfo.isLoginSuccess() && !loginInfo.isLoginFailure()) {
                _errorMessage.value = loginInfo.code.errorCode.getValue(ctx)
            }
        }

        // Completion depends only on isLoginSuccess(), not on which branch above ran.
        if (loginInfo.isLoginSuccess()) {
            _isLoginCompleted.value = true
        }
    }

    fun logout(
        reasonForStatistics: LoginRequestReasonForStatistics? = null,
        broadcastSender: NidBroadcastSender,
    ) {
        NidLog.d(TAG, "called logout()")
        viewModelScope.launch(coroutineExceptionHandler) {
            val effectiveId = NidLoginManager.effectiveId
            // The per-id event is sent before the credential pre-process and server call. The
            // final sendLogoutEvent, backup and completion run only if both parts of the logout
            // result are present.
            broadcastSender.sendLogoutEventForId(effectiveId)
            logoutPreProcessAssociatedWithCredentials.prepareLogoutCredentials()

            val logoutResult = getLogoutResult.fetchLogoutResult(reasonForStatistics)
            NidLog.d(TAG, "logoutResult : $logoutResult")

            val userInfo = logoutResult.userInfo ?: return@launch
            val loginInfo = logoutResult.loginInfo ?: return@launch

            logoutPostProcessAssociatedWithCredentials.processLogoutCredentials(userInfo, loginInfo)
            logoutPostProcessAssociatedWithID.processLogoutId()
            broadcastSender.sendLogoutEvent()
            NidLoginManager.backup()

            // Set after backup, so an observer that reacts to completion sees the backed-up state.
            _isLogoutCompleted.value = true
        }
    }

    fun logoutAndDeleteToken(
        idList: List<String>,
        deviceId: String,
        reasonForStatistics: LoginRequestReasonForStatistics? = null,
    ) {
        NidLog.d(TAG, "called logoutAndDeleteToken()")
        viewModelScope.launch(coroutineExceptionHandler) {
            // Local removal and the server delete run one id at a time. An exception from execute
            // stops the loop and skips the logout part, and the handler posts the generic error.
            for (id in idList) {
                // An id with no stored token or secret is skipped, and the remaining ids are still
                // processed.
                val token = NidAccountManager.getToken(id) ?: continue
                val tokenSecret = NidAccountManager.getTokenSecret(id) ?: continue

                removeAccount.removeAccount(id)

                val deleteToken = deleteToken.execute(token, tokenSecret, deviceId, true)
                NidLog.d(TAG, "deleteToken : $deleteToken")
            }

            // If no session remains after the deletions, the list is refreshed and backed up, and
            // no server logout happens; isLogoutCompleted stays false on this path.
            if (NidLoginManager.isLoggedIn().not()) {
                fetchSimpleLoginIdList()
                NidLoginManager.backup()
                return@launch
            }

            val effectiveId = NidLoginManager.effectiveId
            // This path uses the context broadcast extensions rather than a NidBroadcastSender,
            // and never calls fetchSimpleLoginIdList after logging out.
            ctx.sendLogoutStartedBroadcast(effectiveId)
            logoutPreProcessAssociatedWithCredentials.prepareLogoutCredentials()

            val logoutResult = getLogoutResult.fetchLogoutResult(reasonForStatistics)
            NidLog.d(TAG, "logoutResult : $logoutResult")

            val userInfo = logoutResult.userInfo ?: return@launch
            val loginInfo = logoutResult.loginInfo ?: return@launch

            logoutPostProcessAssociatedWithCredentials.processLogoutCredentials(userInfo, loginInfo)
            logoutPostProcessAssociatedWithID.processLogoutId()

            ctx.sendLogoutFinishedBroadcast()
            // Here completion is posted before backup, the reverse of the order in logout.
            _isLogoutCompleted.value = true
            NidLoginManager.backup()
        }
    }

    /**
     * Besides returning the connection state, it posts the network error when offline, so callers
     * only need to return.
     */
    private fun isNetworkConnected(): Boolean =
        if (NidNetworkUtil.isDataConnected()) {
            true
        } else {
            _errorMessage.value = NLoginGlobalString.NETWORK_STATE_NOT_AVAILABLE.getValue(ctx)
            false
        }

    companion object {
        /**
         * Used as the log tag by every NidLog call in this class.
         */
        const val TAG = "NidSimpleLoginModalViewModel"
    }

    fun updateSimpleLoginIdList(deviceId: String) {
        viewModelScope.launch(coroutineExceptionHandler) {
            // Fetches the per-id status for this device, applies it to stored accounts through
            // updateAccountStatus, and then rebuilds the list from the updated account data.
            val idStatusData = getIdStatusData.fetchIdStatusData(deviceId)
            NidLog.d(TAG, "idStatusData : $idStatusData")

            // An empty status means no account update and no list refresh.
            if (idStatusData.isEmpty()) return@launch

            updateAccountStatus.updateAccountStatus(idStatusData)
            fetchSimpleLoginIdList()
        }
    }
}
