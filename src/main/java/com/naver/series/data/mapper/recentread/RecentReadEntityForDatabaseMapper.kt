/*
 * Converts a domain RecentRead into the entity stored in the database. Most fields are copied
 * directly, the service type is looked up again by name in the badge ServiceType, and the
 * AgeRestriction is split into a rule-type enum plus a separate restriction age.
 */
package com.naver.series.data.mapper.recentread

import com.naver.series.data.mapper.Mapper
import com.naver.series.data.model.contents.agerestriction.AgeRestrictionRuleTypeEntity
import com.naver.series.data.model.recentread.RecentReadEntityForDatabase
import com.naver.series.domain.model.contents.agerestriction.AgeRestriction
import com.naver.series.domain.model.recentread.RecentRead
import javax.inject.Inject

/**
 * Domain layer model to data layer model: [RecentRead] to [RecentReadEntityForDatabase]
 */
class RecentReadEntityForDatabaseMapper @Inject constructor() :
    Mapper<RecentRead, RecentReadEntityForDatabase> {

    override fun map(source: RecentRead): RecentReadEntityForDatabase {
        return with(source) {
            // The service type lookup goes by the source enum's constant name, so it depends on
            // both enums using the same names. The when has no else branch and is used as an
            // expression, so a new AgeRestriction subtype will not compile until it gets a branch
            // here.
            RecentReadEntityForDatabase(
                userId = userId,
                contentsNo = contentsNo,
                volumeNo = volumeNo,
                serviceType = com.naver.series.domain.model.badge.ServiceType.findByName(serviceType.name),
                title = title,
                thumbnailUrl = thumbnailUrl,
                squareThumbnailUrl = squareThumbnailUrl,
                displayAuthor = displayAuthor,
                latestVolumeDisplayName = latestVolumeDisplayName,
                viewDate = viewDate,
                rightBottomBadgeList = rightBottomBadgeList,
                propertyBadgeList = propertyBadgeList,
                stateBadge = stateBadge,
                exclusive = exclusive,
                ageRestrictionRuleType = when (source.ageRestriction) {
                    is AgeRestriction.AppointedRestriction -> AgeRestrictionRuleTypeEntity.APPOINTED_RESTRICTION
                    is AgeRestriction.SelfRestriction -> AgeRestrictionRuleTypeEntity.SELF_RESTRICTION
                    is AgeRestriction.NoneRestriction -> AgeRestrictionRuleTypeEntity.NONE
                },
                restrictionAge = source.ageRestriction.restrictionAge
            )
        }
    }
}
