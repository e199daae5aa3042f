/*
 * Builds a ReadHistoryEntity for storage from a novel or comic read location together with the
 * user id, which the location itself does not carry.
 */
package com.naver.series.data.mapper.viewer

import com.naver.series.data.mapper.MapperPair
import com.naver.series.data.model.viewer.ReadHistoryEntity
import com.naver.series.domain.model.viewer.ReadRecord
import javax.inject.Inject

class ReadRecordHistoryMapper @Inject constructor() :
    MapperPair<ReadRecord.NovelComicReadLocation, String, ReadHistoryEntity> {
    override fun map(
        source: ReadRecord.NovelComicReadLocation,
        userID: String
    ): ReadHistoryEntity {
        // The nbooks URI becomes recentReadLocation and viewDate becomes updateTime; the
        // location's cfi and isLastPage are not kept.
        return ReadHistoryEntity(
            userId = userID,
            contentsNo = source.contentsNo,
            volumeNo = source.volumeNo,
            recentReadLocation = source.nbooksUri,
            updateTime = source.viewDate
        )
    }
}
