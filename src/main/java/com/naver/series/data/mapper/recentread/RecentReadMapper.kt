/*
 * Converts either of two stored recent-read record shapes into the domain RecentRead, choosing the
 * branch by the Source wrapper passed in; both branches delegate age restriction to
 * AgeRestrictionMapper.
 */
package com.naver.series.data.mapper.recentread

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.mapper.contents.AgeRestrictionMapper
import com.naver.series.data.model.database.recentread.OldRecentReadContentsEntity
import com.naver.series.data.model.database.recentread.RecentOpenContentsEntity
import com.naver.series.domain.model.recentread.RecentRead
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class RecentReadMapper @Inject constructor(
    private val ageRestrictionMapper: AgeRestrictionMapper
) : Mapper<RecentReadMapper.Source, RecentRead?> {

    /**
     * The when in map is exhaustive over these two cases, so a new case needs its own branch
     * there.
     */
    sealed interface Source {
        data class Database(val recentOpenContentsEntity: RecentOpenContentsEntity) : Source
        data class OldDatabase(val oldRecentReadContentsEntity: OldRecentReadContentsEntity) : Source
    }

    override fun map(source: Source): RecentRead? = when (source) {
        is Source.Database -> {
            // Most arguments are positional and must follow RecentRead's parameter order.
            source.recentOpenContentsEntity.run {
                // Null genreNo and serial fall back to 0 and true.
                RecentRead(
                    userId,
                    contentsNo,
                    volumeNo,
                    serviceType,
                    title,
                    thumbnailUrl,
                    squareThumbnailUrl,
                    displayAuthor,
                    latestVolumeDisplayName,
                    viewDate,
                    rightBottomBadgeList,
                    propertyBadgeList,
                    stateBadge,
                    exclusive,
                    ageRestriction = ageRestrictionMapper.map(
                        AgeRestrictionMapper.Source.Property(ageRestrictionRuleType, restrictionAge)
                    ),
                    genreNo = genreNo ?: 0,
                    serial = serial ?: true
                )
            }
        }
        is Source.OldDatabase -> {
            // The older entity's lastRead fields, titleName and state fill the volume, title, date
            // and state badge slots.
            source.oldRecentReadContentsEntity.run {
                // This entity stores no genre, serial or restriction data, so genreNo is fixed at
                // 0 and serial at false, unlike the newer branch's true default. Restriction comes
                // from a null rule and a null age, and null badge entries are dropped, so [A,
                // null] becomes [A].
                RecentRead(
                    userId,
                    contentsNo,
                    lastReadVolumeNo,
                    serviceType,
                    titleName,
                    thumbnailUrl,
                    squareThumbnailUrl,
                    displayAuthor,
                    lastReadVolumeName,
                    lastReadDate,
                    rightBottomBadgeList.filterNotNull(),
                    propertyBadgeList.filterNotNull(),
                    stateBadge = state,
                    exclusive,
                    genreNo = 0,
                    serial = false,
                    ageRestriction = ageRestrictionMapper.map(AgeRestrictionMapper.Source.Property(null, null))
                )
            }
        }
    }
}
