/*
 * Per-user read history: a Flow of a nullable Long per contents, a nullable Int lookup of the
 * comic location and a save of the read location.
 */
package com.naver.series.domain.repository.viewer

import com.naver.series.domain.model.viewer.ReadRecord
import kotlinx.coroutines.flow.Flow

interface ViewerReadHistoryRepository {
    fun observeViewerReadHistory(
        userID: String,
        contentsNo: Int,
    ): Flow<Long?>

    /**
     * Returns an Int? location for one volume.
     */
    suspend fun getComicLastReadLocation(
        userId: String,
        contentsNo: Int,
        volumeNo: Int,
    ): Int?

    suspend fun saveReadLocation(
        userID: String,
        readRecord: ReadRecord.NovelComicReadLocation,
    )
}
