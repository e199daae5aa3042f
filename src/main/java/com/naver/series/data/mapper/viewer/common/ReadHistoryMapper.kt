/*
 * Copies a stored read history row into the domain ReadHistory model. These rows are the ones
 * ReadRecordHistoryMapper builds from novel and comic read locations.
 */
package com.naver.series.data.mapper.viewer.common

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.database.viewer.ReadHistoryEntity
import com.naver.series.domain.model.viewer.ReadHistory
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ReadHistoryMapper @Inject constructor() :
    Mapper<ReadHistoryEntity, ReadHistory> {
    override fun map(source: ReadHistoryEntity): ReadHistory {
        // The recent read location and update time pass through unchanged.
        return ReadHistory(
            userId = source.userId,
            contentsNo = source.contentsNo,
            volumeNo = source.volumeNo,
            recentReadLocation = source.recentReadLocation,
            updateTime = source.updateTime
        )
    }

}
