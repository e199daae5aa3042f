/*
 * Copies a domain ViewPosition into the ViewPositionVO used inside ReadRecordVO, moving nbooks and
 * cfi across unchanged.
 */
package com.naver.series.data.mapper.viewer

import com.naver.series.data.mapper.Mapper
import com.naver.series.data.model.viewer.ViewPositionVO
import com.naver.series.domain.model.viewer.ViewPosition
import javax.inject.Inject

class ViewPositionMapper @Inject constructor() : Mapper<ViewPosition, ViewPositionVO> {

    override fun map(source: ViewPosition): ViewPositionVO {
        return ViewPositionVO(
                nbooks = source.nbooks,
                cfi = source.cfi
        )
    }
}
