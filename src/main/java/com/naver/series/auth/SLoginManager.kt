/*
 * Runs the app's sign-in as a singleton state machine over a StateFlow of LoginProcessStatus. An
 * SSO login through NidLoginManager leads into onNaverLogin, and each completeLogin call stores a
 * status and lets dispatchLoginStatus start the next step: N_LOGIN fetches the terms agreement,
 * AGREEMENT registers the device with the legacy API, and REGISTER_DEVICE moves to DONE. Failures
 * fall back to AGREEMENT, to a saved device hash, or to logout, which flushes logs, unregisters
 * the push token and resets stored login data to LOGOUT. initialize must run first, since it
 * injects the use cases, fills the nullable collaborators and registers the activity callbacks.
 */
package com.naver.series.auth

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import co.vellezo.cookieoven.series.CookieOven
import com.braze.Braze
import com.naver.series.analytics.external.core.ClientLogger
import com.naver.series.auth.terms.TermsAgreementActivity
import com.naver.series.auth.terms.TermsAgreementHolderImpl
import com.naver.series.common.coroutine.AppScope
import com.naver.series.common.device.ExcessDeviceManageActivity
import com.naver.series.common.device.RegisterState
import com.naver.series.common.manager.ServerTimeManager
import com.naver.series.common.preferences.SeriesPreference
import com.naver.series.core.architecture.usecase.DataResult
import com.naver.series.core.architecture.usecase.requireData
import com.naver.series.core.device.id.DeviceIdGenerator
import com.naver.series.core.device.id.DeviceIdProvider
import com.naver.series.core.device.secure.DeviceIdHashUtil
import com.naver.series.core.log.LoggingHelper
import com.naver.series.core.remote.SeriesApiRepository
import com.naver.series.domain.member.CleanRejoinUserDataUseCase
import com.naver.series.domain.member.GetUserTermsAgreementUseCase
import com.naver.series.domain.model.auth.Terms
import com.naver.series.domain.model.login.LoginProcessStatus
import com.naver.series.domain.model.member.TermsAgreement
import com.naver.series.feature.locker.recentread.RecentReadDataSyncWorker
import com.naver.series.domain.push.RegisterPushTokenUseCase
import com.naver.series.domain.push.UnregisterPushTokenUseCase
import com.naver.series.extension.android.showToast
import com.naver.series.extension.android.showToastRes
import com.naver.series.extension.android.withSafetyIOContext
import com.naver.series.login.SeriesLoginManager
import com.naver.series.navigator.IntentProvider
import com.naver.series.navigator.Navigator
import com.naver.webtoon.event.EventDispatcher
import com.navercorp.nid.login.NLoginConfigurator
import com.navercorp.nid.login.NaverLoginSdk
import com.navercorp.nid.login.NidLoginManager
import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.login.callback.LogoutEventCallback
import com.navercorp.nid.login.callback.SSOLoginCallback
import com.navercorp.nid.login.ext.enableAutofill
import com.nhncorp.nelo2.android.NeloLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

@Deprecated(
    message = "SeriesLoginManager Interface를 사용하여 개발할 것을 권장",
    replaceWith = ReplaceWith("com.naver.series.login.SeriesLoginManager")
)
/**
 * One shared instance is both the SeriesLoginManager and the activity lifecycle listener, so every
 * field below is process-wide state shared by screens, SDK callbacks and the coroutines launched
 * here.
 */
object SLoginManager : SeriesLoginManager, Application.ActivityLifecycleCallbacks {

    /**
     * The collaborators stay null until initialize runs. Every use goes through a safe call, so
     * earlier calls skip the logging, event or device ID work.
     */
    private var clientLogger: ClientLogger? = null
    private var eventDispatcher: EventDispatcher? = null
    private var deviceIdProvider: DeviceIdProvider? = null
    /**
     * isOffline treats a null manager as offline.
     */
    private var connectivityManager: ConnectivityManager? = null
    /**
     * Set only by migrationCompleted and never cleared here. While it is false, onActivityResumed
     * returns at once.
     */
    private var migrationPending = false

    /**
     * Starts at LOGOUT. completeLogin is the only writer.
     */
    private val mutableStatus = MutableStateFlow(LoginProcessStatus.LOGOUT)
    private val statusFlow: StateFlow<LoginProcessStatus> get() = mutableStatus
    /**
     * Declared nullable but only ever set to true or false. It records that a login-requiring
     * screen resumed while logged out, and a later resume consumes it once the status has moved
     * on.
     */
    private var pendingLoginRequired: Boolean? = false
    /**
     * Filled by entryPoint.inject in initialize. The push-token, terms and rejoin-cleanup calls
     * all read their use cases from it.
     */
    private val useCases = SLoginUseCases()

    @Synchronized
    override fun login(context: Context) {
        // The comparison follows LoginProcessStatus's ordering. Any status at or past N_LOGIN
        // means a login is under way or finished, so a second call does not start another SSO
        // flow.
        if (getLoginStatusFlow().value >= LoginProcessStatus.N_LOGIN) {
            Timber.d("로그인 진행중 : SKIP")
            return
        }

        // The non-blocking SSO result flag is ignored. Only NidLoginManager.isLoggedIn decides
        // between continuing into onNaverLogin and opening the SDK's login screen.
        NidLoginManager.nonBlockingSsoLogin(context, object : SSOLoginCallback {
            override fun onSSOLoginStarted() = Unit

            override fun onSSOLoginFinished(success: Boolean, loginRes: LoginResult?) {
                if (NidLoginManager.isLoggedIn()) {
                    onNaverLogin(context)
                } else {
                    NidLoginManager.startLoginActivity(context)
                }
            }
        })
    }

    @Synchronized
    override fun completeLogin(completeStatus: LoginProcessStatus, context: Context) {
        // The status is published before it is dispatched. Dispatch may call completeLogin again
        // on the same thread, for example REGISTER_DEVICE then DONE, and this synchronized method
        // can be re-entered because Java monitors allow it.
        mutableStatus.value = completeStatus
        dispatchLoginStatus(completeStatus, context)
    }

    override fun isLoggedIn(): Boolean {
        // Also true when only the SDK reports a login, so it can be true while terms or device
        // registration are still pending.
        return getLoginStatusFlow().value == LoginProcessStatus.DONE || NidLoginManager.isLoggedIn()
    }

    override fun getLoginStatusFlow(): StateFlow<LoginProcessStatus> {
        return statusFlow
    }

    override suspend fun onLoginResult(context: Context, success: Boolean) {
        // A failed login result drops everything through a full logout.
        if (!success) {
            logout(context)
            return
        }

        // The terms request also advances the status. If the agreement comes back with a
        // webtoonUserId, Braze switches to that user ID.
        requestTermsAgreement(context)?.let {
            it.webtoonUserId?.let { brazeId ->
                Braze.getInstance(context).changeUser(brazeId)
                Timber.d("Braze changeUser(), id = $brazeId")
            }
        }
    }

    override fun migrationCompleted(context: Context) {
        // Arms the resume handling. The blocking ssoLogin continues into onNaverLogin only when
        // the SDK is logged in but the app status is still LOGOUT, so a chain already running is
        // not restarted.
        migrationPending = true
        NidLoginManager.ssoLogin(context, object : SSOLoginCallback {
            override fun onSSOLoginStarted() = Unit

            override fun onSSOLoginFinished(success: Boolean, loginRes: LoginResult?) {
                if (NidLoginManager.isLoggedIn() && getLoginStatusFlow().value == LoginProcessStatus.LOGOUT) {
                    onNaverLogin(context)
                }
            }
        })
    }

    override fun logout(context: Context) {
        // Runs in a new Default-dispatcher scope so flushLogs can suspend. The method returns
        // before the logout finishes.
        CoroutineScope(Dispatchers.Default).launch {
            clientLogger?.flushLogs() // Wait until the unsent logs are flushed

            NidLoginManager.logout(context, object : LogoutEventCallback {
                override fun onLogoutStart() = Unit

                override fun onLogoutResult(isSuccess: Boolean) {
                    // Runs whether or not the SDK logout succeeded: local data is cleared, the
                    // status goes to LOGOUT and the entrance screen replaces the whole task.
                    clearUserData(context)
                    startEntrance(context, true)
                    Timber.d(
                        "로그인 : 아웃 ${SeriesPreference.didOnceLogin} ${SeriesPreference.getRegisterDeviceIdHash()}"
                    )
                }
            })
        }
    }

    override fun getIdNo(): String? {
        return NidLoginManager.getIdNo()
    }

    override fun getUserId(): String? {
        return NidLoginManager.getEffectiveId()
    }

    override suspend fun refreshUserInfo(context: Context) {
        // The order matters. Pending logs go out under the old identity, then local data and the
        // push token are dropped and the status returns to LOGOUT, then onNaverLogin rebuilds the
        // login from the SDK's current account.
        clientLogger?.flushLogs() // Wait until the unsent logs are flushed

        clearUserData(context)

        onNaverLogin(context)
    }

    override suspend fun checkSession(context: Context) {
        // Returns with no request when logged in and isSessionExpired reports true, which happens
        // while the server time is still before the stored terms-agreement expire time.
        if (isLoggedIn() && isSessionExpired()) return

        // Before agreement there is nothing to recheck. From AGREEMENT onward the terms are
        // fetched again, which pushes the status forward through dispatch once more.
        when (getLoginStatusFlow().value) {
            LoginProcessStatus.N_LOGIN,
            LoginProcessStatus.LOGOUT -> return

            else -> requestTermsAgreement(context)
        }
    }

    @Synchronized
    override fun initialize(context: Context) {
        // A Kotlin object has no constructor to inject into, so all dependencies come from the
        // entry point.
        val entryPoint = SLoginEntryPoint.get(context)
        entryPoint.inject(useCases)
        clientLogger = entryPoint.clientLogger()
        eventDispatcher = entryPoint.eventDispatcher()
        deviceIdProvider = entryPoint.deviceIdProvider()
        connectivityManager =
            context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        (context.applicationContext as Application).registerActivityLifecycleCallbacks(this)

        // SDK-wide settings: autofill is turned on and group-ID use is turned off.
        NaverLoginSdk.enableAutofill()
        NLoginConfigurator.setUseGroupId(false)
    }

    private fun onNaverLogin(context: Context) {
        // Guards against callbacks that arrive after an SDK login failed or was undone.
        if (!NidLoginManager.isLoggedIn()) {
            Timber.e("네이버 로그인이 정상적이지 읺았습니다.")
            return
        }

        // With no account info there is nothing to store, so the status stays unchanged.
        val nidProfile = NidLoginManager.getLoginAccountInfo() ?: return

        // Handles the ID type: N continues the login, NG and OG are refused, and any other type
        // falls through to the retry path below.
        when (nidProfile.mIdType) {
            "N" -> {
                val userIdNo = nidProfile.mEffectiveId
                val birthday = nidProfile.mBirthday

                val pref = SeriesPreference
                pref.saveLoginInfo(userIdNo, birthday)
                val newLoginId = NidLoginManager.getEffectiveId()
                val lastLoginId = pref.lastLoginId
                // The logger prefers the SDK's current effective ID and falls back to the last
                // stored login ID when that is null or empty. For example, a null ID from the SDK
                // leaves the previous user's ID in the logger.
                val loggerId = if (newLoginId.isNullOrEmpty().not()) newLoginId else lastLoginId
                NeloLog.o0(loggerId)
                CookieOven.setBirthYear(pref.getBirthYear())
                CookieOven.setUidNo(nidProfile.mIdNo)

                // When offline, the status goes straight to DONE and skips the server-side terms
                // and device steps. When online, the chain starts at N_LOGIN, which dispatch turns
                // into a terms request.
                completeLogin(
                    if (isOffline()) LoginProcessStatus.DONE else LoginProcessStatus.N_LOGIN,
                    context
                )
                return
            }

            "NG", "OG" -> {
                Timber.w("단체아이디")

                // Group IDs are signed out, and a toast asks the user to log in with a personal
                // ID.
                logout(context)
                context.showToast("단체 아이디로는 이용하실 없습니다.개인 아이디로 로그인 해주세요.")
                return
            }
        }

        Timber.e("Unknown IdType=${nidProfile.mIdType}")
        // When offline, an unknown ID type cannot be retried, so the status is reset to LOGOUT.
        if (isOffline()) {
            completeLogin(LoginProcessStatus.LOGOUT, context)
            return
        }

        // When online, the cookie is refreshed on IO through withSafetyIOContext, then ssoLogin
        // runs again with no callback. This path therefore does not call onNaverLogin itself.
        CoroutineScope(Dispatchers.IO).launch {
            withSafetyIOContext {
                NidLoginManager.refreshCookie(context, 1_000)
            }
            NidLoginManager.ssoLogin(context, null)
        }
    }

    private fun unregisterPushToken(deviceId: String, token: String, lastLoginId: String) {
        // Fire-and-forget on AppScope so the request outlives the caller. The executeSafely result
        // is not checked.
        AppScope.launch {
            val param = UnregisterPushTokenUseCase.Parameters(lastLoginId, deviceId, token)
            useCases.unregisterPushTokenUseCase.executeSafely(param)
        }
    }

    override fun onActivityPaused(activity: Activity) {
        // unused
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // unused
    }

    override fun onActivityStarted(activity: Activity) {
        // unused
    }

    override fun onActivityResumed(activity: Activity) {
        if (migrationPending) Timber.d("onActivityResumed ${activity.javaClass.simpleName}: ${getLoginStatusFlow().value}")

        // Branches are checked in order: first the unarmed exit, then an SDK login the app has not
        // picked up yet, then screens that need a login.
        when {
            !migrationPending -> return

            NidLoginManager.isLoggedIn() && getLoginStatusFlow().value == LoginProcessStatus.LOGOUT -> {
                Timber.d("onResume - NaverLogin")
                onNaverLogin(activity)
            }

            // Applies to screens that LoginPolicyHelper marks as requiring login, unless the
            // screen is a LoginLaunchingScreen that has already launched the login.
            with(LoginPolicyHelper) { activity.requiresLogin() } && !((activity as? LoginLaunchingScreen)?.isLoginLaunched == true) -> {
                Timber.d("${activity.javaClass.simpleName} login required.")

                // Still logged out: the flag is set and the entrance opens on top with history
                // kept, so the user can return to this screen.
                if (getLoginStatusFlow().value == LoginProcessStatus.LOGOUT) {
                    pendingLoginRequired = true
                    startEntrance(activity, false)
                } else {
                    // On the first resume after the status leaves LOGOUT, the flag is cleared. The
                    // screen is rebuilt only if the flow has already reached DONE, and its
                    // ViewModels are cleared first so none keep logged-out state.
                    if (pendingLoginRequired == true) {
                        Timber.d("has pending activity")
                        pendingLoginRequired = false
                        if (getLoginStatusFlow().value == LoginProcessStatus.DONE) {
                            if (activity is AppCompatActivity) {
                                Timber.d("ViewModel Clear")
                                activity.viewModelStore.clear()
                            }
                            activity.recreate()
                        }
                    }
                    // Re-dispatches the current status, so each such resume reruns the step for
                    // that stage. For example, at AGREEMENT, device registration is tried again.
                    dispatchLoginStatus(getLoginStatusFlow().value, activity)
                }
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // unused
    }

    override fun onActivityStopped(activity: Activity) {
        // unused
    }

    override fun onActivityDestroyed(activity: Activity) {
        // unused
    }

    /**
     * Opens the entrance screen. With noHistory the task is cleared and the entrance becomes its
     * only entry.
     */
    private fun startEntrance(context: Context, noHistory: Boolean) {
        Navigator().getIntent(context, IntentProvider.UniqueName.ENTRANCE).apply {
            putExtra("noHistoryActivity", noHistory)
            if (noHistory) {
                // CLEAR_TASK only takes effect together with NEW_TASK, and NEW_TASK also lets a
                // non-activity context start the screen.
                setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }.also {
            context.startActivity(it)
        }
    }

    private fun clearUserData(context: Context) {
        // Unregisters only when a push token is stored. A missing device ID is logged and replaced
        // by an empty one, and the request is still sent.
        SeriesPreference.pushToken?.run {
            val deviceId = deviceIdProvider?.deviceId ?: run {
                Timber.w("deviceIdProvider.deviceId is null, returning empty string")
                ""
            }
            unregisterPushToken(deviceId, this, SeriesPreference.lastLoginId)
        }

        // Resets the stored login info and held terms, clears CookieOven's user and drops the
        // status to LOGOUT. LOGOUT has no dispatch step, so nothing further starts.
        SeriesPreference.run {
            clearLoginInfo()
            TermsAgreementHolderImpl.reset()
            CookieOven.clearUser()
            completeLogin(LoginProcessStatus.LOGOUT, context)
        }
    }

    private fun dispatchLoginStatus(completeStatus: LoginProcessStatus, context: Context) {
        // Each completed stage starts the next one: N_LOGIN fetches terms, AGREEMENT registers the
        // device, REGISTER_DEVICE finishes at DONE and queues workers, and DONE records the
        // identity. LOGOUT and any other status do nothing.
        when (completeStatus) {
            LoginProcessStatus.N_LOGIN -> tryTermsAgreement(context)
            LoginProcessStatus.AGREEMENT -> tryRegisterDevice(context)
            LoginProcessStatus.REGISTER_DEVICE -> {
                // DONE is set and dispatched before either worker is queued.
                completeLogin(LoginProcessStatus.DONE, context)
                scheduleBackgroundPolling(context)
                // the signed-in user's recent reads: the legacy ones moved to the cloud (once), then synced
                context?.let { WorkManager.getInstance(it).enqueue(OneTimeWorkRequest.from(RecentReadDataSyncWorker::class.java)) }
            }

            LoginProcessStatus.DONE -> {
                // Without a user ID nothing is recorded. With one, the previous last login ID is
                // logged before it is replaced, and events are then attributed to the new ID.
                getUserId()?.let { userId ->
                    LoggingHelper.logLastLoginId(SeriesPreference.lastLoginId)
                    SeriesPreference.lastLoginId = userId
                    eventDispatcher?.updateEventOwnerNo(userId)
                }
                Timber.d("로그인 완료. ${context?.javaClass?.simpleName ?: "UnknownActivity"}")
            }

            else -> Unit
        }
    }

    @Synchronized
    private fun tryRegisterDevice(context: Context) {
        // The lock covers only launching the coroutine. The network work itself runs later on IO,
        // off the caller's thread.
        CoroutineScope(Dispatchers.IO).launch {
            val registrationState = withContext(Dispatchers.IO) {
                // The device ID is generated again from the context on each call, and the same
                // call is repeated later for the push token and the fallback check.
                val deviceId =
                    DeviceIdGenerator.generateDeviceId(context, "com.nhn.android.nbooks")
                try {
                    val response =
                        SeriesApiRepository.getLegacyService().getDevice(deviceId).execute()
                    // A non-success response becomes an exception, so the catch maps it to
                    // FAIL_OVER along with network errors.
                    if (!response.isSuccessful) {
                        throw Exception(response.errorBody()?.string())
                    }

                    val deviceResponse = response.body()
                    if (deviceResponse != null) {
                        // Already registered: the hashed ID is stored so a later FAIL_OVER can be
                        // checked against it.
                        if (deviceResponse.registeredDevice) {
                            SeriesPreference.setRegisterDeviceIdHash(
                                DeviceIdHashUtil.hashDeviceIdForRegistration(
                                    deviceId,
                                    context,
                                    "com.nhn.android.nbooks"
                                )
                            )

                            return@withContext RegisterState.ALREADY // 이미 추가된 기기
                        }

                        // An addable device is registered right away, and the hash is saved only
                        // if the server confirms the registration.
                        if (deviceResponse.addible) {
                            // 추가가능한 기기로 추가
                            val addResponse =
                                SeriesApiRepository.getLegacyService().registerDevice(
                                    deviceId,
                                    "SERIES_NORMAL"
                                )
                                    .execute()

                            // Shadows the outer response. A null body here leaves the branch and
                            // ends at UNKNOWN below.
                            val deviceResponse = addResponse.body()
                            if (deviceResponse != null) {
                                if (deviceResponse.registeredDevice) {
                                    Timber.d("추가완료")
                                    Timber.tag("TOON_RADER").w("New device registered.")

                                    // 기기 등록 정보 저장 (해시값으로)
                                    SeriesPreference.setRegisterDeviceIdHash(
                                        DeviceIdHashUtil.hashDeviceIdForRegistration(
                                            deviceId,
                                            context,
                                            "com.nhn.android.nbooks"
                                        )
                                    )

                                    return@withContext RegisterState.ADDABLE
                                } else {
                                    Timber.e("addible 이지만 추가가 안되는경우.")
                                    return@withContext RegisterState.UNKNOWN
                                }
                            }
                        } else {
                            // Not addable but changeable: the device management screen opens, and
                            // that screen finishes the login.
                            if (deviceResponse.changeable) {
                                // 추가/삭제 필요
                                Timber.w("추가/삭제 필요")

                                context.startActivity(ExcessDeviceManageActivity.createIntent(context))
                                return@withContext RegisterState.REMOVE_AND_ADD
                            } else {
                                Timber.w("문의필요")
                                return@withContext RegisterState.UNCHANGEABLE
                            }
                        }
                    }
                } catch (e: Exception) {
                    Timber.e(e)
                    return@withContext RegisterState.FAIL_OVER
                }
                // Reached only when the first or the add response has a null body.
                RegisterState.UNKNOWN
            }

            // ALREADY and ADDABLE register the push token in the background and move to
            // REGISTER_DEVICE. REMOVE_AND_ADD does nothing here and waits for the device screen.
            if (registrationState !in listOf(
                    RegisterState.FAIL_OVER,
                    RegisterState.UNKNOWN,
                    RegisterState.UNCHANGEABLE
                )
            ) {
                if (registrationState == RegisterState.REMOVE_AND_ADD) {
                    Timber.d("ExcessDeviceManageActivity 실행, 해당로직에서 로그인 처리")
                } else {
                    AppScope.launch {
                        SeriesPreference.pushToken?.let {
                            val deviceId = DeviceIdGenerator.generateDeviceId(
                                context,
                                "com.nhn.android.nbooks"
                            )
                            val param = RegisterPushTokenUseCase.Parameters(deviceId, it)
                            useCases.registerPushTokenUseCase.executeSafely(param)
                        }
                    }
                    completeLogin(LoginProcessStatus.REGISTER_DEVICE, context)
                }
            } else {
                // UNKNOWN and UNCHANGEABLE show their error message, switching to the main thread
                // to do so.
                if (registrationState in listOf(
                        RegisterState.UNKNOWN,
                        RegisterState.UNCHANGEABLE
                    )
                ) {
                    Timber.w("실패 ${registrationState.name}")
                    withContext(Dispatchers.Main) {
                        context.showToastRes(registrationState.errorMessageId!!)
                    }
                }

                // On FAIL_OVER, a stored hash that matches the current device lets the login
                // continue. For example, a timeout on a device registered earlier still reaches
                // REGISTER_DEVICE.
                if (registrationState == RegisterState.FAIL_OVER) {
                    val deviceId = DeviceIdGenerator.generateDeviceId(
                        context,
                        "com.nhn.android.nbooks"
                    )
                    if (validateDeviceRegistration(context, deviceId)) {
                        Timber.d("device registration success")
                        completeLogin(LoginProcessStatus.REGISTER_DEVICE, context)
                        return@launch
                    } else {
                        Timber.w("네트워크 이슈가있지만, 등록된적 없는 기기")
                    }
                }
                // Every other failure, and a FAIL_OVER without a matching hash, ends in logout.
                logout(context)
            }
        }
    }

    @Synchronized
    private fun tryTermsAgreement(context: Context?) {
        Timber.d("tryTermsAgreement")
        // Without a context nothing is requested, and the status stays at N_LOGIN.
        if (context == null) return

        // Runs in a new Default scope with the same Braze user switch as onLoginResult.
        CoroutineScope(Dispatchers.Default).launch {
            requestTermsAgreement(context)?.let {
                it.webtoonUserId?.let { brazeId ->
                    Braze.getInstance(context).changeUser(brazeId)
                    Timber.d("Braze changeUser(), id = $brazeId")
                }
            }
        }
    }

    private fun scheduleBackgroundPolling(context: Context?) {
        // A null context queues nothing.
        context?.let {
            // Enqueue the background polling worker.
            WorkManager.getInstance(it).enqueue(
                // Named rather than referenced: the worker lives in the multi-purchase feature.
                OneTimeWorkRequest.Builder(
                    Class.forName("com.naver.series.feature.purchase.multi.polling.BackgroundPollingWorker")
                        .asSubclass(ListenableWorker::class.java)
                )
                    .addTag("BackgroundPollingWorker")
                    .build()
            )
        }
    }

    private suspend fun requestTermsAgreement(context: Context): TermsAgreement? {
        // A missing user ID is logged and yields null, which leaves the status unchanged.
        val userID: String = try {
            getUserId() ?: throw IllegalStateException("userID is null")
        } catch (t: Throwable) {
            Timber.e(t)
            return null
        }

        val param = GetUserTermsAgreementUseCase.Parameters(userID)
        val response =
            useCases.termsAgreementUseCase.executeSafely(param)

        // On success the agreement is stored, which may advance to AGREEMENT. On error, users who
        // have logged in before still move to AGREEMENT so device registration runs, while
        // first-time users are logged out. Loading yields null.
        when (response) {
            is DataResult.Success -> {
                updateAgreementInfo(context, response.requireData())
                return response.requireData()
            }

            is DataResult.Error -> {
                Timber.e(response.exception, "네이버웹툰회원 API 오류")

                if (SeriesPreference.didOnceLogin) {
                    completeLogin(LoginProcessStatus.AGREEMENT, context)
                } else {
                    logout(context)
                }
                return null
            }

            DataResult.Loading -> Unit
        }
        return null
    }

    private fun isSessionExpired(): Boolean {
        val currentTimeMillis = ServerTimeManager.getCurrentTimeMillis()
        val termsAgreementExpireTime = SeriesPreference.termsAgreementExpireTime
        return currentTimeMillis < termsAgreementExpireTime
    }

    private suspend fun updateAgreementInfo(context: Context, newAgreementInfo: TermsAgreement) {
        try {
            // A failed rejoin cleanup is only logged, so it never blocks the agreement update
            // below.
            cleanRejoinUserData(newAgreementInfo)
        } catch (e: Exception) {
            Timber.w(e)
        }

        SeriesPreference.run {
            isAgreeTerms = newAgreementInfo.agreeTerm
            TermsAgreementHolderImpl.update(newAgreementInfo)
            CookieOven.setGender(CookieOvenUtil.parseGender(userSex))
            // Agreed terms advance to AGREEMENT. Otherwise the terms screen opens and the status
            // stays where it was.
            newAgreementInfo.agreeTerm.let { agreeTerm ->
                if (agreeTerm) completeLogin(LoginProcessStatus.AGREEMENT, context)
                else TermsAgreementActivity.start(context = context, type = Terms.TERMS_OF_USE)
            }
        }
    }

    private suspend fun cleanRejoinUserData(newAgreementInfo: TermsAgreement) {
        // Without an internal agree time there is no base time, so nothing is cleaned. With one,
        // cleanup runs only when the agreement is flagged as having invalid data.
        val baseTime = newAgreementInfo.webtoonInternalAgreeTimeMillis ?: return
        if (newAgreementInfo.hasInvalidData) {
            Timber.d("Clean user's data")
            val param = CleanRejoinUserDataUseCase.Params(newAgreementInfo.userID, baseTime)
            useCases.cleanRejoinUserDataUseCase.executeSafely(param)
        }
    }

    @Suppress("MemberVisibilityCanBePrivate")
    fun getUserIdOrEmptyString(): String {
        // Turns a missing user ID into an empty string for callers that cannot take null.
        return getUserId() ?: ""
    }

    /**
     * Validates the locally saved device ID hash (for offline fallback)
     * @param context Context
     * @param currentDeviceId Current device ID to validate against
     * @return true if the saved device ID hash matches the current one
     */
    private fun validateDeviceRegistration(context: Context, currentDeviceId: String): Boolean {
        return try {
            val savedHash = SeriesPreference.getRegisterDeviceIdHash()
            if (savedHash.isNullOrEmpty()) {
                Timber.w("No saved device ID hash found")
                return false
            }

            // The current ID is hashed the same way as at registration, so equal hashes mean this
            // device was registered before.
            val currentHash = DeviceIdHashUtil.hashDeviceIdForRegistration(
                currentDeviceId,
                context,
                "com.nhn.android.nbooks"
            )

            val isValid = savedHash == currentHash
            if (!isValid) {
                Timber.w("Device ID hash mismatch: saved")
            } else {
                Timber.d("Device registration is valid")
            }
            isValid
        } catch (e: Exception) {
            Timber.e(e, "Failed to validate device registration")
            // Any exception during the check counts as not registered, which leads
            // tryRegisterDevice to log out.
            false
        }
    }

    @Suppress("DEPRECATION")
    private fun isOffline(): Boolean {
        // A null manager, no active network or a disconnected network all count as offline.
        return connectivityManager?.activeNetworkInfo?.isConnected?.not() ?: true
    }
}
