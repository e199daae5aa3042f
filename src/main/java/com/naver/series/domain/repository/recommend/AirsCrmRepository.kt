package com.naver.series.domain.repository.recommend

import com.naver.series.domain.model.common.ServiceType
import kotlinx.coroutines.flow.Flow

interface AirsCrmRepository {
    suspend fun fetchRecommendedContents(
        serviceType: ServiceType,
        userId: String,
        seedContentsNo: Int
    ): Result<Any>
    suspend fun fetchAirsCrmCampaign(
        serviceType: ServiceType
    ): Result<Any>

    /**
     * The flow may emit null; resetAirsCrm and clearAirsCache are separate calls.
     */
    fun observeAirsCrm(): Flow<Any?>
    fun resetAirsCrm()
    fun clearAirsCache()

}
