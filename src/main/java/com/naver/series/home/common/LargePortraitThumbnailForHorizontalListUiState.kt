/*
 * Flattens one Contents object into read-only display properties, all read once when the object is
 * built, and passes the NDS event model through unchanged. Besides plain copies, it derives three
 * visibility flags for the free-volume count, the sale description and the middle dot between
 * them. It also maps the domain AgeRestriction to an AgeRestrictionType that keeps the same
 * restriction age. Later changes to the source contents are not reflected here.
 */
package com.naver.series.home.common

import com.naver.series.core.nstat.NdsEventModel
import com.naver.series.domain.model.badge.ExtraBadge
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.contents.Contents
import com.naver.series.domain.model.contents.agerestriction.AgeRestriction
import com.naver.series.domain.model.contents.agerestriction.AgeRestrictionType

/**
 * ndsAppEvent may be null, and the class passes it on without checking it.
 */
class LargePortraitThumbnailForHorizontalListUiState(
    contents: Contents,
    val ndsAppEvent: NdsEventModel?
) {
    val contentsNo: Int = contents.contentsNo
    val thumbnail: String = contents.thumbnail
    val isAppointedRestriction: Boolean = contents.isAppointedRestriction

    val extraBadgeList: List<ExtraBadge>? = contents.extraBadgeList
    val title: String = contents.title
    val synopsis: String? = contents.synopsis
    val serviceType: ServiceType = contents.serviceType
    val isWebNovel: Boolean = contents.webNovel
    val isWebtoon: Boolean = contents.webtoon
    val displayAuthorName: String = contents.displayAuthorName
    val freeVolumeCount: Int = contents.freeVolumeCount
    /**
     * Only a positive count shows the text, so zero or a negative value hides it.
     */
    val isTextFreeVolumeCountVisible = freeVolumeCount > 0
    val saleVolumeCountDescription: String? = contents.saleVolumeCountDescription
    val isSaleVolumeDescriptionVisible = saleVolumeCountDescription != null
    /**
     * The dot shows only when both neighbours show: freeVolumeCount 3 with a non-null description
     * gives true, while freeVolumeCount 0 gives false.
     */
    val isMiddleDotVisible = isTextFreeVolumeCountVisible && isSaleVolumeDescriptionVisible
    val volumeUnitName: String? = contents.volumeUnitName
    val dailyFreeEndDate: Long = contents.dailyFreeEndDate
    /**
     * The when has no else branch, so a new AgeRestriction subtype must get its own branch here
     * before this compiles; each branch keeps restrictionAge as it is.
     */
    val ageRestrictionType: AgeRestrictionType = when (val restriction = contents.ageRestriction) {
        is AgeRestriction.AppointedRestriction -> AgeRestrictionType.AppointedRestriction(restriction.restrictionAge)
        is AgeRestriction.SelfRestriction -> AgeRestrictionType.SelfRestriction(restriction.restrictionAge)
        is AgeRestriction.NoneRestriction -> AgeRestrictionType.NoneRestriction(restriction.restrictionAge)
    }
}
