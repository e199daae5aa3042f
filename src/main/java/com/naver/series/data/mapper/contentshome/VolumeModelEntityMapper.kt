/*
 * Builds a VolumeModelEntity from one of two inputs: a network VolumeResponse, or a locally stored
 * volume record together with its rights entity. The caller picks the input by wrapping it in a
 * Source subtype, and map branches on that subtype. The API branch converts the response's rights
 * through RightsInfoEntityMapper.reverseMap. The database branch reuses the given RightsInfoEntity
 * and uses the server time to decide whether the right counts as available or expired.
 */
package com.naver.series.data.mapper.contentshome

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.database.contentshome.LocalVolumeMetaEntity
import com.naver.series.data.model.database.contentshome.RightsInfoEntity
import com.naver.series.data.model.database.contentshome.VolumeModelEntity
import com.naver.series.data.model.network.shared.contents.VolumeResponse
import com.naver.series.extension.kotlin.formatIsoDateTimeSeoul
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class VolumeModelEntityMapper @Inject constructor(private val rightsInfoEntityMapper: RightsInfoEntityMapper) :
    Mapper<VolumeModelEntityMapper.Source, VolumeModelEntity> {
    /**
     * The interface is sealed, so the when in map must cover each subtype, and a new subtype stops
     * that when from compiling until a branch is added.
     */
    sealed interface Source {
        data class API(val response: VolumeResponse) : Source
        /**
         * sequence becomes volumeIndex and serverTime decides the rights split; both come from the
         * caller, not from the stored record.
         */
        data class Database(
            val entity: LocalVolumeMetaEntity,
            val rightsInfoEntity: RightsInfoEntity,
            val sequence: Int,
            val serverTime: Long
        ) : Source
    }

    override fun map(source: Source): VolumeModelEntity {
        return when (source) {
            is Source.API -> {
                // Rights are converted with reverseMap, while landingType, both pass counts and
                // consistentPrice are stored as null in this branch.
                val volumeResponse = source.response
                VolumeModelEntity(
                    userId = volumeResponse.userId,
                    contentsNo = volumeResponse.contentsNo,
                    volumeNo = volumeResponse.volumeNo,
                    thumbnailUrl = volumeResponse.thumbnailUrl,
                    displayVolumeName = volumeResponse.displayVolumeName,
                    subtitle = volumeResponse.subtitle,
                    limitLatestVolume = volumeResponse.limitLatestVolume,
                    stateBadge = volumeResponse.stateBadge,
                    mobileFileSize = volumeResponse.mobileFileSize,
                    serviceDate = volumeResponse.serviceDate,
                    free = volumeResponse.free,
                    availableRight = rightsInfoEntityMapper.reverseMap(volumeResponse.availableRight),
                    expiredRight = rightsInfoEntityMapper.reverseMap(volumeResponse.expiredRight),
                    volumeIndex = volumeResponse.volumeIndex,
                    landingType = null,
                    volumeOrderNo = volumeResponse.volumeOrderNo,
                    viewDate = volumeResponse.viewDate,
                    buyPassCount = null,
                    lendPassCount = null,
                    consistentPrice = null
                )
            }
            is Source.Database -> {
                // The stored volume sits in entity.volume; the file size comes from the record's
                // contentLength, and viewDate is passed through formatIsoDateTimeSeoul only when
                // it is non-null.
                val volume = source.entity
                val rights = source.rightsInfoEntity
                // A right is available only when its end date is strictly after serverTime; for
                // example rightEndDate 1000 with serverTime 1000 gives false, so the rights go to
                // expiredRight.
                val availableRight = rights.rightEndDate > source.serverTime
                // Because the two flags are negations of each other, exactly one of availableRight
                // and expiredRight gets the rights entity and the other stays null.
                val isExpiredRight = availableRight.not()
                // The local record lacks several server fields. limitLatestVolume and free become
                // false, serviceDate becomes 0, volumeOrderNo becomes -1, and a null thumbnail or
                // name becomes "". subtitle and stateBadge are left null.
                VolumeModelEntity(
                    userId = volume.volume.userId,
                    contentsNo = volume.volume.contentsNo,
                    volumeNo = volume.volume.volumeNo,
                    thumbnailUrl = volume.volume.thumbnail ?: "",
                    displayVolumeName = volume.volume.displayVolumeName ?: "",
                    subtitle = null,
                    limitLatestVolume = false,
                    stateBadge = null,
                    mobileFileSize = volume.contentLength,
                    serviceDate = 0L,
                    free = false,
                    availableRight = if(availableRight) rights else null,
                    expiredRight = if(isExpiredRight) rights else null,
                    volumeIndex = source.sequence,
                    landingType = null,
                    volumeOrderNo = -1,
                    viewDate = volume.viewDate?.formatIsoDateTimeSeoul(),
                    buyPassCount = null,
                    lendPassCount = null,
                    consistentPrice = null
                )
            }
        }
    }
}
