package com.naver.series.domain.repository.reward

import kotlinx.coroutines.flow.Flow

/**
 * Only markViewerClosed suspends. The suppress and reset setters are synchronous, and close state
 * is read back as a Flow of Boolean.
 */
interface RewardMissionViewerCloseRepository {
    fun setViewerCloseSuppressed(suppressed: Boolean)

    fun resetViewerCloseState()

    /**
     * The user ID is nullable, so the implementation must accept a call with no user.
     */
    suspend fun markViewerClosed(userId: String?)

    fun observeViewerClose(): Flow<Boolean>
}
