/*
 * Turns a novel or comic read location plus a user id into a read history row. The id arrives as a
 * second argument through MapperPair rather than in a wrapper type.
 */
package com.naver.series.data.mapper.viewer.common

import com.naver.series.core.architecture.mapper.MapperPair
import com.naver.series.data.model.database.viewer.ReadHistoryEntity
import com.naver.series.domain.model.viewer.ReadRecord
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ReadRecordHistoryMapper @Inject constructor() :
    MapperPair<ReadRecord.NovelComicReadLocation, String, ReadHistoryEntity> {
    override fun map(
        source: ReadRecord.NovelComicReadLocation,
        userID: String
    ): ReadHistoryEntity {
        // The nbooks URI is stored as the recent read location. The source's cfi and last page
        // flag are not kept in the row.
        return ReadHistoryEntity(
            userId = userID,
            contentsNo = source.contentsNo,
            volumeNo = source.volumeNo,
            recentReadLocation = source.nbooksUri,
            updateTime = source.viewDate
        )
    }
}
