/*
 * Holds the display data for a continue-viewing card: the thumbnail, optional inline badges, the
 * title, an optional landing target and a description. The description is one of two variants, and
 * both expose an unread volume count.
 */
package com.naver.series.common.ui.compose.component.continueviewing

import androidx.compose.runtime.Immutable
import com.naver.series.common.ui.compose.component.text.SeriesTextInlineContents
import com.naver.series.common.ui.compose.component.thumbnail.SeriesThumbnailProperties
import com.naver.series.domain.model.badge.LastReadLandingType

@Immutable
data class SeriesContinueViewingCardProperties(
    val thumbnail: SeriesThumbnailProperties,
    val ageRestrictionBadge: SeriesTextInlineContents?,
    val stateBadge: SeriesTextInlineContents?,
    val title: String,
    val landing: Landing?,
    val description: Description,
) {
    /**
     * The interface is sealed, so code that switches on it can cover both variants exhaustively,
     * and each variant must provide unreadVolumeCount.
     */
    @Immutable
    sealed interface Description {
        val unreadVolumeCount: Int

        data class RecentRead(
            val author: String,
            val viewDate: Long,
            override val unreadVolumeCount: Int,
        ) : Description

        /**
         * The score, sale text and unit name are nullable, so each may be absent on its own.
         */
        data class DeepExplorationRemind(
            val starScore: Float?,
            val saleCountDescription: String?,
            val totalVolumeCount: Int,
            val volumeUnitName: String?,

            val termination: Boolean,
            override val unreadVolumeCount: Int,
        ) : Description
    }

    @Immutable
    data class Landing(
        val type: LastReadLandingType,
        val volumeName: String,
        val volumeUnitName: String?,
    )
}
