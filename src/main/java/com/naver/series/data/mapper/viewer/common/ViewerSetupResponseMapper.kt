/*
 * Builds ViewerSetupData from a network ViewerSetupResponse. The contents and volume numbers are
 * supplied by the caller because they are not read from the response.
 */
package com.naver.series.data.mapper.viewer.common

import com.naver.series.core.architecture.mapper.MapperTriple
import com.naver.series.data.model.network.viewer.ViewerSetupResponse
import com.naver.series.domain.model.viewer.ViewerSetupData
import javax.inject.Inject
import javax.inject.Singleton

/**
 * A single shared instance is used, and it has no dependencies or state.
 */
@Singleton
class ViewerSetupResponseMapper @Inject constructor() :
    MapperTriple<Int, Int, ViewerSetupResponse, ViewerSetupData> {

    /**
     * The two Int parameters match the MapperTriple type order: the first is contentsNo and the
     * second is volumeNo. Both are Int, so swapping them still compiles.
     */
    override fun map(
        contentsNo: Int,
        volumeNo: Int,
        source: ViewerSetupResponse
    ): ViewerSetupData {
        // Each response field is copied unchanged. The response's scrollViewYn and viewTypeFixedYn
        // fill the isScrollViewYn and isViewTypeFixedYn properties.
        return ViewerSetupData(
            contentsNo = contentsNo,
            volumeNo = volumeNo,
            displayVolumeName = source.displayVolumeName,
            subtitle = source.subtitle,
            isScrollViewYn = source.scrollViewYn,
            thumbnailUrl = source.thumbnailUrl,
            isViewTypeFixedYn = source.viewTypeFixedYn,
            viewerType = source.viewerType,
            mobileFileSize = source.mobileFileSize,
            volumeUnitName = source.volumeUnitName
        )
    }
}
