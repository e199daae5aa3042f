package com.naver.series.data.mapper.viewer

import com.naver.series.data.mapper.Mapper
import com.naver.series.data.model.viewer.ReadHistoryEntity
import com.naver.series.domain.model.viewer.ReadHistory
import javax.inject.Inject

/**
 * Only recentReadLocation and updateTime reach the domain model; the entity's user and contents
 * keys are dropped.
 */
class ReadHistoryMapper @Inject constructor() : Mapper<ReadHistoryEntity, ReadHistory> {

    override fun map(source: ReadHistoryEntity): ReadHistory {
        return ReadHistory(
                recentReadLocation = source.recentReadLocation,
                updateTime = source.updateTime
        )
    }

}
