/*
 * Converts a domain ViewPosition into the ViewPositionRequest sent to the network, copying nbooks
 * and cfi unchanged. The read record mappers build this same request type inline instead.
 */
package com.naver.series.data.mapper.viewer.common

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.network.viewer.ViewPositionRequest
import com.naver.series.domain.model.viewer.ViewPosition
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ViewPositionMapper @Inject constructor() :
    Mapper<ViewPosition, ViewPositionRequest> {
    override fun map(source: ViewPosition): ViewPositionRequest {
        return ViewPositionRequest(
            nbooks = source.nbooks,
            cfi = source.cfi
        )
    }
}
