/*
 * Carries one recommended content item for display, with badges, volume counts, promotional text,
 * genre and analytics logs. Two flags derived from the age restriction let callers test its kind
 * without a type check.
 */
package com.naver.series.domain.model.recommend

import com.naver.series.domain.model.analytics.IntegrationLog
import com.naver.series.domain.model.badge.ExtraBadge
import com.naver.series.domain.model.badge.PropertyBadge
import com.naver.series.domain.model.badge.RightBottomBadge
import com.naver.series.domain.model.badge.StateBadge
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.contents.agerestriction.AgeRestriction

/**
 * Unlike RemindItem, integrationLogList here is non-null, and the free and sale volume fields are
 * nullable, so an absent count is null rather than zero.
 */
data class UserToItemContents(
    val contentsNo: Int,
    val serviceType: ServiceType,
    val title: String,
    val thumbnail: String,
    val propertyBadgeList: List<PropertyBadge>,
    val stateBadge: StateBadge,
    val displayAuthorName: String,
    val ageRestriction: AgeRestriction,
    val freeVolumeCount: Int?,
    val volumeUnitName: String?,
    val rightBottomBadgeList: List<RightBottomBadge>,
    val extraBadgeList: List<ExtraBadge>?,
    val integrationLogList: List<IntegrationLog>,
    val promotionalText: String,
    val genreName: String,
    val saleVolumeCountDescription: String?,
    val saleVolumeCount: Int?,
) {
    /**
     * Body properties are left out of equals, hashCode and copy's parameters; copy still
     * recomputes them because it runs the constructor with the new ageRestriction.
     */
    val hasAppointedRestriction: Boolean = ageRestriction is AgeRestriction.AppointedRestriction

    /**
     * Set once at construction by a subtype check, so it is false for any other restriction kind.
     */
    val hasSelfRestriction: Boolean = ageRestriction is AgeRestriction.SelfRestriction
}
