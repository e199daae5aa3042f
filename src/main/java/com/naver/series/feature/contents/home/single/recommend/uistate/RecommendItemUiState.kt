/*
 * Display data for one recommended item: its identifiers, title, thumbnail, age restriction,
 * badges, logging data and optional texts. RecommendTileContents reads the title, service type
 * text, thumbnail URL, age restriction, state badge, property, extra and right-bottom badge lists,
 * and sale volume description.
 */
package com.naver.series.feature.contents.home.single.recommend.uistate

import com.naver.series.domain.model.badge.ExtraBadge
import com.naver.series.domain.model.badge.PromotionBadge
import com.naver.series.domain.model.badge.PropertyBadge
import com.naver.series.domain.model.badge.RightBottomBadge
import com.naver.series.domain.model.badge.StateBadge
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.contents.agerestriction.AgeRestriction
import com.naver.series.domain.model.analytics.IntegrationLog

/**
 * Being a data class, two items are equal only when every property matches. The last three
 * properties default to null, so callers may leave them out.
 */
data class RecommendItemUiState(
    val contentsNo: Int,
    val title: String,
    val serviceType: ServiceType,
    val thumbnailUrl: String,
    val ageRestriction: AgeRestriction,
    val stateBadge: StateBadge?,
    val propertyBadgeList: List<PropertyBadge>,
    val extraBadgeList: List<ExtraBadge>,
    val rightBottomBadgeList: List<RightBottomBadge>,
    val promotionBadgeList: List<PromotionBadge>,
    val integrationLogAreaName: String,
    val integrationLogList: List<IntegrationLog>,
    val saleVolumeCountDescription: String?,
    val unreadVolumeCount: Int? = null,
    val promotionalText: String? = null,
    val genreName: String? = null,
)
