/*
 * Turns a cached read record row back into the network request body, so that records saved locally
 * can be sent in the same shape as fresh ones.
 */
package com.naver.series.data.mapper.viewer.common

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.database.viewer.ReadRecordCacheEntity
import com.naver.series.data.model.network.viewer.ReadRecordItemRequest
import com.naver.series.data.model.network.viewer.ViewPositionRequest
import com.naver.series.extension.kotlin.formatIsoDateTimeSeoul
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CacheToReadRecordItemRequestMapper @Inject constructor() : Mapper<ReadRecordCacheEntity, ReadRecordItemRequest> {
    override fun map(source: ReadRecordCacheEntity): ReadRecordItemRequest {
        // A null hidden flag is sent as false, and the stored view date is turned back into a
        // string by formatIsoDateTimeSeoul. The two position fields are always wrapped in a
        // ViewPositionRequest, even when both are null.
        return ReadRecordItemRequest(
            contentsNo = source.contentsNo,
            volumeNo = source.volumeNo,
            contentsReadRecordType = source.contentsReadRecordType,
            hidden = source.hidden ?: false,
            viewDate = source.viewDate.formatIsoDateTimeSeoul(),
            lastPage = source.lastPage,
            viewPosition = ViewPositionRequest(nbooks = source.nBooksUri, cfi = source.cfi)
        )
    }

}
