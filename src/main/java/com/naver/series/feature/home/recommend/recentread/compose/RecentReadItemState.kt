/*
 * Holds immutable display data for one recently read item, with the sealed ReadInfo choosing which
 * of three reading details it shows.
 */
package com.naver.series.feature.home.recommend.recentread.compose

import androidx.compose.runtime.Immutable
import com.naver.series.common.ui.compose.component.thumbnail.SeriesThumbnailProperties
import com.naver.series.domain.model.contents.agerestriction.AgeRestriction

/**
 * Omitting isAdultBlocked leaves the item unblocked.
 */
@Immutable
data class RecentReadItemState(
    val thumbnail: Any?,
    val propertyBadge: SeriesThumbnailProperties.TopLeftBadge?,
    val ageRestriction: AgeRestriction,
    val isUpdated: Boolean,
    val title: String,
    val readInfo: ReadInfo,
    val lastReadLabel: String,
    val volumeName: String,
    val isAdultBlocked: Boolean = false
) {
    /**
     * Each item carries exactly one variant, so an exhaustive when must handle all three.
     */
    @Immutable
    sealed interface ReadInfo {
        /**
         * Only subDescription may be null.
         */
        data class News(
            val description: String,
            val subDescription: String?
        ) : ReadInfo

        data class UnreadVolume(
            val descriptionText: String,
            val countText: String
        ) : ReadInfo

        data class LastReadAt(
            val displayText: String
        ) : ReadInfo
    }
}
