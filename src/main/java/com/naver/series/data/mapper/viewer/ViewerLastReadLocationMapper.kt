/*
 * Maps the last-read response to the domain location and copies readDate and location unchanged.
 */
package com.naver.series.data.mapper.viewer

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.network.viewer.ViewerLastReadResponse
import com.naver.series.domain.model.viewer.common.ViewerLastReadLocation
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class ViewerLastReadLocationMapper @Inject constructor() : Mapper<ViewerLastReadResponse, ViewerLastReadLocation> {

    /**
     * Nothing is parsed here, so both values keep the response's types and formats.
     */
    override fun map(source: ViewerLastReadResponse): ViewerLastReadLocation {
        return ViewerLastReadLocation(
            readDate = source.readDate,
            location = source.location
        )
    }

}
