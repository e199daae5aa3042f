/*
 * Maps recent-read UI state onto the shared continue-viewing card model. It copies the thumbnail,
 * badges and title as they are and builds a recent-read description from the author, view date and
 * unread volume count.
 */
package com.naver.series.feature.locker.recentread.component

import com.naver.series.common.ui.compose.component.continueviewing.SeriesContinueViewingCardProperties
import com.naver.series.feature.locker.recentread.uistate.RecentReadUiState

fun RecentReadUiState.toContinueViewingCardProperties(
    withLanding: Boolean,
): SeriesContinueViewingCardProperties {
    return SeriesContinueViewingCardProperties(
        thumbnail = thumbnailProperties,
        ageRestrictionBadge = ageRestrictionBadge,
        stateBadge = stateBadge,
        title = title,
        landing = if (withLanding) {
            // The landing block is built only on request.
            SeriesContinueViewingCardProperties.Landing(
                type = landingVolumeInfo.landingType,
                volumeName = landingVolumeInfo.displayVolumeName,
                volumeUnitName = volumeUnitName,
            )
        } else {
            // Without landing, the card gets no volume or landing-type information.
            null
        },
        description = SeriesContinueViewingCardProperties.Description.RecentRead(
            author = displayAuthor,
            viewDate = viewDate,
            unreadVolumeCount = unreadVolumeCount,
        ),
    )
}
