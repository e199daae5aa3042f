/*
 * Holds the data needed to show one content item in a home listing: its number, service type,
 * title, thumbnail, author name and genre, its badges, and its age restriction. Volume, score,
 * sale and highlight fields are nullable, so a screen can leave them out.
 */
package com.naver.series.domain.model.home

import com.naver.series.domain.model.badge.PropertyBadge
import com.naver.series.domain.model.analytics.IntegrationLog
import com.naver.series.domain.model.badge.ExtraBadge
import com.naver.series.domain.model.badge.PromotionBadge
import com.naver.series.domain.model.badge.RightBottomBadge
import com.naver.series.domain.model.badge.StateBadge
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.contents.agerestriction.AgeRestriction

/**
 * Badge lists are non-null and may be empty. State badge, star score and log list may be null, so
 * readers must handle their absence.
 */
data class AirsNewToItemContents(
    val contentsNo: Int,
    val serviceType: ServiceType,
    val title: String,
    val thumbnail: String,
    val propertyBadgeList: List<PropertyBadge>,
    val stateBadge: StateBadge?,
    val displayAuthorName: String,
    val ageRestriction: AgeRestriction,
    val freeVolumeCount: Int?,
    val volumeUnitName: String?,
    val rightBottomBadgeList: List<RightBottomBadge>,
    val promotionBadgeList: List<PromotionBadge>,
    val extraBadgeList: List<ExtraBadge>,
    val starScoreAverage: Double?,
    val integrationLogList: List<IntegrationLog>?,
    val saleVolumeCountDescription: String?,
    val highlightText: String?,
    val genreName: String,
)
