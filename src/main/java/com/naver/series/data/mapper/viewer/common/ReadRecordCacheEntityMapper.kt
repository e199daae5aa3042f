/*
 * Builds the local cache row for a read record from one of two inputs, chosen by the sealed Source
 * type: an outgoing request body, or a deleted recent-read summary.
 * CacheToReadRecordItemRequestMapper converts the same row type back into a request, so the
 * Request branch and that mapper work in opposite directions.
 */
package com.naver.series.data.mapper.viewer.common

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.database.recentread.RecentReadSummaryEntity
import com.naver.series.data.model.database.viewer.ReadRecordCacheEntity
import com.naver.series.data.model.network.viewer.ReadRecordItemRequest
import com.naver.series.extension.android.parseInstantOrNull
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ReadRecordCacheEntityMapper @Inject constructor() :
    Mapper<ReadRecordCacheEntityMapper.Source, ReadRecordCacheEntity> {
    /**
     * Both variants carry the user id, which the row needs and the mapper reads from nowhere else.
     */
    sealed interface Source {
        data class Request(
            val readRecordItemRequest: ReadRecordItemRequest,
            val userID: String
        ) : Source

        /**
         * deletionTime is stored directly as the row's view date. It should therefore use the same
         * epoch-millisecond unit that the Request branch produces from the parsed date string.
         */
        data class Entity(
            val recentReadSummaryEntity: RecentReadSummaryEntity,
            val userID: String,
            val deletionTime: Long
        ) : Source
    }

    /**
     * The when is exhaustive over the sealed Source, so any new variant needs its own branch here.
     */
    override fun map(source: Source): ReadRecordCacheEntity {
        return when (source) {
            is Source.Request -> {
                // If parseInstantOrNull returns null, the view date becomes 0L, so a bad date
                // string still yields a row. A missing view position leaves both nBooksUri and cfi
                // null.
                ReadRecordCacheEntity(
                    contentsNo = source.readRecordItemRequest.contentsNo,
                    volumeNo = source.readRecordItemRequest.volumeNo,
                    userID = source.userID,
                    contentsReadRecordType = source.readRecordItemRequest.contentsReadRecordType,
                    viewDate = parseInstantOrNull(source.readRecordItemRequest.viewDate)?.toEpochMilli() ?: 0L,
                    lastPage = source.readRecordItemRequest.lastPage,
                    nBooksUri = source.readRecordItemRequest.viewPosition?.nbooks,
                    cfi = source.readRecordItemRequest.viewPosition?.cfi,
                    hidden = source.readRecordItemRequest.hidden
                )
            }

            is Source.Entity -> {
                // A deleted summary is cached as a hidden read record stamped with the deletion time
                ReadRecordCacheEntity(
                    contentsNo = source.recentReadSummaryEntity.contentsNo,
                    volumeNo = source.recentReadSummaryEntity.volumeNo,
                    userID = source.userID,
                    contentsReadRecordType = "READ_RECORD",
                    viewDate = source.deletionTime,
                    lastPage = null,
                    nBooksUri = null,
                    cfi = null,
                    hidden = true
                )
            }
        }
    }

    companion object

}
