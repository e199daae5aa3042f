/*
 * Per-item display record shared by AirsItemToItem and AirsCrm.ResponsiveItemToItem, bundling
 * identity, service type, thumbnail, badges, author name, age restriction, rating and sale
 * figures.
 */
package com.naver.series.domain.model.recommend

import com.naver.series.domain.model.badge.StateBadge
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.contents.agerestriction.AgeRestriction
import com.naver.series.domain.model.badge.ExtraBadge
import com.naver.series.domain.model.badge.PropertyBadge
import com.naver.series.domain.model.badge.RightBottomBadge
import com.naver.series.domain.model.analytics.IntegrationLog

/**
 * Badge lists are non-null while stateBadge, rating, sale values and logs are nullable; generated
 * equality compares all sixteen fields, lists included.
 */
data class AirsItemToItemContents(
        val contentsNo: Int,
        val serviceType: ServiceType,
        val title: String,
        val thumbnail: String,
        val propertyBadgeList: List<PropertyBadge>,
        val stateBadge: StateBadge?,
        val displayAuthorName: String,
        val ageRestriction: AgeRestriction,
        val starScoreAverage: Double?,
        val saleVolumeCount: Int?,
        val saleVolumeCountString: String?,
        val saleVolumeCountDescription: String?,
        val freeVolumeCount: Int?,
        val extraBadgeList: List<ExtraBadge>,
        val rightBottomBadgeList: List<RightBottomBadge>,
        val integrationLogList: List<IntegrationLog>?
)
