/*
 * Declares suspending loads of a recommendation list, one seeded by user and contents number and a
 * variant taking only a service type. The result is exposed through a nullable Flow, alongside
 * synchronous cache-clear and reset calls.
 */
package com.naver.series.domain.repository.recommend

import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.recommend.RecommendFeedItem
import kotlinx.coroutines.flow.Flow

interface AirsCrmRepository {
    suspend fun loadAirsCrmList(
        serviceType: ServiceType,
        userId: String,
        seedContentsNo: Int,
    )

    fun clearAirsCache()

    fun listenRecommendHomeAirsCrmList(): Flow<RecommendFeedItem.AirsCrmList?>

    suspend fun loadAirsCrmListWithKeepSeeds(serviceType: ServiceType)

    fun resetAirsCrm()
}
