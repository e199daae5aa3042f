/*
 * Holds the display data for one contents entry in a bridge listing: badges of several kinds,
 * rank, rating, sales figures, genre and age restriction. The badge lists, title, thumbnail,
 * contents number and boolean flags are non-null; everything else may be absent, so callers must
 * handle nulls. The one method classifies the age restriction by its subtype and reads no other
 * field.
 */
package com.naver.series.domain.model.bridge

import com.naver.series.domain.model.badge.PropertyBadge
import com.naver.series.domain.model.analytics.IntegrationLog
import com.naver.series.domain.model.badge.ExtraBadge
import com.naver.series.domain.model.badge.PromotionBadge
import com.naver.series.domain.model.badge.RightBottomBadge
import com.naver.series.domain.model.badge.StateBadge
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.contents.agerestriction.AgeRestriction

data class BridgeContentsItem(
    val ageRestriction: AgeRestriction,
    val contentsNo: Int,
    val displayAuthorName: String?,
    val editedByAdmin: Boolean,
    val exclusive: Boolean,
    val extraBadgeList: List<ExtraBadge>,
    val freeSerial: Boolean,
    val genreName: String?,
    val integrationLogList: List<IntegrationLog>?,
    val promotionBadgeList: List<PromotionBadge>,
    val propertyBadgeList: List<PropertyBadge>,
    val rank: Int?,
    val rightBottomBadgeList: List<RightBottomBadge>,
    val saleVolumeCountDescription: String?,
    val starScoreAverage: Float?,
    val stateBadge: StateBadge?,
    val thumbnailUrl: String,
    val title: String,
    val serviceType: ServiceType?,
    val expectedPreferences: Int?,
    val promotionalText: String?,
    val saleVolumeCount: Long?
) {
    /**
     * True only when ageRestriction is the AppointedRestriction subtype; every other
     * AgeRestriction variant gives false.
     */
    fun getIsAppointedRestriction(): Boolean {
        return (ageRestriction is AgeRestriction.AppointedRestriction)
    }
}
