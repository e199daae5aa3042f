/*
 * Holds the values one small-portrait vertical list row binds, read from a contents object once at
 * construction. The sealed base copies the fields every contents kind shares. ContentsItem adds
 * volume, middle-dot and time-deal values, and it takes displayTermination from the contents'
 * termination flag. RankedContentsItem adds the rank fields and lets the caller choose
 * displayTermination, which defaults to true. The base initializer runs first, so subclass values
 * can use base fields such as saleVolumeCountDescription.
 */
package com.naver.series.common.ui.home.parameter

import com.naver.series.core.nstat.NdsEventModel
import com.naver.series.domain.model.contents.AbstractContents
import com.naver.series.domain.model.contents.Contents
import com.naver.series.domain.model.contents.ranking.RankedContents

/**
 * Copies the shared fields out of the contents once, at construction, so the list binds from these
 * values and not from the contents object. Same fields and constructors as the built
 * core.ui.home.SmallPortraitThumbnailForVerticalListParams, plus serviceType on both kinds.
 */
sealed class SmallPortraitThumbnailForVerticalListParams(
        contents: AbstractContents,
        val displayTimeDealRemainDate: Boolean,
        val displayTermination: Boolean,
        val ndsAppEvent: NdsEventModel?
) {

    val contentsNo = contents.contentsNo
    val serviceType = contents.serviceType
    val thumbnail = contents.thumbnail
    val isAppointedRestriction = contents.isAppointedRestriction
    val title = contents.title
    val stateBadge = contents.stateBadge
    val propertyBadgeList = contents.propertyBadgeList
    val rightBottomBadgeList = contents.rightBottomBadgeList
    /**
     * filterNotNull builds a new list with the null entries dropped, while a null list stays null,
     * so the row has to handle both null and empty.
     */
    val extraBadgeList = contents.extraBadgeList?.filterNotNull()
    val displayAuthorName = contents.displayAuthorName
    val saleVolumeCountDescription = contents.saleVolumeCountDescription
    val integrationLogList = contents.integrationLogList

    /**
     * Termination is shown when the contents are actually terminated.
     */
    class ContentsItem(
            contents: Contents,
            displayTimeDealRemainDate: Boolean = false,
            ndsAppEvent: NdsEventModel?,
            currentTime: Long
    ) : SmallPortraitThumbnailForVerticalListParams(contents,
            displayTimeDealRemainDate,
            contents.termination,
            ndsAppEvent
    ) {
        val isSelfRestriction = contents.isSelfRestriction
        val isWebNovel = contents.webNovel
        val isWebtoon = contents.webtoon
        /**
         * This reads the base copy, which the superclass initializer has already set before this
         * line runs.
         */
        val hasVolumeCountDescription: Boolean = saleVolumeCountDescription != null

        val freeVolumeCount = contents.freeVolumeCount
        val hasFreeVolume = freeVolumeCount > 0
        val volumeUnitName = contents.volumeUnitName

        /**
         * The dot that separates the free-volume text from the volume-count description is shown
         * only when both are present.
         */
        val isMiddleDot1Visible = hasFreeVolume && hasVolumeCountDescription
        /**
         * The second dot comes before the termination text, so it needs at least one text before
         * it and needs displayTermination, which here is contents.termination. For example,
         * freeVolumeCount 0 with a null description gives false even when the contents are
         * terminated.
         */
        val isMiddleDot2Visible = (hasFreeVolume || hasVolumeCountDescription) && displayTermination

        /**
         * This is in the same unit as timeDealEndDate and currentTime, and a null or non-positive
         * end date gives null. For example, end 5000 and now 3000 give 2000, while an end date
         * already past gives a negative value, since nothing clamps it.
         */
        val timeDealRemain = contents.timeDealEndDate?.takeIf { it > 0 }
            ?.let { it - currentTime }
    }

    class RankedContentsItem(
            contents: RankedContents,
            displayTimeDealRemainDate: Boolean = false,
            displayTermination: Boolean = true,
            ndsAppEvent: NdsEventModel?
    ) : SmallPortraitThumbnailForVerticalListParams(contents,
            displayTimeDealRemainDate,
            displayTermination,
            ndsAppEvent
    ) {
        val rankBadge = contents.rankBadge
        val totalRank = contents.totalRank
        val totalRankDiff = contents.totalRankDiff
        /**
         * The contents' ageRestriction is exposed under the name ageRestrictionTypeV2.
         */
        val ageRestrictionTypeV2 = contents.ageRestriction
    }
}
