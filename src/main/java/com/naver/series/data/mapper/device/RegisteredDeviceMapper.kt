/*
 * Converts a single DeviceResponse.Item into a domain RegisteredDevice by copying each field
 * unchanged, including the registration date and store as the API sent them. DeviceListMapper
 * calls it once per item, so a field added to both models must also be added here.
 */
package com.naver.series.data.mapper.device

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.network.device.DeviceResponse
import com.naver.series.domain.model.device.RegisteredDevice
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RegisteredDeviceMapper @Inject constructor(): Mapper<DeviceResponse.Item, RegisteredDevice> {
    override fun map(source: DeviceResponse.Item): RegisteredDevice = source.run {
        return RegisteredDevice(
            deviceCode = deviceCode,
            deviceId = deviceId,
            deviceModel = deviceModel,
            deviceRegistrationDate = deviceRegistrationDate,
            deviceRegistrationNumber = deviceRegistrationNumber,
            registrationStore = registrationStore,
            userAgent = userAgent
        )
    }
}
