package com.naver.series.domain.repository.device

import com.naver.series.domain.model.device.DeviceList
import com.naver.series.domain.model.device.DeviceRegistrationException

/**
 * 다중 기기 관리를 위한 Repository 인터페이스입니다.
 * 사용자의 디바이스 등록/해제 기능을 제공합니다.
 */
interface DeviceManagementRepository {
    suspend fun getDeviceList(): DeviceList

    suspend fun registerDevice(deviceId: String): DeviceList
}
