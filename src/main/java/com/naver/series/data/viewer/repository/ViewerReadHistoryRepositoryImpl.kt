/*
 * Reads and writes viewer reading history through ReadHistoryDataAccess. Comic and novel lookups
 * select the same row by user, content and volume: the comic path keeps only the recent read
 * location as an Int, while the novel path maps the whole row through ReadHistoryMapper. Writes
 * map a read location record and user ID into a row before inserting it.
 */
package com.naver.series.data.viewer.repository

import com.naver.series.core.database.readrecord.ReadHistoryDataAccess
import com.naver.series.data.mapper.viewer.ReadHistoryMapper
import com.naver.series.data.mapper.viewer.ReadRecordHistoryMapper
import com.naver.series.data.repository.viewer.ViewerReadHistoryRepository
import com.naver.series.domain.model.viewer.ReadHistory
import com.naver.series.domain.model.viewer.ReadRecord
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

class ViewerReadHistoryRepositoryImpl @Inject constructor(
    private val readHistoryDataAccess: ReadHistoryDataAccess,
    private val readRecordHistoryMapper: ReadRecordHistoryMapper,
    private val readHistoryMapper: ReadHistoryMapper
) : ViewerReadHistoryRepository {

    /**
     * Yields null when no row matches or the row has no recent read location.
     */
    override suspend fun getComicReadHistory(userId: String, contentsNo: Int, volumeNo: Int): Int? =
        readHistoryDataAccess.select(userId, contentsNo, volumeNo)?.recentReadLocation?.toInt()

    /**
     * filterNotNull drops null emissions, so collectors get values only once a latest update time
     * exists.
     */
    override fun getLatestReadTime(userID: String, contentsNo: Int): Flow<Long> =
        readHistoryDataAccess.selectLatestUpdateTime(userID, contentsNo).filterNotNull()

    override suspend fun getNovelReadHistory(userId: String, contentsNo: Int, volumeNo: Int): ReadHistory? =
        readHistoryDataAccess.select(userId, contentsNo, volumeNo)?.let {
            readHistoryMapper.map(it)
        }

    override suspend fun updateReadHistory(userID: String, readRecord: ReadRecord.NovelComicReadLocation) {
        readHistoryDataAccess.insert(readRecordHistoryMapper.map(readRecord, userID))
    }
}
