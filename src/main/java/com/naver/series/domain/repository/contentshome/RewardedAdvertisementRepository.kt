package com.naver.series.domain.repository.contentshome

import kotlinx.coroutines.flow.Flow

interface RewardedAdvertisementRepository {

    fun observeRewardedAdvertisement(): Flow<*>
    /**
     * Needs the advertisement key together with both contentsNo and volumeNo.
     */
    suspend fun claimRewardedAdvertisement(
        advertisementKey: String,
        contentsNo: Int,
        volumeNo: Int
    ): Any?
}
