/*
 * Reads the fields of a Contents once, at construction, into read-only values for a
 * landscape-thumbnail item in a vertical list. It also derives display flags from those values.
 * The two middle-dot flags decide which separators appear between the free-volume text, the
 * sale-count description and the termination text.
 */
package com.naver.series.home.common

import com.naver.series.core.nstat.NdsEventModel
import com.naver.series.domain.model.badge.ExtraBadge
import com.naver.series.domain.model.badge.StateBadge
import com.naver.series.domain.model.badge.ThumbnailBadge
import com.naver.series.domain.model.contents.Contents
import com.naver.series.domain.model.contents.agerestriction.AgeRestriction
import com.naver.series.domain.model.contents.agerestriction.AgeRestrictionType

class LandscapeThumbnailForVerticalListParams(
    contents: Contents,
    val displayContentsType: Boolean = true,
    val displaySynopsis: Boolean = false,
    displayEditedByAdmin: Boolean = false,
    val displayRemainTime: Boolean = false,
    val ndsAppEvent: NdsEventModel?
) {
    val contentsNo = contents.contentsNo

    val thumbnail = contents.thumbnail

    val isAppointedRestriction = contents.isAppointedRestriction

    val propertyBadgeList: List<ThumbnailBadge>? = contents.propertyBadgeList

    val promotionBadgeList: List<ThumbnailBadge>? = contents.promotionBadgeList

    val rightBottomBadgeList: List<ThumbnailBadge>? = contents.rightBottomBadgeList

    val extraBadgeList: List<ExtraBadge>? = contents.extraBadgeList

    val title = contents.title

    /**
     * Maps each AgeRestriction subtype to the matching AgeRestrictionType with the same
     * restriction age. The when has no else branch, so every subtype needs its own branch.
     */
    val ageRestrictionTypeV2: AgeRestrictionType = when (val restriction = contents.ageRestriction) {
        is AgeRestriction.AppointedRestriction -> AgeRestrictionType.AppointedRestriction(restriction.restrictionAge)
        is AgeRestriction.SelfRestriction -> AgeRestrictionType.SelfRestriction(restriction.restrictionAge)
        is AgeRestriction.NoneRestriction -> AgeRestrictionType.NoneRestriction(restriction.restrictionAge)
    }

    val stateBadge: StateBadge? = contents.stateBadge

    val serviceType = contents.serviceType

    val isWebNovel = contents.webNovel

    val isWebtoon = contents.webtoon

    val authorName = contents.displayAuthorName

    val synopsis = contents.synopsis

    val freeVolumeCount = contents.freeVolumeCount

    /**
     * For example, a freeVolumeCount of 0 gives false and 3 gives true.
     */
    val hasFreeVolume = freeVolumeCount > 0

    val volumeUnitName = contents.volumeUnitName

    val saleVolumeCountDescription = contents.saleVolumeCountDescription

    val hasVolumeCountDescription = saleVolumeCountDescription != null

    val displayTerminationDescription = contents.termination

    /**
     * The first dot appears only when both the free-volume text and the sale-count description are
     * present; for example, 3 free volumes with a description show it.
     */
    val isMiddleDot1Visible = hasFreeVolume && hasVolumeCountDescription

    /**
     * The second dot separates the termination text from whatever comes before it. It appears only
     * when the contents are terminated and at least one of the other two texts is present.
     */
    val isMiddleDot2Visible =
        (hasFreeVolume || hasVolumeCountDescription) && displayTerminationDescription

    val dailyFreeEndDate = contents.dailyFreeEndDate

    /**
     * The constructor flag alone is not enough; contents.editedByAdmin must also be true, and a
     * null value counts as false.
     */
    val displayEditedByAdmin = displayEditedByAdmin && contents.editedByAdmin == true
}
