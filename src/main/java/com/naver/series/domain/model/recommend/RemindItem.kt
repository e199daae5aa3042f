/*
 * Holds one remind-list entry for display: the content's identity, title, thumbnail, author,
 * badges, age restriction, unread volume count and optional analytics logs.
 */
package com.naver.series.domain.model.recommend

import com.naver.series.domain.model.analytics.IntegrationLog
import com.naver.series.domain.model.badge.PropertyBadge
import com.naver.series.domain.model.badge.RightBottomBadge
import com.naver.series.domain.model.badge.StateBadge
import com.naver.series.domain.model.contents.agerestriction.AgeRestriction

/**
 * serviceType is a plain String here rather than a ServiceType, and integrationLogList may be
 * null, so callers must handle both null and empty lists.
 */
data class RemindItem(
    val contentsNo: Int,
    val serviceType: String,
    val title: String,
    val thumbnail: String,
    val propertyBadgeList: List<PropertyBadge>,
    val stateBadge: StateBadge,
    val displayAuthorName: String,
    val ageRestriction: AgeRestriction,
    val rightBottomBadgeList: List<RightBottomBadge>,
    val unreadVolumeCount: Int,
    val integrationLogList: List<IntegrationLog>?,
)
