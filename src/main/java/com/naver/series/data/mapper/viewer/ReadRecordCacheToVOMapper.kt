/*
 * Rebuilds a ReadRecordVO from a cached ReadRecordCacheEntity, reversing
 * ReadRecordVOToCacheMapper: the stored type name goes back to the enum through fromName, the
 * stored view date goes through toZonedDateFormat, and the two stored position strings are
 * regrouped into one ViewPositionVO.
 */
package com.naver.series.data.mapper.viewer

import com.naver.series.data.mapper.Mapper
import com.naver.series.data.mapper.toZonedDateFormat
import com.naver.series.data.model.viewer.ReadRecordCacheEntity
import com.naver.series.data.model.viewer.ReadRecordType
import com.naver.series.data.model.viewer.ReadRecordVO
import com.naver.series.data.model.viewer.ViewPositionVO
import javax.inject.Inject

class ReadRecordCacheToVOMapper @Inject constructor() :
        Mapper<ReadRecordCacheEntity, ReadRecordVO> {

    override fun map(source: ReadRecordCacheEntity): ReadRecordVO {
        // hidden is always set to false here, whatever the cached row holds, because the entity's
        // hidden field is not read.
        return ReadRecordVO(
                contentsNo = source.contentsNo,
                volumeNo = source.volumeNo,
                contentsReadRecordType = ReadRecordType.fromName(source.contentsReadRecordType),
                hidden = false,
                viewDate = source.viewDate.toZonedDateFormat(),
                lastPage = source.lastPage,
                viewPosition = ViewPositionVO(
                        nbooks = source.nBooksUri,
                        cfi = source.cfi
                )
        )
    }
}
