/*
 * Older device path that returns the raw network DeviceResponse instead of a domain model.
 * getDeviceList rebuilds the response with its list reordered. Entries matching a locally
 * generated ID come first, and the rest follow newest registration first, through
 * ThenByDescendingComparator. Deletion passes straight through to the API.
 */
package com.naver.series.data.device

import android.content.Context
import com.naver.series.core.architecture.SeriesBuildConfig
import com.naver.series.core.device.id.DeviceIdGenerator
import com.naver.series.core.device.id.DeviceIdProvider
import com.naver.series.core.network.retrofit.bodyOrThrow
import com.naver.series.core.network.service.SeriesApiService
import com.naver.series.data.model.network.device.DeviceResponse
import javax.inject.Inject
import javax.inject.Singleton
import dagger.hilt.android.qualifiers.ApplicationContext

@Singleton
class OldDeviceManagementRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val deviceIDProvider: DeviceIdProvider,
    private val seriesApiService: SeriesApiService,
    private val seriesBuildConfig: SeriesBuildConfig
) {
    // Current device first, then the most recently registered ones.
    suspend fun getDeviceList(): DeviceResponse {
        val response = seriesApiService.getDevices(deviceId = deviceIDProvider.deviceId).bodyOrThrow()
        // compareByDescending on a Boolean puts true before false, so the current device leads.
        // Ties fall through to the registration-date comparison.
        return DeviceResponse(
            response.addible,
            response.changeable,
            response.changeableDeviceCount,
            response.deviceList.sortedWith(
                ThenByDescendingComparator(
                    compareByDescending<DeviceResponse.Item> { isCurrentDevice(it.deviceId) }
                )
            ),
            response.registeredDevice
        )
    }

    /**
     * Compares against an ID generated here, not deviceIDProvider's, and regenerates it on every
     * comparison during the sort.
     */
    private fun isCurrentDevice(deviceId: String) =
        deviceId == DeviceIdGenerator.generateDeviceId(
            context,
            seriesBuildConfig.applicationId
        )

    suspend fun deleteDevice(targetDeviceIds: List<String>) =
        seriesApiService.deleteDevices(
            deviceId = deviceIDProvider.deviceId,
            targetDeviceIds = targetDeviceIds
        ).bodyOrThrow()
}
