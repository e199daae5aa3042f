/*
 * Remembers the referrer from the launching intent, fetches ID status data for a device on
 * request, passes it to the account-status update and flags completion through a Boolean LiveData.
 * Call parseIntent before getReferrer, or the default "login_info" is returned.
 * updateSimpleLoginIdList runs in viewModelScope with NidLoginInfoExceptionHandler attached, so a
 * thrown exception goes there and the flag is left unchanged.
 */
package com.navercorp.nid.login.ui.viewmodel

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.NidLoginFeatureModule
import com.navercorp.nid.login.domain.usecase.GetIdStatusData
import com.navercorp.nid.login.domain.usecase.UpdateAccountStatus
import kotlinx.coroutines.launch

internal class NidLoginInfoActivityViewModel : ViewModel() {
    private val idStatusUseCase = GetIdStatusData(NidLoginFeatureModule.createLoginRepository())
    private val accountStatusUseCase = UpdateAccountStatus(NidLoginFeatureModule.createLoginRepository())

    private val resultLiveData = MutableLiveData(false)
    fun getResultLiveData(): LiveData<Boolean> = resultLiveData

    private val exceptionHandler = NidLoginInfoExceptionHandler()

    private var referrer: String = "login_info"
    fun getReferrer(): String = referrer

    fun parseIntent(intent: Intent) {
        intent.getStringExtra("login_referrer")?.let {
            referrer = it
        }
        NidLog.d(
            TAG,
            """
            parseIntent()
            loginReferrer: $referrer
        """.trimIndent()
        )
    }

    fun updateSimpleLoginIdList(deviceId: String) {
        viewModelScope.launch(context = exceptionHandler) {
            idStatusUseCase.fetchIdStatusData(deviceId).let {
                // An empty fetch result ends the coroutine early, so no update call is made and no
                // result is posted.
                if (it.isEmpty()) {
                    return@launch
                }
                accountStatusUseCase.updateAccountStatus(it)
                resultLiveData.value = true
            }
        }
    }

    companion object {
        private const val TAG = "NidLoginInfoActivityViewModel"
    }
}
