/*
 * Streams FreeBoxNotice values through listenNotice, and fetches a reward token string for an
 * advertisement key, contents number and volume number in one suspend call.
 */
package com.naver.series.domain.repository.contentshome

import com.naver.series.domain.model.freebox.FreeBoxNotice
import kotlinx.coroutines.flow.Flow

interface RewardedAdvertisementRepository {
    fun listenNotice(): Flow<FreeBoxNotice>

    suspend fun getAdvertisementRewardToken(
        advertisementKey: String,
        contentsNo: Int,
        volumeNo: Int
    ): String
}
