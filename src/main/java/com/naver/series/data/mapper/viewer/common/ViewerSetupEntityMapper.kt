/*
 * Copies a stored ViewerSetupEntity into the domain ViewerSetupData field by field, with no extra
 * logic.
 */
package com.naver.series.data.mapper.viewer.common

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.database.viewer.ViewerSetupEntity
import com.naver.series.domain.model.viewer.ViewerSetupData
import javax.inject.Inject
import javax.inject.Singleton

/**
 * A single shared instance is used, and it has no dependencies or state.
 */
@Singleton
class ViewerSetupEntityMapper @Inject constructor() : Mapper<ViewerSetupEntity, ViewerSetupData> {
    /**
     * contentsNo and volumeNo are read from the entity itself, while the response mapper receives
     * them as arguments.
     */
    override fun map(source: ViewerSetupEntity): ViewerSetupData {
        // The entity's scrollViewYn and viewTypeFixedYn fill isScrollViewYn and isViewTypeFixedYn.
        return ViewerSetupData(
            contentsNo = source.contentsNo,
            volumeNo = source.volumeNo,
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
