/*
 * Builds the domain Volume from either a network VolumeResponse or a cached VolumeModelEntity,
 * chosen by the Source subtype passed to map. In both branches the state badge string is parsed
 * into StateBadge, and rights are converted by RightsInfoMapper using the matching Source variant.
 * The API branch also resolves landingType and the pass counts. The database branch leaves those
 * parameters out and fixes consistentPrice to true.
 */
package com.naver.series.data.mapper.contentshome

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.database.contentshome.VolumeModelEntity
import com.naver.series.data.model.network.shared.contents.VolumeResponse
import com.naver.series.domain.model.badge.LastReadLandingType
import com.naver.series.domain.model.badge.StateBadge
import com.naver.series.domain.model.contentshome.Volume
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class VolumeModelMapper @Inject constructor(private val rightsInfoMapper: RightsInfoMapper) :
    Mapper<VolumeModelMapper.Source, Volume> {

    sealed interface Source {
        data class API(val response: VolumeResponse) : Source
        data class Database(val entity: VolumeModelEntity) : Source
    }

    override fun map(source: Source): Volume {
        return when (source) {
            is Source.API -> {
                val model = source.response
                // A missing consistentPrice in the response defaults to true, the same value the
                // database branch always sets; landingType is looked up through
                // LastReadLandingType.findByName only when the name is non-null.
                Volume(
                    userId = model.userId,
                    contentsNo = model.contentsNo,
                    volumeNo = model.volumeNo,
                    thumbnailUrl = model.thumbnailUrl,
                    displayVolumeName = model.displayVolumeName,
                    subtitle = model.subtitle,
                    limitLatestVolume = model.limitLatestVolume,
                    stateBadge = model.stateBadge?.let {
                        // valueOf throws for a name that is not a StateBadge constant, so catching
                        // it turns an unknown badge string into a null badge instead of a failed
                        // mapping; a null string skips the block and also yields null.
                        try {
                            StateBadge.valueOf(it)
                        } catch (e: Exception) {
                            null
                        }
                    },
                    mobileFileSize = model.mobileFileSize,
                    serviceDate = model.serviceDate,
                    free = model.free,
                    availableRight = model.availableRight?.let {
                        // A right is mapped only when present, so a missing right stays null;
                        // wrapping it in the API variant selects RightsInfoMapper's network input.
                        rightsInfoMapper.map(
                            RightsInfoMapper.Source.API(it)
                        )
                    },
                    expiredRight = model.expiredRight?.let {
                        rightsInfoMapper.map(
                            RightsInfoMapper.Source.API(it)
                        )
                    },
                    volumeIndex = model.volumeIndex,
                    landingType = model.landingType?.let { LastReadLandingType.findByName(it) },
                    volumeOrderNo = model.volumeOrderNo,
                    viewDate = model.viewDate,
                    buyPassCount = model.buyPassCount,
                    lendPassCount = model.lendPassCount,
                    consistentPrice = model.consistentPrice ?: true
                )
            }
            is Source.Database -> {
                val e = source.entity
                // landingType, buyPassCount and lendPassCount are not passed here, so Volume's
                // default values for them apply and the entity's own fields for them are never
                // read.
                Volume(
                    userId = e.userId,
                    contentsNo = e.contentsNo,
                    volumeNo = e.volumeNo,
                    thumbnailUrl = e.thumbnailUrl,
                    displayVolumeName = e.displayVolumeName,
                    subtitle = e.subtitle,
                    limitLatestVolume = e.limitLatestVolume,
                    stateBadge = e.stateBadge?.let {
                        try {
                            StateBadge.valueOf(it)
                        } catch (e: Exception) {
                            null
                        }
                    },
                    mobileFileSize = e.mobileFileSize,
                    serviceDate = e.serviceDate,
                    free = e.free,
                    availableRight = e.availableRight?.let {
                        // Rights cached in the entity are already RightsInfoEntity values, so they
                        // are wrapped in the Database variant instead.
                        rightsInfoMapper.map(
                            RightsInfoMapper.Source.Database(it)
                        )
                    },
                    expiredRight = e.expiredRight?.let {
                        rightsInfoMapper.map(
                            RightsInfoMapper.Source.Database(it)
                        )
                    },
                    volumeIndex = e.volumeIndex,
                    volumeOrderNo = e.volumeOrderNo,
                    viewDate = e.viewDate,
                    consistentPrice = true
                )
            }
        }

    }
}
