/*
 * Calls the device endpoints of the Series API and turns each response body into the domain model
 * through DeviceListMapper. Listing and registering share one error policy. API errors become
 * DeviceRegistrationException carrying the server's message. Cancellation is rethrown untouched,
 * and any other exception is wrapped without a message. Deleting applies no such translation, so
 * its failures reach the caller as thrown.
 */
package com.naver.series.data.device

import com.naver.series.core.device.id.DeviceIdProvider
import com.naver.series.core.environment.ApplicationInfo
import com.naver.series.core.network.exception.SeriesApiException
import com.naver.series.core.network.retrofit.bodyOrThrow
import com.naver.series.core.network.service.SeriesApiService
import com.naver.series.data.mapper.device.DeviceListMapper
import com.naver.series.domain.model.device.DeviceRegistrationException
import com.naver.series.domain.repository.device.DeviceManagementRepository
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException

internal class DeviceManagementRepositoryImpl @Inject constructor(
    private val deviceIDProvider: DeviceIdProvider,
    private val seriesApiService: SeriesApiService,
    private val deviceListMapper: DeviceListMapper,
    private val appInfo: ApplicationInfo
) : DeviceManagementRepository {
    /**
     * Every failure except cancellation comes out as DeviceRegistrationException. Only API errors carry the server
     * message.
     */
    @Throws(DeviceRegistrationException::class)
    override suspend fun getDeviceList() = try {
        // bodyOrThrow unwraps the response body inside the try, so whatever it throws is handled
        // by the clauses below.
        val deviceResponse = seriesApiService.getDevices(deviceId = deviceIDProvider.deviceId)
            .bodyOrThrow()

        deviceListMapper.map(deviceResponse)
    } catch (e: SeriesApiException) {
        throw DeviceRegistrationException(userMessage = e.apiError.message, cause = e)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        throw DeviceRegistrationException(cause = e)
    }

    @Throws(DeviceRegistrationException::class)
    override suspend fun registerDevice(deviceId: String) = try {
        // Registers the ID passed in, not the provider's ID, with the store the older API defaulted to.
        val deviceResponse = seriesApiService.registerDevice(
            deviceId = deviceId,
            registrationStore = "SERIES_NORMAL"
        ).bodyOrThrow()

        deviceListMapper.map(deviceResponse)
    } catch (e: SeriesApiException) {
        throw DeviceRegistrationException(userMessage = e.apiError.message, cause = e)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        throw DeviceRegistrationException(cause = e)
    }

    /**
     * Unlike the two calls above, this has no try, so API errors and cancellation propagate
     * unchanged. It acts as the provider's device ID on the listed target IDs.
     */
    suspend fun deleteDevice(targetDeviceIds: List<String>) = run {
        val deviceResponse = seriesApiService.deleteDevices(
            deviceId = deviceIDProvider.deviceId,
            targetDeviceIds = targetDeviceIds
        ).bodyOrThrow()

        deviceListMapper.map(deviceResponse)
    }
}
