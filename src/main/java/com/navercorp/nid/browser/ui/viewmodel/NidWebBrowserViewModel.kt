/*
 * Exchanges a login token for a login result on the IO dispatcher and reports when that exchange
 * has ended. A non-null result is passed to NidLoginProcess, and loginSuccess is updated from it.
 * The completion LiveData starts at false and is posted true on both the success path and the
 * failure path. Callers observe isLoginCompleted() and then read loginSuccess. A failure also
 * clears the flag and is routed to handleLoginError.
 */
package com.navercorp.nid.browser.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.navercorp.nid.NidAppContext
import com.navercorp.nid.browser.NidWebBrowserFeatureModule
import com.navercorp.nid.browser.domain.usecase.GetLoginResultUseCase
import com.navercorp.nid.core.R
import com.navercorp.nid.core.nelo.domain.usecase.NidNelo
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.NidLoginProcess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.net.UnknownHostException

internal class NidWebBrowserViewModel : ViewModel() {

    /**
     * Only a result that reports success sets this true, and the setter is private. A null result
     * or a thrown error resets it to false. A non-successful result leaves the previous value as
     * it was.
     */
    var loginSuccess: Boolean = false
        private set

    private val loginResultUseCase: GetLoginResultUseCase = GetLoginResultUseCase(
        nidWebBrowserRepository = NidWebBrowserFeatureModule.provideLoginTokenRepository()
    )

    // Data
    private val loginCompletedLiveData: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Starting at false lets observers tell a request still in flight from the true that is posted
     * when it ends.
     */
    init {
        loginCompletedLiveData.value = false
    }

    fun fetchLoginResult(loginToken: String) {
        NidLog.d(
            TAG,
            """
            getLoginResult()
            loginToken : $loginToken
        """.trimIndent()
        )
        viewModelScope.launch(Dispatchers.IO) {
            // runCatching turns any exception from the use case into a Result, so the coroutine
            // never throws and the failure branch below can report it.
            val result = runCatching {
                loginResultUseCase.getLoginResult(loginToken)
            }
            result
                .onSuccess {
                    NidLog.d(
                        TAG,
                        """
                    getLoginResult()
                    loginResult : $it
                """.trimIndent()
                    )
                    // A null result counts as a failed login but still falls through to post
                    // completion.
                    if (it == null) {
                        loginSuccess = false
                    } else {
                        // The result goes to NidLoginProcess whether or not it reports success;
                        // only the local flag depends on isLoginSuccess().
                        NidLoginProcess.processLoginResult(it)
                        NidLog.d(TAG, "isLoginSuccess : ${it.isLoginSuccess()}")
                        if (it.isLoginSuccess()) {
                            loginSuccess = it.isLoginSuccess()
                        }
                    }
                    // postValue is needed because this runs on an IO thread, not the main thread.
                    loginCompletedLiveData.postValue(true)
                }
            result
                .onFailure { e ->
                    e.printStackTrace()
                    loginCompletedLiveData.postValue(true)
                    loginSuccess = false
                    handleLoginError(e)
                }
        }
    }

    fun isLoginCompleted(): LiveData<Boolean> {
        return loginCompletedLiveData
    }

    private fun handleLoginError(e: Throwable) {
        // A missing host shows a network toast; any other error is sent to NidNelo with this
        // class's tag.
        when (e) {
            is UnknownHostException -> NidAppContext.toast(R.string.nid_network_not_available_dialog_message)
            else -> NidNelo.error("NidWebBrowserViewModel::errorHandling()", e)
        }
    }

    companion object {
        private const val TAG = "NidWebBrowserViewModel"
    }
}
