/*
 * Holds the viewer-close reward mission state through a suppression flag, a reset, a suspending
 * per-user fetch and a Flow of nullable values.
 */
package com.naver.series.domain.repository.reward

import com.naver.series.domain.model.reward.RewardMissionViewerClose
import kotlinx.coroutines.flow.Flow

interface RewardMissionViewerCloseRepository {
    fun setViewerCloseSuppressed(suppressed: Boolean)

    fun resetViewerCloseState()

    suspend fun fetchAndCache(userId: String)

    fun observeViewerClose(): Flow<RewardMissionViewerClose?>
}
