/*
 * Flattens a ReadRecordVO and the owning user id into a ReadRecordCacheEntity for local storage,
 * the inverse of ReadRecordCacheToVOMapper.
 */
package com.naver.series.data.mapper.viewer

import com.naver.series.data.mapper.MapperPair
import com.naver.series.data.mapper.toInstant
import com.naver.series.data.model.viewer.ReadRecordCacheEntity
import com.naver.series.data.model.viewer.ReadRecordVO
import javax.inject.Inject

class ReadRecordVOToCacheMapper @Inject constructor() :
        MapperPair<ReadRecordVO, String, ReadRecordCacheEntity> {

    override fun map(source: ReadRecordVO, userID: String): ReadRecordCacheEntity {
        // A viewDate that toInstant cannot turn into an Instant gives null and is stored as 0L
        // instead of throwing.
        val readDateMills = source.viewDate.toInstant()?.toEpochMilli() ?: 0L
        // The type is stored by its enum name so fromName can restore it; a null viewPosition
        // leaves both nBooksUri and cfi null.
        return ReadRecordCacheEntity(
                contentsNo = source.contentsNo,
                volumeNo = source.volumeNo,
                userID = userID,
                contentsReadRecordType = source.contentsReadRecordType.name,
                viewDate = readDateMills,
                lastPage = source.lastPage,
                nBooksUri = source.viewPosition?.nbooks,
                cfi = source.viewPosition?.cfi,
                hidden = source.hidden
        )
    }
}
