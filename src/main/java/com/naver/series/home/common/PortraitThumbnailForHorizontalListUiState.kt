/*
 * Holds the state for one portrait thumbnail in a horizontal list: the Contents, plus flags that
 * choose which badges, remaining date and title lines to show. As a data class, its equals,
 * hashCode and copy use only the constructor parameters. The derived properties in the body are
 * read from contents at construction and take no part in equality. copy() runs the constructor
 * again, so it recomputes them from the new contents.
 */
package com.naver.series.home.common

import com.naver.series.domain.model.badge.ExtraBadge
import com.naver.series.domain.model.badge.PropertyBadge
import com.naver.series.domain.model.badge.RightBottomBadge
import com.naver.series.domain.model.badge.StateBadge
import com.naver.series.domain.model.contents.Contents
import com.naver.series.domain.model.contents.agerestriction.AgeRestriction
import com.naver.series.domain.model.contents.agerestriction.AgeRestrictionType

/**
 * titleMaxLines is passed through as given; nothing here checks its range.
 */
data class PortraitThumbnailForHorizontalListUiState(
    val contents: Contents,
    val eventCategory: String?,
    val displayTitleBadge: Boolean,
    val displayRemainDate: Boolean,
    val displayRightBottomBadge: Boolean,
    val displayPropertyBadge: DisplayPropertyBadge,
    val titleMaxLines: Int
) {
    val contentsNo: Int = contents.contentsNo
    val title: String = contents.title
    val displayAuthorName: String = contents.displayAuthorName
    val timeDealEndDate: Long = contents.timeDealEndDate
    val thumbnail: String = contents.thumbnail
    val propertyBadgeList: List<PropertyBadge>? = contents.propertyBadgeList
    val rightBottomBadgeList: List<RightBottomBadge>? = contents.rightBottomBadgeList
    val extraBadgeList: List<ExtraBadge>? = contents.extraBadgeList
    val stateBadge: StateBadge? = contents.stateBadge
    /**
     * This is the same exhaustive mapping as in the large-thumbnail state, so a new AgeRestriction
     * subtype needs a branch here as well.
     */
    val ageRestrictionTypeV2: AgeRestrictionType = when (val restriction = contents.ageRestriction) {
        is AgeRestriction.AppointedRestriction -> AgeRestrictionType.AppointedRestriction(restriction.restrictionAge)
        is AgeRestriction.SelfRestriction -> AgeRestrictionType.SelfRestriction(restriction.restrictionAge)
        is AgeRestriction.NoneRestriction -> AgeRestrictionType.NoneRestriction(restriction.restrictionAge)
    }
    val isAppointedRestriction: Boolean = contents.isAppointedRestriction
}
