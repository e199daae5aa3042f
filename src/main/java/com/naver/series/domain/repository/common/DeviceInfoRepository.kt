package com.naver.series.domain.repository.common

interface DeviceInfoRepository {
    /**
     * Suspends, and the result is nullable Any?, so callers must null-check and cast it.
     */
    suspend fun fetchDeviceInfo(): Any?
}
