/*
 * Holds every value NewsBannerItem reads to draw and log one banner card; as a data class, its
 * equality compares all fields.
 */
package com.naver.series.feature.locker.recentread.component

import com.naver.series.common.ui.compose.component.thumbnail.SeriesThumbnailProperties
import com.naver.series.domain.model.badge.StateBadge
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.contents.agerestriction.AgeRestriction
import com.naver.series.domain.model.analytics.IntegrationLog
import com.naver.series.domain.model.recentread.NewsContentsBanner

/**
 * A null subDescription is left out of the description line, and a null integrationLogList is
 * passed unchanged to both log calls.
 */
data class NewsBannerItemProperties(
    val contentsNo: Int,
    val contentsTitle: String,
    val thumbnailProperties: SeriesThumbnailProperties,
    val ageRestriction: AgeRestriction,
    val description: String,
    val subDescription: String?,
    val stateBadge: StateBadge?,
    val serviceType: ServiceType,
    val authorName: String,
    val bannerType: NewsContentsBanner.Type,
    val integrationLogList: List<IntegrationLog>?)
