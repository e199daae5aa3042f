/*
 * Describes one content entry: number, title, thumbnail, info texts, badge lists and age
 * restriction, with optional rank and star average; two derived flags tell which age-restriction
 * subtype it holds.
 */
package com.naver.series.domain.model.freeserial

import com.naver.series.domain.model.badge.ExtraBadge
import com.naver.series.domain.model.badge.PromotionBadge
import com.naver.series.domain.model.badge.PropertyBadge
import com.naver.series.domain.model.badge.RightBottomBadge
import com.naver.series.domain.model.badge.StateBadge
import com.naver.series.domain.model.contents.agerestriction.AgeRestrictionType

data class ContentsCollectionItem(
        val contentsNo: Int,
        val title: String,
        val thumbnailUrl: String,
        val freeSerial: Boolean = false,
        val infoTextPrimary: String?,
        val infoTextSecondary: String?,
        val stateBadge: StateBadge? = null,
        var exclusive: Boolean = false,
        val editedByAdmin: Boolean = false,
        val ageRestrictionType: AgeRestrictionType,
        val propertyBadgeList: List<PropertyBadge>,
        val promotionBadgeList: List<PromotionBadge>,
        val extraBadgeList: List<ExtraBadge>,
        val rightBottomBadgeList: List<RightBottomBadge>,
        val rank: Int? = null,
        val starScoreAverage: Float? = null) {
    /**
     * True only when ageRestrictionType is an AppointedRestriction; it is recomputed on each
     * access and, being a body property, is left out of equals.
     */
    val isAppointedRestriction: Boolean
        get() = ageRestrictionType is AgeRestrictionType.AppointedRestriction

    /**
     * Same check as above for SelfRestriction; both flags are false for any other subtype.
     */
    val isSelfRestriction: Boolean
        get() = ageRestrictionType is AgeRestrictionType.SelfRestriction
}
