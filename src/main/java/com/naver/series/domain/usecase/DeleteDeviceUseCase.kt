/*
 * Deletes devices by passing the given string list straight to the old device-management
 * repository's deleteDevice call and returning its DeviceResponse as is.
 */
package com.naver.series.domain.usecase

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.data.device.OldDeviceManagementRepositoryImpl
import com.naver.series.data.model.network.device.DeviceResponse
import javax.inject.Inject

class DeleteDeviceUseCase @Inject constructor(
    private val repository: OldDeviceManagementRepositoryImpl
) : CoroutineUseCase<List<String>, DeviceResponse>() {
    override suspend fun execute(parameters: List<String>): DeviceResponse = repository.deleteDevice(parameters)
}
