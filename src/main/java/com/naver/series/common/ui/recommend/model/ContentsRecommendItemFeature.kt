package com.naver.series.common.ui.recommend.model

import com.naver.series.domain.model.analytics.IntegrationLog
import com.naver.series.domain.model.badge.ExtraBadge
import com.naver.series.domain.model.badge.PromotionBadge
import com.naver.series.domain.model.badge.PropertyBadge
import com.naver.series.domain.model.badge.RightBottomBadge
import com.naver.series.domain.model.badge.StateBadge
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.contents.agerestriction.AgeRestriction

/**
 * One contents item of a recommend list. seedIndex is the seed page the item was sliced from.
 */
data class ContentsRecommendItemFeature(
    val contentsNo: Int,
    val title: String,
    val displayAuthorName: String,
    val serviceType: ServiceType,
    val topStyle: TopStyle?,
    val thumbnailUrl: String?,
    val appointedRestriction: Boolean,
    val ageRestriction: AgeRestriction,
    val stateBadge: StateBadge?,
    val propertyBadgeList: List<PropertyBadge>,
    val extraBadgeList: List<ExtraBadge>,
    val rightBottomBadgeList: List<RightBottomBadge>,
    val promotionBadgeList: List<PromotionBadge>,
    val integrationLogAreaName: String?,
    val integrationLogList: List<IntegrationLog>,
    val seedIndex: Int,
) {
    /**
     * The text shown above the title: a plain text, the expected preference, a star score, or the
     * unread mark.
     */
    sealed class TopStyle {
        data class Text(val value: String) : TopStyle()
        data class ExpectedPreferences(val value: Int) : TopStyle()
        data class StarScore(val value: Double) : TopStyle()
        object Unread : TopStyle()
    }
}
