/*
 * Rebuilds the domain DownloadVolume from a stored download row. Most fields are copied directly,
 * but the nested offline-limit period is flattened into start and end dates. The age restriction
 * is rebuilt by passing the two stored columns, rule type and age, to AgeRestrictionMapper as a
 * Property source.
 */
package com.naver.series.data.mapper.download

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.mapper.contents.AgeRestrictionMapper
import com.naver.series.data.model.database.download.DownloadVolumeEntity
import com.naver.series.domain.model.download.DownloadVolume
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class DownloadVolumeMapper @Inject constructor(
    private val ageRestrictionMapper: AgeRestrictionMapper,
) : Mapper<DownloadVolumeEntity, DownloadVolume> {
    /**
     * limitOffline may be null, for example on rows written by DownloadVolumeEntityMapper, which
     * always stores null there. In that case both limitOfflineStartDate and limitOfflineEndDate
     * become null. The Property source wraps the rule type and age so that AgeRestrictionMapper
     * can tell stored values apart from its other source kinds.
     */
    override fun map(source: DownloadVolumeEntity): DownloadVolume = DownloadVolume(
        userId = source.userId,
        contentsNo = source.contentsNo,
        volumeNo = source.volumeNo,
        displayVolumeName = source.displayVolumeName,
        thumbnail = source.thumbnail,
        title = source.title,
        titleThumbnail = source.titleThumbnail,
        serviceType = source.serviceType,
        rightEndDate = source.rightEndDate,
        rightStartDate = source.rightStartDate,
        serviceContentsFileType = source.serviceContentsFileType,
        useType = source.useType,
        serial = source.serial,
        volumeUnitName = source.volumeUnitName,
        subtitle = source.subtitle,
        limitOfflineStartDate = source.limitOffline?.startDate,
        limitOfflineEndDate = source.limitOffline?.endDate,
        genreNo = source.genreNo,
        genreName = source.genreName,
        ageRestriction = ageRestrictionMapper.map(
            AgeRestrictionMapper.Source.Property(
                restrictionType = source.ageRestrictionRuleType,
                restrictionAge = source.restrictionAge
            )
        ),
    )
}
