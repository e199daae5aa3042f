/*
 * Turns a VolumeModelVO into the domain VolumeModel. Most fields are copied as they are, the two
 * optional rights objects go through the injected RightsInfoMapper, and the landing type string is
 * resolved with LastReadLandingType.findByName.
 */
package com.naver.series.data.mapper.end

import com.naver.series.data.mapper.Mapper
import com.naver.series.data.model.end.VolumeModelVO
import com.naver.series.domain.model.badge.LastReadLandingType
import com.naver.series.domain.model.end.VolumeModel
import javax.inject.Inject

/**
 * Data layer model to domain layer model: [VolumeModelVO] to [VolumeModel]
 */
class VolumeModelMapper @Inject constructor(
    private val rightsInfoMapper: RightsInfoMapper
) : Mapper<VolumeModelVO, VolumeModel> {
    override fun map(source: VolumeModelVO): VolumeModel {
        return with(source) {
            // A null availableRight, expiredRight or landingType stays null in the result, because
            // only values that are present are passed to rightsInfoMapper or findByName.
            VolumeModel(
                userId = userId,
                contentsNo = contentsNo,
                volumeNo = volumeNo,
                thumbnailUrl = thumbnailUrl,
                displayVolumeName = displayVolumeName,
                subtitle = subtitle,
                limitLatestVolume = limitLatestVolume,
                stateBadge = stateBadge,
                mobileFileSize = mobileFileSize,
                serviceDate = serviceDate,
                free = free,
                availableRight = availableRight?.let(rightsInfoMapper::map),
                expiredRight = expiredRight?.let(rightsInfoMapper::map),
                volumeIndex = volumeIndex,
                landingType = landingType?.let { LastReadLandingType.findByName(it) },
                volumeOrderNo = volumeOrderNo,
                viewDate = viewDate
            )
        }
    }
}
