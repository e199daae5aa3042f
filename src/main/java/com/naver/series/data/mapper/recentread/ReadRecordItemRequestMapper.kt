package com.naver.series.data.mapper.recentread

import com.naver.series.core.architecture.mapper.MapperPair
import com.naver.series.data.model.database.recentread.RecentReadSummaryEntity
import com.naver.series.data.model.network.viewer.ReadRecordItemRequest
import com.naver.series.extension.kotlin.formatIsoDateTimeSeoul
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ReadRecordItemRequestMapper @Inject constructor() :
    MapperPair<RecentReadSummaryEntity, Long, ReadRecordItemRequest> {
    /**
     * Builds a READ_RECORD log entry for one volume. The deletionTime argument becomes viewDate, the entry is marked hidden,
     * formatted by formatIsoDateTimeSeoul.
     */
    override fun map(source: RecentReadSummaryEntity, deletionTime: Long): ReadRecordItemRequest {
        return ReadRecordItemRequest(
            contentsNo = source.contentsNo,
            volumeNo = source.volumeNo,
            contentsReadRecordType = "READ_RECORD",
            hidden = true,
            viewDate = deletionTime.formatIsoDateTimeSeoul()
        )
    }

    companion object
}
