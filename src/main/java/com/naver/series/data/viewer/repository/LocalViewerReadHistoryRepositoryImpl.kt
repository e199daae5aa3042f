/*
 * Serves the viewer's reading history entirely from the local ReadHistoryDao. Reads select one row
 * keyed by user, contents and volume and either return one field or map the whole row to a domain
 * ReadHistory. The update-time query is keyed only by user and contents and comes back as a Flow.
 * Saves map a ReadRecord together with the user ID into an entity before inserting it.
 */
package com.naver.series.data.viewer.repository

import com.naver.series.core.database.end.ReadHistoryDao
import com.naver.series.data.mapper.viewer.common.ReadHistoryMapper
import com.naver.series.data.mapper.viewer.common.ReadRecordHistoryMapper
import com.naver.series.domain.model.viewer.ReadHistory
import com.naver.series.domain.model.viewer.ReadRecord
import com.naver.series.domain.repository.viewer.ViewerReadHistoryRepository

import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

@Singleton
class LocalViewerReadHistoryRepositoryImpl
@Inject constructor(
    private val readHistoryDao: ReadHistoryDao,
    private val readRecordHistoryMapper: ReadRecordHistoryMapper,
    private val readHistoryMapper: ReadHistoryMapper,
) : ViewerReadHistoryRepository {
    override fun observeViewerReadHistory(
        userID: String,
        contentsNo: Int,
    ): Flow<Long?> {
        return readHistoryDao.selectLatestUpdateTime(userID, contentsNo)
    }

    override suspend fun getComicLastReadLocation(
        userId: String,
        contentsNo: Int,
        volumeNo: Int,
    ): Int? {
        // Yields null when no row exists or its recentReadLocation is null; otherwise the stored
        // value is narrowed with toInt().
        return readHistoryDao.select(userId, contentsNo, volumeNo)?.recentReadLocation?.toInt()
    }

    override suspend fun saveReadLocation(
        userID: String,
        readRecord: ReadRecord.NovelComicReadLocation,
    ) {
        // The mapper combines the record with userID to build the stored entity.
        readHistoryDao.insert(readRecordHistoryMapper.map(readRecord, userID))
    }

    // This is not an override, so it is reachable only through the concrete class. It reads the
    // same row as getComicLastReadLocation but returns the whole mapped history, or null when no
    // row exists.
    suspend fun getNovelLastReadLocation(
        userId: String,
        contentsNo: Int,
        volumeNo: Int,
    ): ReadHistory? {
        return readHistoryDao.select(userId, contentsNo, volumeNo)?.let { readHistoryMapper.map(it) }
    }
}
