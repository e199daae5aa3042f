/*
 * Declares read-only properties, with no behavior of its own, that an implementing type supplies
 * for a tile: an identifier, text, thumbnail, three restriction flags and badges.
 */
package com.naver.series.common.ui.tile

import com.naver.series.domain.model.badge.ExtraBadge
import com.naver.series.domain.model.badge.PropertyBadge
import com.naver.series.domain.model.badge.RightBottomBadge
import com.naver.series.domain.model.badge.StateBadge

interface TileContents {
    val contentsNo: Int
    val title: String
    val thumbnail: String
    val highlightDescription: String?
    val normalDescriptionInfo: NormalDescriptionInfo?
    val isAdultCertified: Boolean
    val isAppointedRestriction: Boolean
    val isSelfRestriction: Boolean
    /**
     * The state badge and each badge list are nullable, so callers must handle null apart from an
     * empty list.
     */
    val stateBadge: StateBadge?
    val rightBottomBadgeList: List<RightBottomBadge>?
    val propertyBadgeList: List<PropertyBadge>?
    val extraBadgeList: List<ExtraBadge>?
}
