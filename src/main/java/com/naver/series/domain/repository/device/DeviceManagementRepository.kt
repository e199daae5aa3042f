package com.naver.series.domain.repository.device

import com.naver.series.domain.model.device.DeviceRegistrationException

/**
 * 다중 기기 관리를 위한 Repository 인터페이스입니다.
 * 사용자의 디바이스 등록/해제 기능을 제공합니다.
 */
interface DeviceManagementRepository {
    /**
     * 현재 디바이스를 등록합니다.
     */
    @Throws(DeviceRegistrationException::class)
    suspend fun registerDevice(): Any?

    /**
     * 특정 디바이스를 해제합니다.
     *
     * @param deviceId 해제할 디바이스의 ID
     */
    @Throws(DeviceRegistrationException::class)
    suspend fun unregisterDevice(deviceId: String): Any?
}
