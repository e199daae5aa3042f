/*
 * Maps the device API response into a DeviceList, copying the addible and changeable flags, the
 * count and registeredDevice directly.
 */
package com.naver.series.data.mapper.device

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.network.device.DeviceResponse
import com.naver.series.domain.model.device.DeviceList
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DeviceListMapper @Inject constructor(
    private val registeredDeviceMapper: RegisteredDeviceMapper,
): Mapper<DeviceResponse, DeviceList> {
    override fun map(source: DeviceResponse): DeviceList = source.run {
        return DeviceList(
            addible = addible,
            changeable = changeable,
            changeableDeviceCount = changeableDeviceCount,
            deviceList = deviceList.map { registeredDeviceMapper.map(it) },
            registeredDevice = registeredDevice
        )
    }
}
