/*
 * Models the rows of the horizontal recent-reads strip: a single More marker, or a Contents row
 * pairing a list position with a RecentRead. Contents copies the display fields it needs out of
 * the RecentRead once, at construction. It also builds the analytics event tied to the row's
 * position. Equality depends only on position and contents, so the derived fields never affect
 * comparison.
 */
package com.naver.series.recommend.viewholder

import com.naver.series.common.ndsapp.NdsEventModel
import com.naver.series.domain.model.badge.PropertyBadge
import com.naver.series.domain.model.badge.RightBottomBadge
import com.naver.series.domain.model.badge.StateBadge
import com.naver.series.domain.model.contents.AgeRestrictionType
import com.naver.series.domain.model.contents.agerestriction.AgeRestriction
import com.naver.series.domain.model.recentread.RecentRead
import com.naver.series.extension.toFormattedString

sealed class RecentOpenUiState {
    object More : RecentOpenUiState()
    /**
     * A plain class with hand-written copy, equals, hashCode and toString, which keeps position
     * and contents private while still comparing by value.
     */
    class Contents(private val position: Int, private val contents: RecentRead) : RecentOpenUiState(){
        fun copy(position: Int = this.position, contents: RecentRead = this.contents): Contents {
            return Contents(position, contents)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Contents) return false

            if (position != other.position) return false
            if (contents != other.contents) return false

            return true
        }

        override fun hashCode(): Int {
            var result = position
            // Standard 31-multiplier combination of the two compared fields, kept in step with
            // equals.
            result = 31 * result + contents.hashCode()
            return result
        }

        override fun toString(): String {
            return "Contents(position=$position, contents=$contents)"
        }

        /**
         * Each field below is a val read from contents when the row is built, so it does not
         * follow later changes to that RecentRead.
         */
        val contentsNo = contents.contentsNo
        val thumbnailUrl = contents.thumbnailUrl
        /**
         * Falls back to the regular thumbnail when no square one exists.
         */
        val squareThumbnailUrl = contents.squareThumbnailUrl ?: thumbnailUrl
        val title = contents.title
        val displayAuthor = contents.displayAuthor
        val propertyBadgeList = contents.propertyBadgeList
        val rightBottomBadgeList = contents.rightBottomBadgeList
        val exclusive = contents.exclusive
        val viewDate = contents.viewDate
        val volumeUnitName = contents.volumeUnitName
        val stateBadge = contents.stateBadge
        val isUpdated = contents.stateBadge == StateBadge.UP
        val landingVolumeInfo = contents.landingVolumeInfo
        /**
         * Maps each AgeRestriction subtype to the matching AgeRestrictionType, carrying
         * restrictionAge across. The when is exhaustive, so a new subtype must be added here.
         */
        val ageRestrictionType: AgeRestrictionType = when (val restriction = contents.ageRestriction) {
            is AgeRestriction.AppointedRestriction -> AgeRestrictionType.AppointedRestriction(restriction.restrictionAge)
            is AgeRestriction.SelfRestriction -> AgeRestrictionType.SelfRestriction(restriction.restrictionAge)
            is AgeRestriction.NoneRestriction -> AgeRestrictionType.NoneRestriction(restriction.restrictionAge)
        }
        /**
         * The last argument is the one-based position passed through toFormattedString(2), then a
         * comma and contentsNo; the row at position 4 uses 5.
         */
        val ndsEventModel = NdsEventModel("feed", "recent", null,                    "${(position + 1).toFormattedString(2)},$contentsNo")
    }
}
