/*
 * Holds what one recent-read row shows: thumbnail and badges, title and author, view time, service
 * and content number, landing volume, unread count and log entries. The mapper builds it from a
 * RecentRead.
 */
package com.naver.series.feature.locker.recentread.uistate

import com.naver.series.common.ui.compose.component.text.SeriesTextInlineContents
import com.naver.series.common.ui.compose.component.thumbnail.SeriesThumbnailProperties
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.recentread.RecentRead
import com.naver.series.domain.model.analytics.IntegrationLog

data class RecentReadUiState(
    val userId: String,
    val thumbnailProperties: SeriesThumbnailProperties,
    val ageRestrictionBadge: SeriesTextInlineContents?,
    val stateBadge: SeriesTextInlineContents?,
    val title: String,
    val displayAuthor: String,
    val viewDate: Long,
    val serviceType: ServiceType,
    val contentsNo: Int,
    val volumeUnitName: String?,
    val landingVolumeInfo: RecentRead.LandingVolumeInfo,
    val unreadVolumeCount: Int,
    val integrationLogList: List<IntegrationLog>?,
) {
    /**
     * Computed once at construction, so 3 unread volumes gives true and 0 gives false.
     */
    val hasUnreadVolume: Boolean = unreadVolumeCount > 0
}
