/*
 * Builds the read record request body from each ReadRecord subtype. Position updates from e-books
 * and from novels or comics are sent as VIEW_POSITION_UPDATE, and a read start is sent as
 * READ_RECORD. Every branch sends hidden as false and formats the view date through
 * formatIsoDateTimeSeoul.
 */
package com.naver.series.data.mapper.viewer.common

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.network.viewer.ReadRecordItemRequest
import com.naver.series.data.model.network.viewer.ViewPositionRequest
import com.naver.series.domain.model.viewer.ReadRecord
import com.naver.series.extension.kotlin.formatIsoDateTimeSeoul
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ReadRecordItemRequestMapper @Inject constructor() :
    Mapper<ReadRecord, ReadRecordItemRequest> {
    override fun map(source: ReadRecord): ReadRecordItemRequest {
        // The when lists the three subtypes with no else branch, so a new ReadRecord subtype will
        // need its own branch here.
        return when (source) {
            is ReadRecord.EBookReadRecordLocation -> {
                // E-book locations send an empty string for cfi rather than null, together with
                // the nbooks URI and the last page flag.
                ReadRecordItemRequest(
                    contentsNo = source.contentsNo,
                    volumeNo = source.volumeNo,
                    contentsReadRecordType = "VIEW_POSITION_UPDATE",
                    viewDate = source.viewDate.formatIsoDateTimeSeoul(),
                    lastPage = source.isLastPage,
                    hidden = false,
                    viewPosition = ViewPositionRequest(nbooks = source.nbooksUri, cfi = "")
                )
            }

            is ReadRecord.NovelComicReadLocation -> {
                // Novel and comic locations differ from e-books only in sending their own cfi.
                ReadRecordItemRequest(
                    contentsNo = source.contentsNo,
                    volumeNo = source.volumeNo,
                    contentsReadRecordType = "VIEW_POSITION_UPDATE",
                    viewDate = source.viewDate.formatIsoDateTimeSeoul(),
                    lastPage = source.isLastPage,
                    hidden = false,
                    viewPosition = ViewPositionRequest(nbooks = source.nbooksUri, cfi = source.cfi)
                )
            }

            is ReadRecord.ReadStart -> {
                // A read start passes no lastPage, so the request uses the default that
                // ReadRecordItemRequest declares for that parameter.
                ReadRecordItemRequest(
                    contentsNo = source.contentsNo,
                    volumeNo = source.volumeNo,
                    contentsReadRecordType = "READ_RECORD",
                    viewDate = source.viewDate.formatIsoDateTimeSeoul(),
                    hidden = false,
                    viewPosition = ViewPositionRequest(nbooks = source.nbooksUri, cfi = source.cfi)
                )
            }
        }
    }

}
