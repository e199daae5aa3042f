/*
 * Refreshes the stored account status for a device's IDs and exposes completion as read-only
 * LiveData. updateSimpleLoginIdList fetches status data and skips the update when the data is
 * empty. Otherwise it updates account status and posts true. NidSimpleLoginExceptionHandler
 * receives any exception thrown along the way.
 */
package com.navercorp.nid.login.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.navercorp.nid.login.NidLoginFeatureModule
import com.navercorp.nid.login.domain.usecase.GetIdStatusData
import com.navercorp.nid.login.domain.usecase.UpdateAccountStatus
import kotlinx.coroutines.launch

internal class NidSimpleLoginActivityViewModel : ViewModel() {
    private val idStatusUseCase = GetIdStatusData(NidLoginFeatureModule.createLoginRepository())
    private val accountStatusUseCase = UpdateAccountStatus(NidLoginFeatureModule.createLoginRepository())

    private val resultLiveData = MutableLiveData(false)
    fun getResultLiveData(): LiveData<Boolean> = resultLiveData

    private val exceptionHandler = NidSimpleLoginExceptionHandler()

    fun updateSimpleLoginIdList(deviceId: String) {
        viewModelScope.launch(context = exceptionHandler) {
            idStatusUseCase.fetchIdStatusData(deviceId).let {
                if (it.isEmpty()) {
                    return@launch
                }
                accountStatusUseCase.updateAccountStatus(it)
                // viewModelScope runs on the main dispatcher, so value can be set directly.
                // Nothing in this class sets the flag back to false.
                resultLiveData.value = true
            }
        }
    }

    companion object
}
