/*
 * Rebuilds a domain RecentRead from a cached RecentReadCacheEntity row, reading back what
 * RecentReadCacheMapper writes. Raw stored values go through lookups and injected mappers. The
 * service type goes through ServiceType.findByName, and the badge lists and state badge go through
 * their badge mappers. The stored rule type and age go to AgeRestrictionMapper as a Property
 * source.
 */
package com.naver.series.data.mapper.recentread

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.mapper.badge.PropertyBadgeMapper
import com.naver.series.data.mapper.badge.RightBottomBadgeMapper
import com.naver.series.data.mapper.badge.StateBadgeMapper
import com.naver.series.data.mapper.contents.AgeRestrictionMapper
import com.naver.series.data.model.database.recentread.RecentReadCacheEntity
import com.naver.series.domain.model.badge.PropertyBadge
import com.naver.series.domain.model.badge.RightBottomBadge
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.recentread.RecentRead
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RecentReadContentsMapper @Inject constructor(
    private val ageRestrictionMapper: AgeRestrictionMapper,
    private val propertyBadgeMapper: PropertyBadgeMapper,
    private val rightBottomBadgeMapper: RightBottomBadgeMapper,
    private val stateBadgeMapper: StateBadgeMapper
) : Mapper<RecentReadCacheEntity, RecentRead> {
    override fun map(source: RecentReadCacheEntity): RecentRead {
        // An empty stored badge list becomes a single NONE badge rather than an empty list, so a
        // row with no property badges yields listOf(PropertyBadge.NONE). A non-empty list keeps
        // one mapped badge per stored entry. Rows written by RecentReadCacheMapper carry the rule
        // type "NONE", so their age restriction comes from that string plus the stored age.
        return RecentRead(
            userId = source.userID,
            contentsNo = source.contentsNo,
            volumeNo = source.volumeNo,
            serviceType = ServiceType.findByName(source.serviceType),
            title = source.title,
            thumbnailUrl = source.thumbnailUrl,
            squareThumbnailUrl = source.squareThumbnailUrl,
            displayAuthor = source.displayAuthor,
            latestVolumeDisplayName = source.latestVolumeDisplayName,
            viewDate = source.viewDate,
            rightBottomBadgeList = source.rightBottomBadgeList.map(rightBottomBadgeMapper::map)
                .ifEmpty { listOf(RightBottomBadge.NONE) },
            propertyBadgeList = source.propertyBadgeList.map(propertyBadgeMapper::map)
                .ifEmpty { listOf(PropertyBadge.NONE) },
            stateBadge = stateBadgeMapper.map(source.stateBadge),
            exclusive = source.exclusive,
            ageRestriction = ageRestrictionMapper.map(
                AgeRestrictionMapper.Source.Property(
                    restrictionType = source.ageRestrictionRuleType,
                    restrictionAge = source.restrictionAge
                )
            ),
            genreNo = source.genreNo,
            serial = source.serial
        )
    }
}
