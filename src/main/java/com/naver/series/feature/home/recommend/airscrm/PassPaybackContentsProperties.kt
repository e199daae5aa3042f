/*
 * Carries the display and logging data for one pass payback content item, combining text, age and
 * badge info, thumbnail settings and the participation state from which isAfterParticipation is
 * derived.
 */
package com.naver.series.feature.home.recommend.airscrm

import com.naver.series.common.ui.compose.component.thumbnail.SeriesThumbnailProperties
import com.naver.series.domain.model.analytics.IntegrationLog
import com.naver.series.domain.model.badge.StateBadge
import com.naver.series.domain.model.contents.agerestriction.AgeRestriction
import com.naver.series.domain.model.recommend.AirsCrm

data class PassPaybackContentsProperties(
    val contentsNo: Int,
    val contentsTitle: String,
    val title: String,
    val description: String,
    val body: String,
    val ageRestriction: AgeRestriction,
    val stateBadge: StateBadge?,
    val thumbnailProperties: SeriesThumbnailProperties,
    val participationStatus: AirsCrm.ParticipationStatus,
    val mlCrmRewardType: String,
    val integrationLogList: List<IntegrationLog>?,
) {
    /**
     * Evaluated once at construction and true only for AFTER; as a body property it takes no part
     * in the generated equals, hashCode or toString.
     */
    val isAfterParticipation: Boolean = participationStatus == AirsCrm.ParticipationStatus.AFTER
}
