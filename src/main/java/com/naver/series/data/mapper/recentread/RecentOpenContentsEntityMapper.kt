/*
 * Copies a domain RecentRead field by field into a RecentOpenContentsEntity, keeping the same
 * user, badges, genreNo and serial. The only change is to the age restriction: its subtype becomes
 * a rule-type string, and its restrictionAge is stored beside it.
 */
package com.naver.series.data.mapper.recentread

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.database.recentread.RecentOpenContentsEntity
import com.naver.series.domain.model.contents.agerestriction.AgeRestriction
import com.naver.series.domain.model.recentread.RecentRead
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RecentOpenContentsEntityMapper @Inject constructor() :
    Mapper<RecentRead, RecentOpenContentsEntity> {
    override fun map(source: RecentRead): RecentOpenContentsEntity {
        // The when over ageRestriction has no else branch, so a new AgeRestriction subtype will
        // not compile here until it gets a string. For example, a SelfRestriction is written as
        // "SELF_RESTRICTION" together with its restrictionAge.
        return RecentOpenContentsEntity(
            userId = source.userId,
            contentsNo = source.contentsNo,
            volumeNo = source.volumeNo,
            serviceType = source.serviceType,
            title = source.title,
            thumbnailUrl = source.thumbnailUrl,
            squareThumbnailUrl = source.squareThumbnailUrl,
            displayAuthor = source.displayAuthor,
            latestVolumeDisplayName = source.latestVolumeDisplayName,
            viewDate = source.viewDate,
            rightBottomBadgeList = source.rightBottomBadgeList,
            propertyBadgeList = source.propertyBadgeList,
            stateBadge = source.stateBadge,
            exclusive = source.exclusive,
            ageRestrictionRuleType = when (source.ageRestriction) {
                is AgeRestriction.AppointedRestriction -> "APPOINTED_RESTRICTION"
                is AgeRestriction.SelfRestriction -> "SELF_RESTRICTION"
                is AgeRestriction.NoneRestriction -> "NONE"
            },
            restrictionAge = source.ageRestriction.restrictionAge,
            genreNo = source.genreNo,
            serial = source.serial
        )
    }

    companion object
}
