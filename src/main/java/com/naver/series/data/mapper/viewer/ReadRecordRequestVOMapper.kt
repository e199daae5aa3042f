/*
 * Turns any of three ReadRecord variants into the ReadRecordVO request shape.
 * EBookReadRecordLocation and NovelComicReadLocation are tagged VIEW_POSITION_UPDATE and carry
 * isLastPage as lastPage, while ReadStart is tagged READ_RECORD. Every branch sets hidden to
 * false, formats viewDate with toZonedDateFormat and wraps the position in a ViewPositionVO.
 */
package com.naver.series.data.mapper.viewer

import com.naver.series.data.mapper.Mapper
import com.naver.series.data.mapper.toZonedDateFormat
import com.naver.series.data.model.viewer.ReadRecordType
import com.naver.series.data.model.viewer.ReadRecordVO
import com.naver.series.data.model.viewer.ViewPositionVO
import com.naver.series.domain.model.viewer.ReadRecord
import javax.inject.Inject

class ReadRecordRequestVOMapper @Inject constructor() : Mapper<ReadRecord, ReadRecordVO> {

    override fun map(source: ReadRecord): ReadRecordVO {
        // The when is a statement with a return in every branch, so the function compiles only
        // because these three cases cover every ReadRecord; adding a variant needs a new branch
        // here.
        when (source) {
            is ReadRecord.EBookReadRecordLocation -> {
                // E-book positions always send an empty cfi instead of a value from the source, so
                // only the nbooks URI locates the position.
                return ReadRecordVO(
                    contentsNo = source.contentsNo,
                    volumeNo = source.volumeNo,
                    contentsReadRecordType = ReadRecordType.VIEW_POSITION_UPDATE,
                    hidden = false,
                    viewDate = source.viewDate.toZonedDateFormat(),
                    lastPage = source.isLastPage,
                    viewPosition = ViewPositionVO(
                        nbooks = source.nbooksUri,
                        cfi = ""
                    )
                )
            }
            is ReadRecord.NovelComicReadLocation -> {
                // Unlike the e-book branch, the source's own cfi is passed along with the nbooks
                // URI.
                return ReadRecordVO(
                    contentsNo = source.contentsNo,
                    volumeNo = source.volumeNo,
                    contentsReadRecordType = ReadRecordType.VIEW_POSITION_UPDATE,
                    hidden = false,
                    viewDate = source.viewDate.toZonedDateFormat(),
                    lastPage = source.isLastPage,
                    viewPosition = ViewPositionVO(
                        nbooks = source.nbooksUri,
                        cfi = source.cfi
                    )
                )
            }
            is ReadRecord.ReadStart -> {
                // lastPage is not passed for a read start, so ReadRecordVO's own default for it
                // applies; the READ_RECORD type sets it apart from the two position updates above.
                return ReadRecordVO(
                    contentsNo = source.contentsNo,
                    volumeNo = source.volumeNo,
                    contentsReadRecordType = ReadRecordType.READ_RECORD,
                    hidden = false,
                    viewDate = source.viewDate.toZonedDateFormat(),
                    viewPosition = ViewPositionVO(
                        nbooks = source.nbooksUri,
                        cfi = source.cfi
                    )
                )
            }
        }
    }
}
