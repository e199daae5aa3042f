/*
 * Provides ReserveMarketInfo through one suspend call with no arguments.
 */
package com.naver.series.domain.repository.common

import com.naver.series.domain.model.common.ReserveMarketInfo

interface DeviceInfoRepository {
    suspend fun getMarketInfo(): ReserveMarketInfo
}
