/*
 * Turns a stored ReadHistoryEntity row into the domain ReadHistory with a field-for-field copy and
 * no type or value conversion.
 */
package com.naver.series.data.mapper.viewer

import com.naver.series.data.mapper.Mapper
import com.naver.series.data.model.viewer.ReadHistoryEntity
import com.naver.series.domain.model.viewer.ReadHistory
import javax.inject.Inject

/**
 * Copies the entity's user, contents and volume keys with recentReadLocation and updateTime.
 */
class ReadHistoryMapper @Inject constructor() : Mapper<ReadHistoryEntity, ReadHistory> {

    /**
     * No field is filtered or defaulted, so whatever the entity holds, including its updateTime,
     * reaches the domain object as is.
     */
    override fun map(source: ReadHistoryEntity): ReadHistory {
        return ReadHistory(
                userId = source.userId,
                contentsNo = source.contentsNo,
                volumeNo = source.volumeNo,
                recentReadLocation = source.recentReadLocation,
                updateTime = source.updateTime
        )
    }

}
