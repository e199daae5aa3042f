/*
 * Declares what a recommendation item exposes to its views: badges, title, counts, rank, position,
 * description and two display styles. BottomTextType limits the bottom text to three fixed
 * singleton kinds.
 */
package com.naver.series.common.ui.recommend.model

import com.naver.series.domain.model.badge.PropertyBadge

interface ContentsRecommendFeature {
    val badges: List<PropertyBadge>?
    val title: String
    val count: Int

    val rank: Int
    val bottomTextType: BottomTextType
    val position: Int
    val description: String
    val visibleCount: Int
    val topTextStyle: TopTextStyle

    data class TopTextStyle(
        val titleBold: Boolean,
        val descriptionBold: Boolean
    )

    sealed class BottomTextType {
        object Remind : BottomTextType()
        object Recommend : BottomTextType()
        object More : BottomTextType()
    }
}
