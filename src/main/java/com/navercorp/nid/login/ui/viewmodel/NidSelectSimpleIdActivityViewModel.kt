/*
 * Fetches ID status data for a device inside viewModelScope and passes a non-empty result to the
 * account-status update, then sets an internal Boolean LiveData to true. An empty result returns
 * from the coroutine without any update. Exceptions from either step go to
 * NidSelectSimpleIdExceptionHandler, which is passed as the launch context.
 */
package com.navercorp.nid.login.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.navercorp.nid.login.NidLoginFeatureModule
import com.navercorp.nid.login.domain.usecase.GetIdStatusData
import com.navercorp.nid.login.domain.usecase.UpdateAccountStatus
import kotlinx.coroutines.launch

internal class NidSelectSimpleIdActivityViewModel : ViewModel() {
    private val idStatusUseCase = GetIdStatusData(NidLoginFeatureModule.createLoginRepository())
    private val accountStatusUseCase = UpdateAccountStatus(NidLoginFeatureModule.createLoginRepository())

    private val resultLiveData = MutableLiveData(false)

    private val exceptionHandler = NidSelectSimpleIdExceptionHandler()

    fun updateSimpleLoginIdList(deviceId: String) {
        viewModelScope.launch(context = exceptionHandler) {
            idStatusUseCase.fetchIdStatusData(deviceId).let {
                if (it.isEmpty()) {
                    return@launch
                }
                accountStatusUseCase.updateAccountStatus(it)
                resultLiveData.value = true
            }
        }
    }

    companion object
}
