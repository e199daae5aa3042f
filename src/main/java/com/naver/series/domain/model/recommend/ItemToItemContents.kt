/*
 * Holds one content item: its number, service type, title, thumbnail, author name, age
 * restriction, several badge lists, free and sale volume counts, a star average and logging
 * entries. Two Boolean flags are derived once from the age restriction's runtime subtype while the
 * object is built. equals, hashCode and toString cover all seventeen constructor values; the two
 * derived flags take no part in them.
 */
package com.naver.series.domain.model.recommend

import com.naver.series.domain.model.analytics.IntegrationLog
import com.naver.series.domain.model.badge.StateBadge
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.contents.agerestriction.AgeRestriction
import com.naver.series.domain.model.badge.PropertyBadge
import com.naver.series.domain.model.badge.RightBottomBadge
import com.naver.series.domain.model.badge.ExtraBadge

class ItemToItemContents(
    val contentsNo: Int,
    val serviceType: ServiceType,
    val title: String,
    val thumbnail: String,
    val propertyBadgeList: List<PropertyBadge>,
    val stateBadge: StateBadge,
    val displayAuthorName: String,
    val ageRestriction: AgeRestriction,
    private val freeVolumeCount: Int?,
    private val volumeUnitName: String?,
    val rightBottomBadgeList: List<RightBottomBadge>,
    val integrationLogList: List<IntegrationLog>,
    private val starScoreAverage: Double,
    private val saleVolumeCount: Int?,
    private val saleVolumeCountString: String?,
    val extraBadgeList: List<ExtraBadge>,
    val saleVolumeCountDescription: String?,
) {
    /**
     * Evaluated once from ageRestriction's runtime type; since ageRestriction is a val, the flag
     * cannot drift from it later. True only for the AppointedRestriction subtype.
     */
    val appointedRestriction: Boolean = ageRestriction is AgeRestriction.AppointedRestriction
    /**
     * Private counterpart that tests for the SelfRestriction subtype, also evaluated once at
     * construction.
     */
    private val selfRestriction: Boolean = ageRestriction is AgeRestriction.SelfRestriction

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemToItemContents) return false

        if (contentsNo != other.contentsNo) return false
        if (serviceType != other.serviceType) return false
        if (title != other.title) return false
        if (thumbnail != other.thumbnail) return false
        if (propertyBadgeList != other.propertyBadgeList) return false
        if (stateBadge != other.stateBadge) return false
        if (displayAuthorName != other.displayAuthorName) return false
        if (ageRestriction != other.ageRestriction) return false
        if (freeVolumeCount != other.freeVolumeCount) return false
        if (volumeUnitName != other.volumeUnitName) return false
        if (rightBottomBadgeList != other.rightBottomBadgeList) return false
        if (integrationLogList != other.integrationLogList) return false
        // compareTo is used instead of != so that two NaN averages count as equal and 0.0 and -0.0
        // count as different, matching how Double.hashCode treats those values and keeping hashes
        // of equal objects equal.
        if (starScoreAverage.compareTo(other.starScoreAverage) != 0) return false
        if (saleVolumeCount != other.saleVolumeCount) return false
        if (saleVolumeCountString != other.saleVolumeCountString) return false
        if (extraBadgeList != other.extraBadgeList) return false
        if (saleVolumeCountDescription != other.saleVolumeCountDescription) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from contentsNo itself: for contentsNo 5 the next step is 31 * 5 = 155 plus
        // serviceType's hash, and so on, with Int overflow wrapping silently.
        var result = contentsNo
        result = 31 * result + serviceType.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + thumbnail.hashCode()
        result = 31 * result + propertyBadgeList.hashCode()
        result = 31 * result + stateBadge.hashCode()
        result = 31 * result + displayAuthorName.hashCode()
        result = 31 * result + ageRestriction.hashCode()
        // A nullable Int hashes to its own value here, so a null count and a count of 0 both add
        // 0; equals still tells them apart.
        result = 31 * result + (freeVolumeCount ?: 0)
        result = 31 * result + (volumeUnitName?.hashCode() ?: 0)
        result = 31 * result + rightBottomBadgeList.hashCode()
        result = 31 * result + integrationLogList.hashCode()
        result = 31 * result + starScoreAverage.hashCode()
        result = 31 * result + (saleVolumeCount ?: 0)
        result = 31 * result + (saleVolumeCountString?.hashCode() ?: 0)
        result = 31 * result + extraBadgeList.hashCode()
        result = 31 * result + (saleVolumeCountDescription?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ItemToItemContents(contentsNo=$contentsNo, serviceType=$serviceType, title=$title, thumbnail=$thumbnail, propertyBadgeList=$propertyBadgeList, stateBadge=$stateBadge, displayAuthorName=$displayAuthorName, ageRestriction=$ageRestriction, freeVolumeCount=$freeVolumeCount, volumeUnitName=$volumeUnitName, rightBottomBadgeList=$rightBottomBadgeList, integrationLogList=$integrationLogList, starScoreAverage=$starScoreAverage, saleVolumeCount=$saleVolumeCount, saleVolumeCountString=$saleVolumeCountString, extraBadgeList=$extraBadgeList, saleVolumeCountDescription=$saleVolumeCountDescription)"
    }
}
