/*
 * Drives passkey registration and passkey sign-in and decides whether a passkey nudge may be
 * offered. Each flow is a coroutine on a scope built from viewModelScope: it fetches a server
 * challenge, builds platform request options, asks the credential API using an activity context,
 * then sends the credential back to the server. Results go to LiveData, and any exception thrown
 * along the way is mapped to an int code on a separate error LiveData. A successful flow updates a
 * stored success record. The join, auth-started and completion flags are plain fields the screen
 * reads and sets, so parseIntent must run before isAfterJoinFlag gives a meaningful answer.
 */
package com.navercorp.nid.login.passkey.ui.viewmodel

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.navercorp.nid.NidSdk
import com.navercorp.nid.core.nelo.domain.usecase.NidNelo
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.NidLoginFeatureModule
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.passkey.domain.exception.PasskeyErrorType
import com.navercorp.nid.login.passkey.domain.exception.PasskeyException
import com.navercorp.nid.login.passkey.domain.usecase.CreatePasskeyCredential
import com.navercorp.nid.login.passkey.domain.usecase.EnrollPasskeyCredentials
import com.navercorp.nid.login.passkey.domain.usecase.FetchAuthenticationRequestJson
import com.navercorp.nid.login.passkey.domain.usecase.FetchRegistrationRequestJson
import com.navercorp.nid.login.passkey.domain.usecase.GetPasskeyCredential
import com.navercorp.nid.login.passkey.domain.usecase.GetPasskeyEligibility
import com.navercorp.nid.login.passkey.domain.usecase.GetPublicKeyCredentialOptions
import com.navercorp.nid.login.passkey.domain.usecase.GetPublicKeyCredentialRequest
import com.navercorp.nid.login.passkey.domain.usecase.ManagePasskeySuccessRecord
import com.navercorp.nid.login.passkey.domain.usecase.VerifyCredential
import com.navercorp.nid.login.passkey.domain.vo.VerifyCredentialResult
import com.navercorp.nid.login.referrer.NidLoginEntryPoint
import com.navercorp.nid.utils.AppUtil
import com.navercorp.nid.utils.NidSystemInfo
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.net.UnknownHostException

internal class PasskeyViewModel : ViewModel() {
    companion object {
        private const val TAG = "PasskeyViewModel"
    }

    // extra
    private var isAfterJoin: Boolean = false
    /**
     * Set to true by authenticateWithPasskey and changed otherwise only through setAuthStarted.
     */
    private var authStarted: Boolean = false
    /**
     * One-way flag: only markFlowCompleted writes it, and nothing in this class sets it back to
     * false.
     */
    private var flowCompleted: Boolean = false

    // repository
    private val loginRepositoryLazy = lazy { NidLoginFeatureModule.createLoginRepository() }
    /**
     * Every use case below reads repositoryLazy.value while being constructed, so the passkey
     * repository is created with the view model and shared by all of them; only the login
     * repository stays deferred until checkPasskeyEligibility gets past its first gates.
     */
    private val repositoryLazy = lazy { NidLoginFeatureModule.createPasskeyRepository() }

    // use case (여기서는 직접 생성)
    private val fetchRegistrationRequestUseCase: FetchRegistrationRequestJson =
        FetchRegistrationRequestJson(repositoryLazy.value)
    private val getPublicKeyRequestUseCase: GetPublicKeyCredentialRequest =
        GetPublicKeyCredentialRequest(repositoryLazy.value)
    private val createPasskeyCredentialUseCase: CreatePasskeyCredential =
        CreatePasskeyCredential(repositoryLazy.value)
    private val enrollPasskeyCredentialsUseCase: EnrollPasskeyCredentials =
        EnrollPasskeyCredentials(repositoryLazy.value)
    private val fetchAuthenticationRequestUseCase: FetchAuthenticationRequestJson =
        FetchAuthenticationRequestJson(repositoryLazy.value)
    private val getPublicKeyOptionsUseCase: GetPublicKeyCredentialOptions =
        GetPublicKeyCredentialOptions(repositoryLazy.value)
    private val getPasskeyCredentialUseCase: GetPasskeyCredential =
        GetPasskeyCredential(repositoryLazy.value)
    private val verifyCredentialUseCase: VerifyCredential = VerifyCredential(repositoryLazy.value)

    // live data
    private val errorCodeLiveData = MutableLiveData<Int>()

    /**
     * Reusing viewModelScope's context keeps its job and dispatcher, so these coroutines are
     * cancelled when the view model is cleared, while the added handler turns any uncaught failure
     * into a logged error and an error code rather than a crash.
     */
    private val coroutineScope = CoroutineScope(
        viewModelScope.coroutineContext + CoroutineExceptionHandler { _, e ->
            NidNelo.error(TAG, e)
            // A PasskeyException carries its own code, an UnknownHostException maps to a fixed
            // network code, and any other exception becomes -1.
            val exceptionErrorCode = when (e) {
                is PasskeyException -> e.errorCode
                is UnknownHostException -> PasskeyErrorType.PASSKEY_NETWORK_ERROR_WHEN_AUTHENTICATION.code
                else -> -1
            }
            // When a flow fails, its result LiveData is never set, so observers should watch this
            // LiveData as well.
            errorCodeLiveData.value = exceptionErrorCode
        }
    )

    // live data
    private val createResultLiveData = MutableLiveData<Boolean>()
    /**
     * Holds the whole verification result, so observers can read more than success or failure.
     */
    private val authResultLiveData = MutableLiveData<VerifyCredentialResult>()

    // get passkey elegibility
    private val getPasskeyEligibilityUseCase = GetPasskeyEligibility(repositoryLazy.value)
    private val managePasskeySuccessRecordUseCase = ManagePasskeySuccessRecord(repositoryLazy.value)

    // get passkey flow result data
    fun getCreateResultData(): LiveData<Boolean> = createResultLiveData

    // get error code information data
    fun getErrorCodeData(): LiveData<Int> = errorCodeLiveData

    // check success record
    fun hasSuccessRecord(): Boolean = managePasskeySuccessRecordUseCase.fetch()

    /**
     * Passkey 생성(passkey 최초 등록/etc...)
     */
    fun createPasskey2(activityContext: Context) {
        NidLog.d(TAG, "createPasskey()")
        // The four steps run in order, and each needs the previous step's output; if any step
        // throws, the rest are skipped and only the error code is published.
        coroutineScope.launch {
            // The same challenge response is used to build the options and is passed again at
            // enrollment.
            val challengeResponse = fetchRegistrationRequestUseCase.fromSdk()
            val requestOptions = getPublicKeyRequestUseCase.buildCreateRequest(challengeResponse)
            val registerResponse =
                createPasskeyCredentialUseCase.createPasskeyCredential(activityContext, requestOptions)
            val enrollResult = enrollPasskeyCredentialsUseCase.enrollFromSdk(
                challengeResponse,
                registerResponse
            )
            // The record is written only on success; a failed enrollment leaves any earlier record
            // as it was.
            if (enrollResult.isSuccess()) recordPasskeyResult(true)
            createResultLiveData.value = enrollResult.isSuccess()
        }
    }

    /**
     * Passkey 인증
     */
    fun authenticateWithPasskey(activityContext: Context) {
        NidLog.d(TAG, "authByPasskey()")
        // Set before the coroutine starts, so it stays true even if the flow later fails.
        authStarted = true
        coroutineScope.launch {
            val challengeResponse = fetchAuthenticationRequestUseCase.fromSdk()
            val requestOptions =
                getPublicKeyOptionsUseCase.buildCredentialOptions(challengeResponse)
            // Needs an activity context because the platform credential prompt is shown from it.
            val response = getPasskeyCredentialUseCase.getCredential(activityContext, requestOptions)
            val authenticateResult = verifyCredentialUseCase.verifyFromSdk(
                authenticationRequestJson = challengeResponse,
                credentialResponse = response
            )
            // Like registration, only a successful verification touches the success record.
            if (authenticateResult.isSuccess) recordPasskeyResult(true)
            authResultLiveData.value = authenticateResult
        }
    }

    // get passkey auth result data
    fun getAuthResultData(): LiveData<VerifyCredentialResult> = authResultLiveData

    // Passkey 넛지 등록 가능상태 여부 판단
    fun checkPasskeyEligibility(
        entryPoint: NidLoginEntryPoint = NidLoginEntryPoint("undefined"),
        isAfterJoin: Boolean = false,
        callback: (Boolean) -> Unit
    ) {
        // Checks run in order: each local check that fails calls callback(false) synchronously and
        // returns, and only the surviving paths reach a server call, whose answer arrives later
        // from a coroutine. If that call throws, the callback is never invoked and only an error
        // code is posted.
        NidNelo.info(
            TAG,
            """
            getPasskeyEligibility()
            isAfterJoin: $isAfterJoin
            referrer: ${entryPoint.referrer}
        """.trimIndent()
        )
        // isDeviceLocked가 아닌 경우 Passkey 사용 불가
        if (!NidSystemInfo.isDeviceLocked()) {
            NidNelo.info(TAG, "getPasskeyEligibility()\nisDeviceLocked: false")
            callback(false)
            return
        }
        // Android API 28 이후만 지원
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            NidNelo.info(TAG, "getPasskeyEligibility()\nAndroid Api is under 28")
            callback(false)
            return
        }
        // Passkey SDK bridging 여부 처리
        if (!NidSdk.isPasskeyBridgeAllowed) {
            NidNelo.info(TAG, "getPasskeyEligibility()\nisPasskeyBridgeAllowed: false")
            callback(false)
            return
        }
        // After Join 플로우일 경우 바로 서버 API 체크
        if (isAfterJoin) {
            // The after-join path skips the saved-login, login-type and referrer checks below.
            coroutineScope.launch {
                val eligibilityResponse = getPasskeyEligibilityUseCase.afterJoin()
                callback(eligibilityResponse.isPasskeyNudgeTarget)
            }
            return
        }

        // Same login environment 여부 체크
        if (!loginRepositoryLazy.value.isSimpleLoginSaved) {
            NidNelo.info(TAG, "getPasskeyEligibility()\nisSameLoginEnvironment: false")
            callback(false)
            return
        }

        // Read only after a saved simple login has been confirmed.
        val currentLoginType = loginRepositoryLazy.value.loginType

        // 가장 최근에 SNS 정보로 로그인 하였는지
        if (currentLoginType == LoginType.SNS_LOGIN) {
            NidNelo.info(
                TAG,
                """
                getPasskeyEligibility()
                lastTryLoginType : $currentLoginType
            """.trimIndent()
            )
            callback(false)
            return
        }

        // 네이버 검색앱 환경에선 약속된 referrer값 아닌 경우 유입 제한
        val referrerOfNaverSearchApp = listOf(
            "my_profile_info",
            "naver_app_settings",
            "my"
        )
        // Example: inside the search app, the default referrer "undefined" is not in the list and
        // gets false, while "my" passes; outside the search app the referrer is not checked.
        if (AppUtil.isNaverSearchApp && entryPoint.referrer !in referrerOfNaverSearchApp) {
            NidNelo.info(
                TAG, """
            getPasskeyEligibility()
            referrer: ${entryPoint.referrer}
            not contained in whitelist: $referrerOfNaverSearchApp
        """.trimIndent()
            )
            callback(false)
            return
        }
        // Every local gate has passed at this point, so the server's nudge-target answer decides
        // the result.
        coroutineScope.launch {
            val eligibilityResponse = getPasskeyEligibilityUseCase.afterLogin()
            callback(eligibilityResponse.isPasskeyNudgeTarget)
        }
    }

    fun isFlowCompleted() = flowCompleted

    fun isAfterJoinFlag() = isAfterJoin

    fun isAuthStarted() = authStarted

    /**
     * Marks the flow as completed; the flag cannot be cleared afterwards.
     */
    fun markFlowCompleted() {
        flowCompleted = true
    }

    /**
     * Lets the screen clear the flag that authenticateWithPasskey set.
     */
    fun setAuthStarted(flag: Boolean) {
        authStarted = flag
    }

    /**
     * Forwards straight to the record use case; both flows call it with true, and callers may
     * store a failure.
     */
    fun recordPasskeyResult(isSuccess: Boolean) {
        managePasskeySuccessRecordUseCase.update(isSuccess)
    }

    fun parseIntent(intent: Intent?) {
        // A null intent leaves any earlier isAfterJoin value unchanged, whereas an intent without
        // the extra resets it to false.
        if (intent == null) return
        isAfterJoin = intent.getBooleanExtra("is_after_join", false)
    }
}
