/*
 * Turns a RecentRead domain model into a RecentReadUiState for display. The injected singleton
 * mapper only delegates to the inline toUiState extension. That extension builds the thumbnail
 * properties, converts the age-restriction and state badges into inline text contents, and copies
 * the remaining fields. The adult-certification flag decides whether an age-restricted thumbnail
 * is blocked.
 */
package com.naver.series.feature.locker.recentread.uistate

import com.naver.series.common.ui.compose.component.text.SeriesTextInlineContents
import com.naver.series.common.ui.compose.component.text.mapper.toAgeRestrictionInlineContents
import com.naver.series.common.ui.compose.component.thumbnail.SeriesThumbnailProperties
import com.naver.series.common.ui.compose.component.thumbnail.mapper.toThumbnailBottomRightBadge
import com.naver.series.common.ui.compose.component.thumbnail.mapper.toThumbnailTopLeftBadge
import com.naver.series.core.architecture.mapper.MapperPair
import com.naver.series.domain.model.badge.StateBadge
import com.naver.series.domain.model.contents.agerestriction.isAppointedRestriction
import com.naver.series.domain.model.recentread.RecentRead
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class RecentReadUiStateMapper @Inject constructor(): MapperPair<RecentRead, Boolean, RecentReadUiState> {
    override fun map(recentRead: RecentRead, isAdultCertified: Boolean): RecentReadUiState {
        return recentRead.toUiState(isAdultCertified)
    }
}

@Suppress("NOTHING_TO_INLINE")
inline fun RecentRead.toUiState(isAdultCertified: Boolean): RecentReadUiState {

    // The thumbnail is blocked only when the user is not adult certified and the age restriction
    // is appointed, so a certified user sees every thumbnail unblocked.
    val thumbnailProperties = SeriesThumbnailProperties(
        url = thumbnailUrl,
        isAdultBlock = !isAdultCertified && ageRestriction.isAppointedRestriction,
        topLeftBadge = propertyBadgeList.toThumbnailTopLeftBadge(),
        bottomRightBadge = rightBottomBadgeList.toThumbnailBottomRightBadge(),
    )

    val ageRestrictionBadge = ageRestriction.toAgeRestrictionInlineContents()
    val stateBadge = stateBadge.toRecentReadStateBadgeInlineContents()

    // A missing unreadVolume maps to a count of 0, which makes hasUnreadVolume false.
    return RecentReadUiState(
        userId = userId,
        thumbnailProperties = thumbnailProperties,
        ageRestrictionBadge = ageRestrictionBadge,
        stateBadge = stateBadge,
        title = title,
        displayAuthor = displayAuthor,
        viewDate = viewDate,
        serviceType = serviceType,
        contentsNo = contentsNo,
        volumeUnitName = volumeUnitName,
        landingVolumeInfo = landingVolumeInfo,
        unreadVolumeCount = unreadVolume?.volumeCount ?: 0,
        integrationLogList = integrationLogList
    )
}

/**
 * PublishedApi lets the public inline toUiState call this internal function. Only UP and NEW
 * produce a badge, while null and every other StateBadge give none.
 */
@PublishedApi
internal inline fun StateBadge?.toRecentReadStateBadgeInlineContents(): SeriesTextInlineContents? {
    return when(this) {
        StateBadge.UP -> SeriesTextInlineContents.EXTRA_UP
        StateBadge.NEW -> SeriesTextInlineContents.EXTRA_NEW
        else -> null
    }
}
