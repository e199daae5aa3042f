/*
 * Describes one recommended content item with its display fields, badges, volume counts and
 * logging entries, and derives restriction flags from its age restriction.
 */
package com.naver.series.domain.model.recommend

import com.naver.series.domain.model.badge.StateBadge
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.contents.agerestriction.AgeRestriction
import com.naver.series.domain.model.badge.ExtraBadge
import com.naver.series.domain.model.analytics.IntegrationLog
import com.naver.series.domain.model.badge.PropertyBadge
import com.naver.series.domain.model.badge.RightBottomBadge

data class ReadingToItemContents(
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
    val extraBadgeList: List<ExtraBadge>?,
    val rightBottomBadgeList: List<RightBottomBadge>,
    val integrationLogList: List<IntegrationLog>,
    val unreadVolumeCount: Int,
    val saleVolumeCountDescription: String?,
    val saleVolumeCount: Int?
) {
    /**
     * Flags are body properties, so each is computed once at construction and stays out of equals,
     * hashCode and toString, while copy recomputes them from the new ageRestriction.
     */
    private val appointedRestrictionFlag: Boolean = ageRestriction is AgeRestriction.AppointedRestriction
    private val selfRestrictionFlag: Boolean = ageRestriction is AgeRestriction.SelfRestriction

    /**
     * Read-only view of the appointed flag, true only for an AgeRestriction.AppointedRestriction
     * value.
     */
    val isAppointedRestriction: Boolean get() = appointedRestrictionFlag
}
