/*
 * Fetches the device list from the old device-management repository. The Unit parameter carries
 * nothing, and the repository's DeviceResponse is returned unchanged.
 */
package com.naver.series.domain.usecase

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.data.device.OldDeviceManagementRepositoryImpl
import com.naver.series.data.model.network.device.DeviceResponse
import javax.inject.Inject

class GetDeviceListUseCase @Inject constructor(
    private val repository: OldDeviceManagementRepositoryImpl
) : CoroutineUseCase<Unit, DeviceResponse>() {
    override suspend fun execute(parameters: Unit): DeviceResponse = repository.getDeviceList()
}
