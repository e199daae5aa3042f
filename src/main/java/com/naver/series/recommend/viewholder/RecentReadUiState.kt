/*
 * Item model for the recent-read list: Contents flattens one RecentRead into fields ready for
 * display, and More marks the trailing entry. Every Contents field is computed once, when the
 * object is constructed from the wrapped RecentRead. Because the class is sealed, the adapter's
 * when over the two cases needs no else branch.
 */
package com.naver.series.recommend.viewholder

import com.naver.series.core.nstat.NdsEventModel
import com.naver.series.domain.model.badge.PropertyBadge
import com.naver.series.domain.model.badge.RightBottomBadge
import com.naver.series.domain.model.badge.StateBadge
import com.naver.series.domain.model.contents.agerestriction.AgeRestrictionType
import com.naver.series.domain.model.contents.agerestriction.AgeRestriction
import com.naver.series.domain.model.recentread.RecentRead
import com.naver.series.extension.toFormattedString

sealed class RecentReadUiState {
    data class Contents(
        private val position: Int,
        private val contents: RecentRead
    ) : RecentReadUiState() {

        /**
         * The label is the 1-based position formatted by toFormattedString(2), then a comma and
         * contentsNo; position 0 with contents 1234 uses the number 1 followed by ",1234".
         */
        val ndsEventModel: NdsEventModel = NdsEventModel(
            "feed",
            "recent",
            null,
            "${(position + 1).toFormattedString(2)},${contents.contentsNo}"
        )

        val thumbnailUrl: String = contents.thumbnailUrl
        val propertyBadgeList: List<PropertyBadge>? = contents.propertyBadgeList
        val rightBottomBadgeList: List<RightBottomBadge>? = contents.rightBottomBadgeList
        /**
         * Maps each domain restriction to the matching UI type one to one and keeps its
         * restrictionAge.
         */
        val ageRestrictionType: AgeRestrictionType = when (val restriction = contents.ageRestriction) {
            is AgeRestriction.AppointedRestriction -> AgeRestrictionType.AppointedRestriction(restriction.restrictionAge)
            is AgeRestriction.SelfRestriction -> AgeRestrictionType.SelfRestriction(restriction.restrictionAge)
            is AgeRestriction.NoneRestriction -> AgeRestrictionType.NoneRestriction(restriction.restrictionAge)
        }
        val title: String = contents.title
        @Suppress("unused")
        val displayAuthor: String = contents.displayAuthor
        @Suppress("unused")
        val stateBadge: StateBadge? = contents.stateBadge
        @Suppress("unused")
        val exclusive: Boolean = contents.exclusive
        val viewDate: Long = contents.viewDate
        val contentsNo: Int = contents.contentsNo

        /**
         * Only the UP badge counts as updated, and this drives the title badge.
         */
        val isUpdated: Boolean = contents.stateBadge == StateBadge.UP
        @Suppress("unused")
        val volumeUnitName: String? = contents.volumeUnitName
        val landingVolumeInfo: RecentRead.LandingVolumeInfo = contents.landingVolumeInfo

        /**
         * Falls back to the regular thumbnail when no square one is provided.
         */
        val squareThumbnailUrl: String = contents.squareThumbnailUrl ?: contents.thumbnailUrl
        /**
         * A missing unreadVolume counts as 0, which makes hasUnreadVolume false, so the card shows
         * the read time instead.
         */
        val unreadVolumeCount: Int = contents.unreadVolume?.volumeCount ?: 0
        val hasUnreadVolume: Boolean = unreadVolumeCount > 0
    }

    object More : RecentReadUiState()
}
