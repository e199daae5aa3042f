/*
 * Builds the database entity for a downloaded volume from the domain DownloadVolume, copying its
 * fields one to one. The age restriction is split into two columns, the age itself and a rule type
 * produced by AgeRestrictionRuleTypeMapper. DownloadVolumeMapper rejoins these two columns when
 * the row is read back.
 */
package com.naver.series.data.mapper.download

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.mapper.contents.AgeRestrictionRuleTypeMapper
import com.naver.series.data.model.database.download.DownloadVolumeEntity
import com.naver.series.domain.model.download.DownloadVolume
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class DownloadVolumeEntityMapper @Inject constructor(
    private val ageRestrictionRuleTypeMapper: AgeRestrictionRuleTypeMapper
) : Mapper<DownloadVolume, DownloadVolumeEntity> {

    override fun map(source: DownloadVolume): DownloadVolumeEntity {
        // serviceContentsFileType and limitOffline are always written as null here, so the domain
        // limitOfflineStartDate and limitOfflineEndDate are never stored by this mapping. A volume
        // saved through this mapper and read back through DownloadVolumeMapper therefore comes
        // back with those values null.
        return DownloadVolumeEntity(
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
            serviceContentsFileType = null,
            useType = source.useType,
            volumeUnitName = source.volumeUnitName,
            subtitle = source.subtitle,
            limitOffline = null,
            genreNo = source.genreNo,
            genreName = source.genreName,
            serial = source.serial,
            restrictionAge = source.ageRestriction.restrictionAge,
            ageRestrictionRuleType = ageRestrictionRuleTypeMapper.map(source.ageRestriction),
        )
    }
}
