/*
 * Builds a hidden read record for a recent-read entity. Only the contents and volume numbers come
 * from the entity, the record type is always READ_RECORD, and hidden is set to true.
 */
package com.naver.series.data.mapper.recentread

import com.naver.series.data.mapper.MapperPair
import com.naver.series.data.mapper.toZonedDateFormat
import com.naver.series.data.model.recentread.RecentReadEntityForDatabase
import com.naver.series.data.model.viewer.ReadRecordType
import com.naver.series.data.model.viewer.ReadRecordVO
import javax.inject.Inject

/**
 * Maps [RecentReadEntityForDatabase] and its delete time to a hidden [ReadRecordVO]
 */
class RecentReadToHiddenRecordVOMapper @Inject constructor() :
    MapperPair<RecentReadEntityForDatabase, Long, ReadRecordVO> {

    override fun map(source: RecentReadEntityForDatabase, deleteTime: Long): ReadRecordVO {
        return with(source) {
            // The entity's own viewDate is not used; the record's view date is the given delete
            // time, formatted by toZonedDateFormat.
            ReadRecordVO(
                contentsNo = contentsNo,
                volumeNo = volumeNo,
                contentsReadRecordType = ReadRecordType.READ_RECORD,
                hidden = true,
                viewDate = deleteTime.toZonedDateFormat()
            )
        }
    }
}
