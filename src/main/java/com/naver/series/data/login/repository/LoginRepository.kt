/*
 * Keeps one MutableStateFlow of LoginState, fed by the Naver login SDK's state callback, by
 * preference flows for the two agreement flags and by SeriesLoginManager's login process status.
 * Callers send LoginControl commands to handle, and most of them go on to SeriesLoginManager. The
 * changes that follow come back through those sources, not as return values. Readers collect
 * state, which hides every value until a process status other than NOT_INITIALIZED arrives. Only
 * MigrationCompleted starts the preference and status subscriptions, so state emits nothing before
 * that command runs.
 */
package com.naver.series.data.login.repository

import android.content.Context
import com.naver.series.common.coroutine.AppScope
import com.naver.series.core.architecture.repository.SingleStateRepository
import com.naver.series.core.preference.DefaultSharedPreference
import com.naver.series.domain.model.login.LoginControl
import com.naver.series.domain.model.login.LoginControl.ChangeLoginStateDeviceRegister
import com.naver.series.domain.model.login.LoginControl.Login
import com.naver.series.domain.model.login.LoginControl.LoginOtherId
import com.naver.series.domain.model.login.LoginControl.Logout
import com.naver.series.domain.model.login.LoginControl.MigrationCompleted
import com.naver.series.domain.model.login.LoginControl.UpdateTermsAgreementResult
import com.naver.series.domain.model.login.LoginControl.UpdateUserId
import com.naver.series.domain.model.login.LoginControl.ValidateTerms
import com.naver.series.domain.model.login.LoginProcessStatus
import com.naver.series.domain.model.login.LoginState
import com.naver.series.login.SeriesLoginManager
import com.navercorp.nid.login.NaverLoginSdk
import com.navercorp.nid.login.NidLoginManager
import com.navercorp.nid.login.broadcast.NidStateCallback
import com.navercorp.nid.login.ext.registerStateCallback
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import javax.inject.Inject
import dagger.hilt.android.qualifiers.ApplicationContext

/**
 * 네이버 로그인 상태를 관리하는 레포지토리.
 */
@Singleton
internal class LoginRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    private val defaultSharedPreference: DefaultSharedPreference,
    private val loginManager: SeriesLoginManager,
) : SingleStateRepository<LoginControl, LoginState> {

    /**
     * userId starts as null and both agreement flags as false; updateState, the SDK callback or
     * the subscriptions in initialize replace them later. NOT_INITIALIZED keeps this first value
     * hidden from state.
     */
    private val stateFlow = MutableStateFlow(
        LoginState(
            userId = null,
            didOnceLogin = defaultSharedPreference.didOnceLogin,
            didTermsAgree = false,
            didAgree3rdNBT = false,
            loginProcessStatus = LoginProcessStatus.NOT_INITIALIZED,
            hasNaverSession = isLoggedIn()
        )
    )

    /**
     * The wrapper is cold, so each collector of state subscribes to stateFlow on its own and first
     * receives its current value, unless that value is still NOT_INITIALIZED.
     */
    private val filteredStateFlow = FilteredLoginStateFlow(stateFlow)

    /**
     * Sdk 로그인 상태 업데이트용 콜백
     */
    private val nidStateCallback = object : NidStateCallback {
        // Both login-finish overloads ignore the ids they are given and read the effective id and
        // session from NidLoginManager again through updateState.
        override fun onLoginFinish(
            isChanged: Boolean,
            beforeId: String?,
            afterId: String?
        ) {
            updateState()
        }

        override fun onLoginFinish(newId: String?) {
            updateState()
        }

        override fun onLoginStart(lastId: String?, lastCookie: String?) = Unit
        override fun onLogoutStart(id: String?, cookie: String?) = Unit
        // Logout sets userId to null directly and reads didOnceLogin again from preferences, while
        // loginProcessStatus and the agreement flags stay unchanged.
        override fun onLogoutFinish() {
            stateFlow.value = stateFlow.value.copy(
                userId = null,
                didOnceLogin = defaultSharedPreference.didOnceLogin,
                hasNaverSession = isLoggedIn()
            )
        }
    }.also {
        // Registration runs while the object is being built; stateFlow is declared above, so it
        // already exists by the time any callback writes to it.
        NaverLoginSdk.registerStateCallback(context, it)
    }

    /**
     * NidLoginManager 의 effectiveId 를 반환한다. 비어 있으면 null.
     */
    private fun findEffectiveId(): String? {
        // Empty ids become null, so userId is always either null or non-empty.
        return NidLoginManager.effectiveId?.takeIf { it.isNotEmpty() }
    }


    /**
     * SDK를 통해 로그인 상태 가져오기
     */
    private fun isLoggedIn(): Boolean {
        return NidLoginManager.isLoggedIn()
    }

    /**
     * 설정 값과 로그인 진행 상태의 변화를 구독해 상태에 반영한다.
     */
    private fun initialize() {
        // Each emission also rereads didOnceLogin, keeping that field current on
        // every settings change.
        defaultSharedPreference.agree3rdNBTFlow.onEach { didAgree3rdNBT ->
            stateFlow.value = stateFlow.value.copy(
                didOnceLogin = defaultSharedPreference.didOnceLogin, didAgree3rdNBT = didAgree3rdNBT
            )
        }.launchIn(AppScope)

        // Like the flow above, this one also reads didOnceLogin again; both run in AppScope, and
        // no handle to them is kept here.
        defaultSharedPreference.termsAgreementFlow.onEach { didTermsAgree ->
            stateFlow.value = stateFlow.value.copy(
                didOnceLogin = defaultSharedPreference.didOnceLogin, didTermsAgree = didTermsAgree
            )
        }.launchIn(AppScope)

        // This subscription is the only place that sets loginProcessStatus, so state starts
        // emitting only once it does; it also refreshes userId, the session and didOnceLogin in
        // the same update.
        loginManager.getLoginStatusFlow().onEach { loginProcessStatus ->
            stateFlow.update {
                stateFlow.value.copy(
                    userId = findEffectiveId(),
                    didOnceLogin = defaultSharedPreference.didOnceLogin,
                    loginProcessStatus = loginProcessStatus,
                    hasNaverSession = isLoggedIn()
                )
            }
        }.launchIn(AppScope)

        // Brings userId and the session up to date at once, without waiting for any subscribed
        // flow to emit.
        updateState()
    }

    /**
     * userId 와 세션 상태를 즉시 갱신한다.
     */
    private fun updateState() {
        // Only userId and hasNaverSession change here; every other field keeps its value.
        stateFlow.update {
            stateFlow.value.copy(
                userId = findEffectiveId(),
                hasNaverSession = isLoggedIn()
            )
        }
    }

    /**
     * Returns the filtered wrapper and never stateFlow itself.
     */
    override val state: Flow<LoginState>
        get() = filteredStateFlow

    /**
     * No branch returns a new state; results reach collectors only through state.
     */
    override suspend fun handle(input: LoginControl) {
        when (input) {
            Login -> loginManager.login(context = context)
            LoginOtherId -> loginManager.refreshUserInfo(context = context)
            Logout -> loginManager.logout(context = context)
            ValidateTerms -> loginManager.checkSession(context = context)
            // Asks the login manager to complete login with REGISTER_DEVICE as the status.
            ChangeLoginStateDeviceRegister -> loginManager.completeLogin(
                completeStatus = LoginProcessStatus.REGISTER_DEVICE,
                context = context
            )

            MigrationCompleted -> {
                // initialize runs first, so the preference and status subscriptions are already
                // running when migrationCompleted is called.
                initialize()
                loginManager.migrationCompleted(context = context)
            }

            UpdateUserId -> {
                // Reads userId and the session again from the SDK, without going through the login
                // manager.
                updateState()
            }

            is UpdateTermsAgreementResult -> {
                // The success flag carried by the command goes straight to the login manager.
                loginManager.onLoginResult(
                    context = context, success = input.success
                )
            }
        }
    }
}
