package com.naver.series.domain.repository.device

/**
 * 고유한 기기 ID를 제공하는 간단한 저장소 인터페이스
 */
interface DeviceIdRepository {

    /**
     * 기기 고유 식별자를 반환합니다
     *
     * @return 기기 ID
     */
    fun getDeviceId(): String
}
