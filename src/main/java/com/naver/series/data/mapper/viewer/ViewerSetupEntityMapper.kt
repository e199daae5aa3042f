/*
 * Converts domain ViewerSetupData into the database entity used to store a volume's viewer setup.
 */
package com.naver.series.data.mapper.viewer

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.database.viewer.ViewerSetupEntity
import com.naver.series.domain.model.viewer.ViewerSetupData
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class ViewerSetupEntityMapper @Inject constructor() : Mapper<ViewerSetupData, ViewerSetupEntity> {

    /**
     * Two names shift between the models: isScrollViewYn becomes scrollViewYn and
     * isViewTypeFixedYn becomes viewTypeFixedYn. The other eight fields keep their names, and all
     * ten values pass through unconverted.
     */
    override fun map(source: ViewerSetupData): ViewerSetupEntity {
        return ViewerSetupEntity(
            contentsNo = source.contentsNo,
            volumeNo = source.volumeNo,
            displayVolumeName = source.displayVolumeName,
            subtitle = source.subtitle,
            scrollViewYn = source.isScrollViewYn,
            thumbnailUrl = source.thumbnailUrl,
            viewTypeFixedYn = source.isViewTypeFixedYn,
            viewerType = source.viewerType,
            mobileFileSize = source.mobileFileSize,
            volumeUnitName = source.volumeUnitName
        )
    }

}
