/*
 * Holds the device list for the device management screen and sends failures out as one-off error
 * messages. loadDeviceList and deleteDevice each run a use case in viewModelScope. On success the
 * returned DeviceResponse replaces the state flow's value; on failure reportError emits to the
 * shared error flow.
 */
package com.naver.series.my.setting.device

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.naver.series.core.architecture.usecase.exceptionOrNull
import com.naver.series.core.architecture.usecase.isSuccess
import com.naver.series.core.architecture.usecase.requireData
import com.naver.series.core.network.exception.SeriesApiException
import com.naver.series.data.model.network.device.DeviceResponse
import com.naver.series.domain.usecase.DeleteDeviceUseCase
import com.naver.series.domain.usecase.GetDeviceListUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import timber.log.Timber

@HiltViewModel
class DeviceManagementViewModel @Inject constructor(
    private val getDeviceListUseCase: GetDeviceListUseCase,
    private val deleteDeviceUseCase: DeleteDeviceUseCase
) : ViewModel() {

    /**
     * Null means no successful response has arrived yet.
     */
    private val deviceListState = MutableStateFlow<DeviceResponse?>(null)
    val deviceListFlow: Flow<DeviceResponse?> = deviceListState

    /**
     * This flow has no replay or buffer, so an error emitted while nothing collects is dropped.
     */
    private val errorEvents = MutableSharedFlow<String?>()
    val errorFlow: Flow<String?> = errorEvents

    private suspend fun reportError(exception: Exception?) {
        // Only a SeriesApiException yields its API message. Any other exception, or null, emits
        // null, so collectors still see that the call failed.
        errorEvents.emit((exception as? SeriesApiException)?.apiError?.message)
        if (exception is SeriesApiException) {
            Timber.e(exception)
        }
    }

    fun deleteDevice(registeredDevice: DeviceResponse.Item) {
        viewModelScope.launch {
            val result = deleteDeviceUseCase.executeSafely(listOf(registeredDevice.deviceId))
            if (result.isSuccess()) {
                // The delete response becomes the new list, so no separate reload follows a
                // successful delete.
                deviceListState.update { result.requireData() }
            } else {
                reportError(result.exceptionOrNull())
            }
        }
    }


    fun loadDeviceList() {
        viewModelScope.launch {
            // Each call starts its own coroutine, so repeated calls can overlap, and the last one
            // to finish sets the state.
            val result = getDeviceListUseCase.executeSafely(Unit)
            if (result.isSuccess()) {
                deviceListState.update { result.requireData() }
            } else {
                reportError(result.exceptionOrNull())
            }
        }
    }
}
