/*
 * Exposes the device ID held by DeviceIdProvider through the domain DeviceIdRepository interface,
 * reading the provider's value on each call with no caching here.
 */
package com.naver.series.data.device

import com.naver.series.core.device.id.DeviceIdProvider
import com.naver.series.domain.repository.device.DeviceIdRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DeviceIdRepositoryImpl @Inject constructor(
    private val deviceIdProvider: DeviceIdProvider
) : DeviceIdRepository {
    override fun getDeviceId(): String {
        return deviceIdProvider.deviceId
    }
}
