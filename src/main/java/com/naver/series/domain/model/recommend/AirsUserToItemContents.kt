/*
 * Holds one recommended content item as an immutable value. It carries identity, display text,
 * badges and age restriction, plus optional preference, star score and sales figures; the nullable
 * fields may simply be absent.
 */
package com.naver.series.domain.model.recommend

import com.naver.series.domain.model.analytics.IntegrationLog
import com.naver.series.domain.model.badge.ExtraBadge
import com.naver.series.domain.model.badge.PropertyBadge
import com.naver.series.domain.model.badge.RightBottomBadge
import com.naver.series.domain.model.badge.StateBadge
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.contents.agerestriction.AgeRestriction

/**
 * As a data class, equality and copy cover every listed field, including all badge lists and the
 * nullable log list.
 */
data class AirsUserToItemContents(
    val contentsNo: Int,
    val serviceType: ServiceType,
    val title: String,
    val thumbnail: String,
    val propertyBadgeList: List<PropertyBadge>,
    val stateBadge: StateBadge?,
    val displayAuthorName: String,
    val ageRestriction: AgeRestriction,
    val expectedPreferences: Int?,
    val rightBottomBadgeList: List<RightBottomBadge>,
    val integrationLogList: List<IntegrationLog>?,
    val saleVolumeCountDescription: String?,
    val extraBadgeList: List<ExtraBadge>,
    val promotionalText: String?,
    val starScoreAverage: Float?,
    val saleVolumeCount: Long?,
)
